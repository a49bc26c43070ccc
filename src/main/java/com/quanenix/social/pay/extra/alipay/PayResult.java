package com.quanenix.social.pay.extra.alipay;

import java.util.Map;

/**
 * Alipay's answer to a pay (PayTask.payV2): resultStatus ("9000" paid, "8000" being confirmed, others
 * failed), result (the signed result JSON) and memo.
 */
public class PayResult {

    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map gives null for all three fields. result is kept as received, and nothing here
        // checks its signature.
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
        memo = rawResult == null ? null : rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
