package com.quanenix.social.model;

/**
 * WeChat pay parameters, as the app's server signed them for a prepay order.
 */
public class WxPayContent extends PayBaseContent {
    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * Named packageValue because package is a Java keyword; in JSON it is "package".
     */
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
