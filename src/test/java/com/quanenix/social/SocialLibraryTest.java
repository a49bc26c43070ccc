/*
 * Exercises the social library's pay and share paths. One test sets Alipay credentials with a
 * freshly generated RSA key, captures the order string that AliPay builds, and checks its
 * SHA1withRSA signature against the public key. Two tests feed in orders that cannot be paid and
 * wait for onPayFail with the pay_fail text. The last sends a WeChat share with WeChat absent,
 * then delivers a cancel response through the app's WXEntryActivity. JUnit makes a new instance
 * for each test, so the activity and the result arrays start fresh every time.
 */
package com.quanenix.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Base64;

import com.bridazo.yanyuan.wxapi.WXEntryActivity;
import com.quanenix.social.model.ShareContent;
import com.quanenix.social.model.WxPayContent;
import com.quanenix.social.pay.AliPay;
import com.quanenix.social.pay.WxPay;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

/** The library com.quanenix.social: order signing, failing pays, a cancelled share. */
@RunWith(RobolectricTestRunner.class)
public class SocialLibraryTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * [0] holds "paid" or the failure code and [1] the failure message; the waiting loop and the
     * assertions read [1].
     */
    private final String[] failure = new String[2];
    private final PayApi.OnPayListener payListener = new PayApi.OnPayListener() {
        @Override
        public void onPayOk(String result) {
            failure[0] = "paid";
        }

        @Override
        public void onPayFail(String code, String msg) {
            failure[0] = code;
            failure[1] = msg;
        }
    };

    @Test
    public void orderIsSignedWithThePrivateKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        // The private key is passed as its standard encoding, PKCS#8 for a Java RSA key, in base64
        // on a single line.
        Social.setAlipay("2088000000000000", "seller@example.com",
                Base64.encodeToString(keys.getPrivate().getEncoded(), Base64.NO_WRAP), "https://example.com/notify");
        final String[] sent = new String[1];
        // Overriding pay(String) captures the finished order, which pay(subject, body, price)
        // builds, signs and hands on, so it never reaches the payment SDK.
        new AliPay(activity) {
            @Override
            public void pay(String info) {
                sent[0] = info;
            }
        }.pay("眼豆", "充值", "0.01");

        // Everything before &sign=" is the signed text. The signature runs to the next quote and
        // is URL-encoded, so it is decoded before base64; for example, a value ab%2B decodes to
        // ab+.
        String[] parts = sent[0].split("&sign=\"");
        String order = parts[0];
        String sign = URLDecoder.decode(parts[1].substring(0, parts[1].indexOf('"')), "UTF-8");
        assertTrue(order.contains("partner=\"2088000000000000\"") && order.contains("total_fee=\"0.01\""));
        Signature verifier = Signature.getInstance("SHA1withRSA");
        verifier.initVerify(keys.getPublic());
        // The signature is checked over the UTF-8 bytes of the order text.
        verifier.update(order.getBytes(StandardCharsets.UTF_8));
        assertTrue(verifier.verify(Base64.decode(sign, Base64.DEFAULT)));
    }

    @Test
    public void alipayEndsInTheFailureCallback() throws Exception {
        // Robolectric's clock starts near 0, where the SDK takes the pay for a repeat (5000); later it
        // tries its web pay and fails (4000).
        android.os.SystemClock.sleep(5000);
        AliPay pay = new AliPay(activity);
        pay.setOnPayListener(payListener);
        pay.pay("partner=\"2088000000000000\"&total_fee=\"0.01\"&sign=\"x\"&sign_type=\"RSA\"");
        // Polls for up to 600 × 100 ms = 60 s, idling the main looper each time so that callbacks
        // posted to it run. It stops as soon as a failure message arrives.
        for (int i = 0; i < 600 && failure[1] == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.pay_fail), failure[1]);
    }

    @Test
    public void weixinPayEndsInTheFailureCallback() {
        WxPay pay = new WxPay(activity);
        pay.setOnPayListener(payListener);
        WxPayContent content = new WxPayContent();
        content.appid = "wx0000000000000000";
        content.prepayid = "wx201410272009395522657a690389285100";
        pay.pay(content);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.pay_fail), failure[1]);
    }

    @Test
    public void weixinShareCancelReachesTheListener() {
        final String[] answer = new String[1];
        ShareContent content = new ShareContent.Builder().setTitle("眼缘").setTargetUrl("https://example.com/p/1").build();
        ShareApi.doShare(activity, ShareApi.TYPE_WEIXIN, content, new ShareApi.OnShareListener() {
            @Override
            public void onShareOk(int shareType) {
                answer[0] = "ok";
            }

            @Override
            public void onShareFail(int shareType, String msg) {
                // The share type and the message are joined into one string, so one assertion
                // checks both.
                answer[0] = shareType + msg;
            }
        });
        // WeChat is not installed here, so the share fails at once ...
        assertEquals(ShareApi.TYPE_WEIXIN + activity.getString(R.string.share_fail_no_weixin), answer[0]);
        // ... and WeChat's cancel, as the app's WXEntryActivity receives it, reaches the listener.
        SendMessageToWX.Resp cancel = new SendMessageToWX.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The activity is only created, and its onResp is called directly with the cancel
        // response.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(cancel);
        assertEquals(ShareApi.TYPE_WEIXIN + activity.getString(R.string.share_cancel), answer[0]);
    }
}
