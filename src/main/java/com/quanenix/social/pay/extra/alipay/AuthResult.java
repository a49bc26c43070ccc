package com.quanenix.social.pay.extra.alipay;

import java.util.Map;

/**
 * Alipay's answer to a sign-in (AuthTask.authV2): resultStatus ("9000" done), and in result the
 * '&'-separated fields result_code ("200" granted), auth_code and alipay_open_id, whose values may be
 * wrapped in quotes (removeBrackets takes them off).
 */
public class AuthResult {

    private final String resultStatus;
    private String resultCode;
    private String alipayOpenId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        String result = rawResult == null ? null : rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String field : result.split("&")) {
            // Only the first '=' splits a field, so a value that itself holds '=' stays whole. A
            // field with no '=' is skipped.
            int eq = field.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = field.substring(0, eq);
            String value = field.substring(eq + 1);
            // Both quotes and at least two characters are needed, so a lone '"' is kept as it is.
            // With removeBrackets false the quotes stay in the value.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("alipay_open_id".equals(key)) {
                alipayOpenId = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
