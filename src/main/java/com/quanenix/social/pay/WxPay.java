package com.quanenix.social.pay;

import android.app.Activity;

import com.quanenix.social.PayApi;
import com.quanenix.social.R;
import com.quanenix.social.model.PayBaseContent;
import com.quanenix.social.model.WxPayContent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat pay of a prepay order that the app's server made and signed. WeChat answers through the app's
 * WXPayEntryActivity (WXPayBaseEntryActivity); when WeChat is not installed or refuses the request the
 * pay fails at once with the library's pay_fail message.
 */
public class WxPay extends PayApi {

    public WxPay(Activity activity) {
        super(activity);
    }

    @Override
    public void pay(PayBaseContent payBaseContent) {
        // Also rejects null, since instanceof is false for it.
        if (!(payBaseContent instanceof WxPayContent)) {
            fail();
            return;
        }
        WxPayContent content = (WxPayContent) payBaseContent;
        PayReq req = new PayReq();
        req.appId = content.appid;
        req.partnerId = content.partnerid;
        req.prepayId = content.prepayid;
        req.packageValue = content.packageValue;
        req.nonceStr = content.noncestr;
        req.timeStamp = content.timestamp;
        req.sign = content.sign;

        IWXAPI api = WXAPIFactory.createWXAPI(mAct, content.appid);
        // The app id is registered before sending, as the WeChat SDK requires.
        api.registerApp(content.appid);
        // sendReq returning true only means WeChat took the request; the result comes later
        // through WXPayEntryActivity.
        if (!api.isWXAppInstalled() || !api.sendReq(req)) {
            fail();
        }
    }

    /** A WeChat order can only be made and signed by the app's server, so this pay fails. */
    @Override
    public void pay(String subject, String content, String prices) {
        fail();
    }

    /** The server's pay parameters as JSON (appid, partnerid, prepayid, package, noncestr, timestamp, sign). */
    @Override
    public void pay(String info) {
        try {
            JSONObject json = new JSONObject(info);
            WxPayContent content = new WxPayContent();
            content.appid = json.getString("appid");
            content.partnerid = json.getString("partnerid");
            content.prepayid = json.getString("prepayid");
            // package may be left out; WeChat app pay uses "Sign=WXPay".
            content.packageValue = json.optString("package", "Sign=WXPay");
            content.noncestr = json.getString("noncestr");
            content.timestamp = json.getString("timestamp");
            content.sign = json.getString("sign");
            pay(content);
        } catch (JSONException | NullPointerException e) {
            fail();
        }
    }

    private void fail() {
        // Reported with WeChat's common error code, as text.
        PayApi.callbackPayFail(String.valueOf(BaseResp.ErrCode.ERR_COMM), mAct.getString(R.string.pay_fail));
    }
}
