/*
 * Holds an Alipay payment order as public string fields. toString turns them into the quoted
 * key=value string that AliPay.pay(PayBaseContent) hands on to the SDK. The keys run in ASCII
 * order from _input_charset to total_fee, and return_url, sign and sign_type follow in that order.
 */
package com.quanenix.social.model;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 支付宝支付参数
 */
public class AlipayContent extends PayBaseContent {

    /** 卖家支付宝帐户. */
    public String seller_id;
    public String notify_url;  /* 异步通知后台地址 */
    public String return_url;  /* 需要跳转的目标地址 */
    public String body;   /* 商品描述 */
    public String total_fee;    /* 交易总额 */
    public String subject;      /* 商品名称 */
    public String it_b_pay;
    public String extra_common_param;
    public String out_trade_no;   /* 交易号 */
    public String paymethod;
    public String service;     /* 接口参数 */
    public String partner;   /* 签约支付宝帐号 */
    public String _input_charset;         /* 参数编码字符集 */
    public String payment_type;           /* 支付类型 */
    public String exter_invoke_ip;     /* 客户端 ip 地址 */

    /**
     * Must be set before toString is called, because URLEncoder.encode throws NullPointerException
     * on null and only the encoding exception is caught.
     */
    public String sign;   /* 签名，生成的签名类型与 sign_type 对应 */
    public String sign_type; /* 签名类型 */

    @Override
    public String toString() {
        String ret = null;
        try {
            // Each value is wrapped in double quotes and joined with &. A field left null is
            // printed as the text null, so an unset body becomes body="null". Only sign is
            // URL-encoded, and the return_url value is fixed.
            ret = "_input_charset=\"" + this._input_charset + "\""
                    + "&body=\"" + this.body + "\""
                    + "&exter_invoke_ip=\"" + this.exter_invoke_ip + "\""
                    + "&extra_common_param=\"" + this.extra_common_param + "\""
                    + "&it_b_pay=\"" + this.it_b_pay + "\""
                    + "&notify_url=\"" + this.notify_url + "\""
                    + "&out_trade_no=\"" + this.out_trade_no + "\""
                    + "&partner=\"" + this.partner + "\""
                    + "&payment_type=\"" + this.payment_type + "\""
                    + "&paymethod=\"" + this.paymethod + "\""
                    + "&seller_id=\"" + this.seller_id + "\""
                    + "&service=\"" + this.service + "\""
                    + "&subject=\"" + this.subject + "\""
                    + "&total_fee=\"" + this.total_fee + "\""
                    + "&return_url=\"" + "m.alipay.com" + "\"" // 固定值，不使用 return_url 字段
                    + "&sign=\"" + URLEncoder.encode(this.sign,"UTF-8") + "\""
                    + "&sign_type=\"" + this.sign_type + "\"";
        } catch (UnsupportedEncodingException e) {
            // 编码失败时返回 null
        }
        return ret;
    }
}
