/*
 * Stand-in for the Weibo SDK's com.sina.weibo.sdk.auth.AuthInfo (old Weibo SDK API; the served 11.x has
 * another API and native code): the app key, redirect URL and scope of a Weibo sign-in.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    private final String mAppKey;
    private final String mRedirectUrl;
    private final String mScope;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        mAppKey = appKey;
        mRedirectUrl = redirectUrl;
        mScope = scope;
    }
}
