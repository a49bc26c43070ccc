/*
 * Turns the intent WeChat delivers after a pay into one call of PayApi's static callbacks.
 * onCreate and onNewIntent hand the intent to the WeChat API, which calls onResp here. A pay
 * response with errCode zero reports success, any other code reports failure with that code. Every
 * response closes the activity.
 */
package com.quanenix.social.support.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quanenix.social.PayApi;
import com.quanenix.social.R;
import com.quanenix.social.Social;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Base of the app's wxapi.WXPayEntryActivity, which WeChat opens with its answer to a pay: the answer
 * goes to WxPay's listener (errCode 0 paid, -2 cancelled, others failed) and the activity closes.
 */
public class WXPayBaseEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent relies on onCreate having run
     * first.
     */
    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, Social.getWeixinId());
        // False means the intent carried no WeChat message, so onResp will not come to close the
        // activity.
        if (!mApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return this newest intent.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types send no callback, but the activity still finishes below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The prepay id comes only from a PayResp; any other response type reports an
                // empty string.
                PayApi.callbackPayOk(resp instanceof PayResp ? ((PayResp) resp).prepayId : "");
            } else {
                PayApi.callbackPayFail(String.valueOf(resp.errCode), getString(R.string.pay_fail));
            }
        }
        finish();
    }
}
