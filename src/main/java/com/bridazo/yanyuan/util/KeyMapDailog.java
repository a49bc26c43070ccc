/*
 * Builds a full-width comment bar at the bottom of the screen from dialog_key_map, with the
 * keyboard opened as it shows. Send trims the input, shows a toast and stops on empty text, and
 * otherwise hands the text to the listener while leaving the dialog open. The caller ends it with
 * dismiss, which hides the keyboard first.
 */
package com.bridazo.yanyuan.util;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bridazo.yanyuan.R;

/**
 * The comment input: a bar at the bottom of the screen with an edit box (showing the hint given)
 * and a send button. Send hands the text to the SendBackListener; the screen closes the dialog
 * once the server has taken the comment.
 */
public class KeyMapDailog extends DialogFragment {

    /** Gets the text to send. */
    public interface SendBackListener {
        void sendBack(String inputText);
    }

    private String hintText;
    private SendBackListener sendBackListener;

    /**
     * With this constructor the hint and listener stay null, so send does nothing past the empty
     * check.
     */
    public KeyMapDailog() {
    }

    public KeyMapDailog(String hintText, SendBackListener sendBackListener) {
        this.hintText = hintText;
        this.sendBackListener = sendBackListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        // The title feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(getActivity(), R.layout.dialog_key_map, null);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Opens the soft keyboard as soon as the dialog is shown.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        final EditText inputDlg = contentView.findViewById(R.id.dialog_comment_et);
        inputDlg.setHint(hintText);
        TextView sendBtn = contentView.findViewById(R.id.dialog_comment_bt);
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text of only spaces trims to empty, so it gets the toast.
                String text = inputDlg.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(getActivity(), "输入内容为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (sendBackListener != null) {
                    // The dialog stays open here; the caller dismisses it once the comment has
                    // been accepted.
                    sendBackListener.sendBack(text);
                }
            }
        });
        return dialog;
    }

    @Override
    public void dismiss() {
        // Hides the keyboard with the dialog.
        if (getDialog() != null && getDialog().getCurrentFocus() != null && getActivity() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the focused view's window token, which has to be read before super.dismiss
            // tears the dialog down.
            imm.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(), 0);
        }
        super.dismiss();
    }
}
