package com.quanenix.social.pay.extra.alipay.util;

import com.quanenix.social.pay.extra.alipay.SignUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import android.util.Base64;

/**
 * Alipay sign-in parameters (the auth info of AuthTask.authV2): the parameter map, the parameter string
 * with URL-encoded values, and the "sign=..." part signed over the sorted, unencoded parameters.
 */
public final class OrderInfoUtil2_0 {

    private OrderInfoUtil2_0() {
    }

    /**
     * The auth info for a partner (pid) and app; the private key decides the sign type: RSA2 for a key
     * of 2048 bits or more, RSA otherwise. The key itself is not put in the map.
     */
    public static Map<String, String> buildAuthInfoMap(String pid, String appId, String privateKey) {
        // LinkedHashMap keeps insertion order, which is the order buildOrderParam writes. getSign
        // sorts the keys itself.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("apiname", "com.alipay.account.auth");
        map.put("method", "alipay.open.auth.sdk.code.get");
        map.put("app_id", appId);
        map.put("app_name", "mc");
        map.put("biz_type", "openservice");
        map.put("pid", pid);
        map.put("product_id", "APP_FAST_LOGIN");
        map.put("scope", "kuaijie");
        // 17 digits, from year down to milliseconds, so two calls in the same millisecond get the
        // same id.
        map.put("target_id", new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault()).format(new Date()));
        map.put("auth_type", "AUTHACCOUNT");
        // sign_type is read back by getSign, so the map must be signed with the same key it was
        // built with.
        map.put("sign_type", isRsa2(privateKey) ? "RSA2" : "RSA");
        return map;
    }

    /** key=value pairs, values URL-encoded, joined with '&'. */
    public static String buildOrderParam(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // A null value is written as an empty value ("key=").
            sb.append(entry.getKey()).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    /** "sign=" and the URL-encoded signature of the parameters sorted by key, values unencoded. */
    public static String getSign(Map<String, String> map, String privateKey) {
        List<String> keys = new ArrayList<>(map.keySet());
        // The signed text is sorted by key in String order and uses the raw values, not the
        // encoded text that buildOrderParam returns.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(map.get(key));
        }
        // When signing fails, sign is null and encode turns it into "", so the result is just
        // "sign=".
        String sign = SignUtils.sign(sb.toString(), privateKey, "RSA2".equals(map.get("sign_type")));
        return "sign=" + encode(sign);
    }

    private static boolean isRsa2(String privateKey) {
        try {
            byte[] encoded = Base64.decode(privateKey, Base64.DEFAULT);
            RSAPrivateCrtKey key = (RSAPrivateCrtKey) KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(encoded));
            // A 2048-bit key gives true and a 1024-bit key false, as does any key that cannot be
            // read.
            return key.getModulus().bitLength() >= 2048;
        } catch (GeneralSecurityException | IllegalArgumentException | ClassCastException | NullPointerException e) {
            return false;
        }
    }

    private static String encode(String value) {
        try {
            // UTF-8 is always supported, so the catch is not reached in practice. URLEncoder
            // writes a space as '+'.
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
