/*
 * Stand-in for the QQ Connect SDK's com.tencent.tauth.Tencent (Tencent open SDK, not served on Maven
 * Central). Only the members that the app calls. QQ isn't installed here: login answers on the main
 * thread with onError, and a result for QQ's request codes (10100, 11101) is reported as a cancel.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class Tencent {

    private static final int REQUEST_API = 10100;
    private static final int REQUEST_LOGIN = 11101;

    private final String mAppId;
    private String mOpenId;
    private String mAccessToken;
    private String mExpiresIn;

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-1, "QQ client is not installed", "appid " + mAppId));
            }
        });
        return 0;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
        mExpiresIn = expiresIn;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_API && requestCode != REQUEST_LOGIN) {
            return false;
        }
        listener.onCancel();
        return true;
    }

    /**
     * Any non-null Intent counts as a cancel without being read, unlike the QQ SDK, which parses
     * the login answer.
     */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (data == null) {
            return false;
        }
        listener.onCancel();
        return true;
    }
}
