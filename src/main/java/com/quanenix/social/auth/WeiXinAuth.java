/*
 * Starts a WeChat sign-in by registering the app id and sending a SendAuth request with the
 * user-info scope. No callback is set here, so the answer arrives outside this class.
 */
package com.quanenix.social.auth;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quanenix.social.AuthApi;
import com.quanenix.social.Social;

/**
 * 微信授权.
 */
public class WeiXinAuth extends AuthApi {

    public WeiXinAuth(Activity activity) {
        super(activity);
        // Sets the auth type to 1; AliAuth never calls setAuthType.
        setAuthType(1);
    }

    @Override
    public void doOauthVerify() {
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat";

        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, Social.getWeixinId(), true);
        // The app is registered under the same id the API was created with, before the request is
        // sent.
        api.registerApp(Social.getWeixinId());
        api.sendReq(req);
    }
}
