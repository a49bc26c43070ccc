/*
 * Signs an Alipay sign-in request on the device, runs it on a background task, and reports the
 * result through the base class callbacks. doOauthVerify builds one parameter map from Social's
 * partner, seller and private key, and turns it into both the order string and its signature. It
 * then sends the joined string to the SDK and checks the status codes on the UI thread.
 */
package com.quanenix.social.auth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.quanenix.social.AuthApi;
import com.quanenix.social.Social;
import com.quanenix.social.model.User;
import com.quanenix.social.pay.extra.alipay.AuthResult;
import com.quanenix.social.pay.extra.alipay.util.OrderInfoUtil2_0;

import java.util.Map;

/**
 * 支付宝授权.
 */
public class AliAuth extends AuthApi {

    public AliAuth(Activity activity) {
        super(activity);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void doOauthVerify() {

        Map<String, String> authInfoMap = OrderInfoUtil2_0.buildAuthInfoMap(Social.getAlipayPartner(),
                Social.getAlipaySeller(), Social.getAlipayRsaPrivate());
        final String orderParam = OrderInfoUtil2_0.buildOrderParam(authInfoMap);
        String sign = OrderInfoUtil2_0.getSign(authInfoMap, Social.getAlipayRsaPrivate());
        // Both halves come from the same authInfoMap, so the signed content matches the parameters
        // that are sent.
        final String authInfo = orderParam + "&" + sign;
        AsyncTask<Void, Void, AuthResult> task = new AsyncTask<Void, Void, AuthResult>() {
            @Override
            protected AuthResult doInBackground(Void... params) {
                try {
                    AuthTask authTask = new AuthTask(mActivity);
                    // authV2 waits for the user to finish the Alipay step, which is why it runs in
                    // doInBackground and not on the UI thread.
                    Map<String, String> result = authTask.authV2(authInfo, true);
                    return new AuthResult(result, true);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(AuthResult authResult) {
                // authResult is null when authV2 threw; that is a failed sign-in
                if (authResult != null && TextUtils.equals(authResult.getResultStatus(), "9000")
                        && TextUtils.equals(authResult.getResultCode(), "200")) {
                    // Only the open id is kept; the other two User fields are empty strings.
                    setCompleteCallBack(new User(authResult.getAlipayOpenId(), "", ""));
                } else {
                    setErrorCallBack("授权失败");
                }
            }
        };
        task.execute();
    }
}
