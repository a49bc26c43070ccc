package com.quanenix.social;

/**
 * The app's settings for the sign-in, pay and share services: WeChat app id and secret, Alipay partner,
 * seller, RSA private key (PKCS#8, Base64) and notify address, Weibo app key, redirect address and scope.
 * The app sets them once at its start; until then every value is an empty string.
 */
public final class Social {

    private static String sWeixinId = "";
    private static String sWeixinSecret = "";
    private static String sAlipayPartner = "";
    private static String sAlipaySeller = "";
    private static String sAlipayRsaPrivate = "";
    private static String sAlipayNotifyUrl = "";
    private static String sWeiboAppKey = "";
    private static String sWeiboRedirectUrl = "";
    private static String sWeiboScope = "";

    /**
     * Only static settings; there are no instances.
     */
    private Social() {
    }

    /**
     * Each setter replaces all of its service's values; a null argument clears that value.
     */
    public static void setWeixin(String appId, String secret) {
        sWeixinId = nonNull(appId);
        sWeixinSecret = nonNull(secret);
    }

    public static void setAlipay(String partner, String seller, String rsaPrivate, String notifyUrl) {
        sAlipayPartner = nonNull(partner);
        sAlipaySeller = nonNull(seller);
        sAlipayRsaPrivate = nonNull(rsaPrivate);
        sAlipayNotifyUrl = nonNull(notifyUrl);
    }

    public static void setWeibo(String appKey, String redirectUrl, String scope) {
        sWeiboAppKey = nonNull(appKey);
        sWeiboRedirectUrl = nonNull(redirectUrl);
        sWeiboScope = nonNull(scope);
    }

    public static String getWeixinId() {
        return sWeixinId;
    }

    public static String getWeixinSecret() {
        return sWeixinSecret;
    }

    public static String getAlipayPartner() {
        return sAlipayPartner;
    }

    public static String getAlipaySeller() {
        return sAlipaySeller;
    }

    public static String getAlipayRsaPrivate() {
        return sAlipayRsaPrivate;
    }

    public static String getAlipayNotifyUrl() {
        return sAlipayNotifyUrl;
    }

    public static String getWeiboAppKey() {
        return sWeiboAppKey;
    }

    public static String getWeiboRedirectUrl() {
        return sWeiboRedirectUrl;
    }

    public static String getWeiboScope() {
        return sWeiboScope;
    }

    /**
     * Null becomes an empty string, so no getter returns null; an unset value and one set to null
     * look alike.
     */
    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
