package com.bridazo.yanyuan.mvp.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * Base of the app's screens. onCreate runs the template in this order: loadViewLayout sets the
 * layout, the Butter Knife fields are bound, then findViewById, setListener and processLogic.
 * It also gives the screens a toast, a loading dialog, the hiding of the soft keyboard and the
 * connection to the IM server with the signed-in user's token.
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Made at first use and reused for the screen's whole life.
     */
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must set the content view, because the bind below looks the fields up in it.
        loadViewLayout();
        // Bound here so that findViewById and the rest of the template can use the fields.
        ButterKnife.bind(this);
        findViewById();
        setListener();
        processLogic();
    }

    /** Sets the screen's layout. */
    protected abstract void loadViewLayout();

    /** Finds the views and reads the intent. */
    protected abstract void findViewById();

    /** Sets the views' listeners. */
    protected abstract void setListener();

    /** Starts the screen's work (requests, first state). */
    protected abstract void processLogic();

    protected abstract Context getActivityContext();

    /** Shows a short toast; an empty text shows nothing. */
    public void showToast(String text) {
        // Null and "" both return before any toast is made.
        if (text == null || text.length() == 0) {
            return;
        }
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** Shows the modal "加载中..." dialog, once. */
    public void showLoadingDialog() {
        // A finishing screen gets no dialog, since showing a window for it can fail.
        if (isFinishing()) {
            return;
        }
        // Touches outside do not close it, but the back key still can, because the dialog stays
        // cancelable.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        // Repeated calls neither stack dialogs nor reshow one that is open.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /** Closes the loading dialog when it shows. */
    public void hideLoadingDialog() {
        // Does nothing when the dialog was never made or is already closed, so onDestroy can call
        // it freely.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** Hides the soft keyboard when it is open for this screen. */
    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Null when no view has focus. Then there is no window token and nothing is hidden.
        View focus = getCurrentFocus();
        if (imm != null && focus != null) {
            // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /** Connects to the IM (RongCloud) server with the user's IM token; the outcome is logged. */
    protected void connect(String token) {
        // Every outcome only writes a log line. A failed connect is not retried, and the caller is
        // not told.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.d("BaseActivity", "--onTokenIncorrect");
            }

            @Override
            public void onSuccess(String userId) {
                Log.d("BaseActivity", "--onSuccess" + userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d("BaseActivity", "--onError" + errorCode);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closed before the screen goes, so the dialog does not outlive the activity's window.
        hideLoadingDialog();
        super.onDestroy();
    }
}
