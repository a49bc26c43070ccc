package com.quanenix.social;

import android.app.Activity;

import com.quanenix.social.model.User;

/**
 * Base of the sign-ins (AliAuth, WeiXinAuth): doOauthVerify starts one from the activity, and its answer
 * goes to the OnAuthListener of the sign-in started last. The answer may come from another activity
 * (WeChat answers through the app's WXEntryActivity), hence the static callbacks.
 */
public abstract class AuthApi {

    /** The answer to a sign-in. */
    public interface OnAuthListener {
        void onComplete(int authType, User user);

        void onError(int authType, String error);

        void onCancel(int authType);
    }

    private static OnAuthListener sListener;
    /**
     * Static, so a later setOnAuthListener replaces the earlier listener; with none set, answers
     * are dropped.
     */
    private static int sAuthType;

    protected final Activity mActivity;
    private int mAuthType;

    public AuthApi(Activity activity) {
        mActivity = activity;
    }

    /** Which sign-in this is (0 Alipay, 1 WeChat), reported back with the answer. */
    protected void setAuthType(int authType) {
        mAuthType = authType;
    }

    public void setOnAuthListener(OnAuthListener listener) {
        sListener = listener;
        // The type is taken now, so setAuthType must come before setOnAuthListener.
        sAuthType = mAuthType;
    }

    public abstract void doOauthVerify();

    public static void setCompleteCallBack(User user) {
        if (sListener != null) {
            sListener.onComplete(sAuthType, user);
        }
    }

    public static void setErrorCallBack(String error) {
        if (sListener != null) {
            sListener.onError(sAuthType, error);
        }
    }

    public static void setCancelCallBack() {
        if (sListener != null) {
            sListener.onCancel(sAuthType);
        }
    }
}
