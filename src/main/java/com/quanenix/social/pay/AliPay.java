/*
 * Sends Alipay payments through three entry points that all end in pay(String): a payment object's
 * toString, a subject, content and price built into an order signed with Social's RSA private key,
 * or a ready order string. pay(String) calls the SDK's payV2 on a background task. It then maps
 * the returned status, on the UI thread, to PayApi's static success or failure callbacks.
 */
package com.quanenix.social.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.quanenix.social.PayApi;
import com.quanenix.social.R;
import com.quanenix.social.Social;
import com.quanenix.social.model.PayBaseContent;
import com.quanenix.social.pay.extra.alipay.PayResult;
import com.quanenix.social.pay.extra.alipay.SignUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 支付宝支付.
 */
public class AliPay extends PayApi {

    public AliPay(Activity activity) {
        super(activity);
    }

    /**
     * 使用支付参数对象支付.
     */
    @Override
    public void pay(PayBaseContent payBaseContent) {
        // Relies on the content's toString giving a complete, signed order string, as
        // AlipayContent does; if that returns null, the null is passed on as it is.
        pay(payBaseContent.toString());
    }

    /**
     * 其他支付内容.
     */
    @Override
    public void pay(String subject, String content, String prices) {
        final String orderInfo = createOrderInfo(subject, content, prices);

        // The signature covers orderInfo exactly as built, so only the sign and sign_type pairs
        // may be added after this point.
        String sign = sign(orderInfo);
        try {
            /* 仅需对sign做URL编码 */
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // On failure the unencoded signature is kept and the payment still goes ahead.
            e.printStackTrace();
        }

        /* 完整的订单信息 */
        String info = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();

        pay(info);
    }

    /**
     * 开始向支付宝发送支付请求.
     */
    @Override
    public void pay(final String info) {

        AsyncTaskEx<Void, Void, PayResult> task = new AsyncTaskEx<Void, Void, PayResult>() {
            @Override
            protected PayResult doInBackground(Void... params) {
                PayTask alipay = new PayTask(mAct);
                try {
                    Map<String, String> result = alipay.payV2(info, true);
                    return new PayResult(result);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(PayResult result) {
                // result is null when payV2 threw; that is a failed pay
                String resultStatus = result == null ? null : result.getResultStatus();
                // A null result gives a null status, which matches neither code, so it falls to
                // the general failure branch with a null code.
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Hands the raw result string from the SDK to the success callback.
                    PayApi.callbackPayOk(result.getResult());
                } else {
                    // "8000" 表示支付结果等待确认
                    if (TextUtils.equals(resultStatus, "8000")) {
                        PayApi.callbackPayFail(resultStatus, mAct.getString(R.string.pay_fail_wait));
                    } else {
                        // 其他值视为支付失败
                        PayApi.callbackPayFail(resultStatus, mAct.getString(R.string.pay_fail));
                    }
                }
            }
        };
        task.execute();
    }

    /**
     * Makes a new PayTask on each call only to read the SDK version, so mAct must be set.
     */
    public String getSDKVersion() {
        PayTask alipay = new PayTask(mAct);
        return alipay.getVersion();
    }

    /**
     * 创建订单信息.
     */
    private String createOrderInfo(String subject, String body, String prices) {

        /* 合作者身份ID */
        String orderInfo = "partner=" + "\"" + Social.getAlipayPartner() + "\"";

        /* 卖家支付宝账号 */
        orderInfo += "&seller_id=" + "\"" + Social.getAlipaySeller() + "\"";

        /* 商户订单号 */
        orderInfo += "&out_trade_no=" + "\"" + getOutTradeNo() + "\"";

        /* 商品名称 */
        orderInfo += "&subject=" + "\"" + subject + "\"";

        /* 商品详情 */
        orderInfo += "&body=" + "\"" + body + "\"";

        /* 商品金额 */
        orderInfo += "&total_fee=" + "\"" + prices + "\"";

        /* 服务器异步通知页面路径 */
        orderInfo += "&notify_url=" + "\"" + getNotifyUrl() + "\"";

        /* 接口名称， 固定值 */
        orderInfo += "&service=\"mobile.securitypay.pay\"";

        /* 支付类型， 固定值 */
        orderInfo += "&payment_type=\"1\"";

        /* 参数编码， 固定值 */
        orderInfo += "&_input_charset=\"utf-8\"";

        /* 未付款交易的超时时间：30分钟 */
        orderInfo += "&it_b_pay=\"30m\"";

        /* 支付宝处理完请求后，当前页面跳转到该页面的path */
        orderInfo += "&return_url=\"m.alipay.com\"";

        // Values are inserted as given, with no escaping. For subject "Tea", body "1 box" and
        // prices "0.01", the string contains subject="Tea"&body="1 box"&total_fee="0.01", followed
        // by the fixed pairs.
        return orderInfo;
    }

    /**
     * 获取签名字符串.
     */
    private String sign(String content) {
        // Uses the same private key from Social that AliAuth uses and returns the unencoded
        // signature, which pay(subject, content, prices) then URL-encodes.
        return SignUtils.sign(content, Social.getAlipayRsaPrivate());
    }

    /**
     * 签名类型：RSA.
     */
    private String getSignType() {
        // Returns a whole key=value pair, not just RSA, because pay appends it directly after the
        // trailing &.
        return "sign_type=\"RSA\"";
    }
}
