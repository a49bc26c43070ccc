package com.bridazo.yanyuan.mvp.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments. onCreateView returns the view of initView (kept in mRootView) with
 * the subclass's Butter Knife fields bound; then initData and initListener run. loadData runs each time
 * the fragment is shown to the user in a pager after its view exists.
 */
public abstract class BaseFragment extends Fragment {

    private ProgressDialog loadingDialog;
    /**
     * True only between onActivityCreated and onDestroyView. It keeps loadData from running before
     * the views exist.
     */
    private boolean viewReady;

    /** The fragment's view, made by initView. */
    protected View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = initView(inflater, container);
        // Bound against mRootView, because the fragment's own view is not set until this returns.
        ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
        initListener();
        viewReady = true;
        // Covers a hint that was set before the view existed, since setUserVisibleHint skipped the
        // load then.
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before onActivityCreated or after onDestroyView loads nothing. Every
        // later return to view loads again.
        if (isVisibleToUser && viewReady) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared first, so a hint arriving now cannot load into views that are going away.
        viewReady = false;
        // The dialog belongs to the activity, so it is closed with the view rather than left open.
        hideLoadingDialog();
        super.onDestroyView();
    }

    /** Inflates the fragment's view. */
    protected abstract View initView(LayoutInflater inflater, ViewGroup container);

    /** Creates the presenters and reads the arguments. */
    protected abstract void initData(Bundle savedInstanceState);

    /** Sets up the views and their listeners. */
    protected abstract void initListener();

    /** Loads the data when the fragment is shown; nothing by default. */
    protected void loadData() {
    }

    /** Shows a short toast; an empty text or a detached fragment shows nothing. */
    public void showToast(String text) {
        // getActivity() is null once the fragment is detached.
        if (getActivity() == null || text == null || text.length() == 0) {
            return;
        }
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    /** Shows the modal "加载中..." dialog, once. */
    public void showLoadingDialog() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Made with the activity at first use and reused after that.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /** Closes the loading dialog when it shows. */
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
