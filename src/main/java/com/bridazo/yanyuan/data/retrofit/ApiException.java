/*
 * Wraps a result code in an unchecked exception: "ERROR" gets the page-parse message, and any
 * other code gets the network message.
 */
package com.bridazo.yanyuan.data.retrofit;

public class ApiException extends RuntimeException {

    public ApiException(String resultCode) {
        super(getApiExceptionMessage(resultCode));
    }

    /**
     * 转换错误数据
     */
    private static String getApiExceptionMessage(String response) {
        // A null code throws NullPointerException here, because a switch on a String dereferences
        // it.
        switch (response) {
            case "ERROR":
                return "ERROR:网页解析失败";
            default:
                return "ERROR:网络连接异常";
        }
    }
}
