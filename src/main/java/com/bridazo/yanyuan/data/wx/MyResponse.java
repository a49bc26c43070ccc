/*
 * Carries one HTTP result back to an OnOkHttpListener: request code, status, body and error
 * message.
 */
package com.bridazo.yanyuan.data.wx;

/**
 * 响应包装类
 */
public class MyResponse {

    public OnOkHttpListener httpListener;

    /**
     * 请求码
     */
    public int requestCode;
    /**
     * 响应码
     */
    public int responseCode;
    /**
     * 响应正文
     */
    public String data;
    /**
     * 错误消息
     */
    public String errorMsg;

    /**
     * 响应是否成功
     */
    public boolean isResponseOk() {
        // Only exactly 200 counts as success, so a 204 returns false.
        return (responseCode == 200);
    }
}
