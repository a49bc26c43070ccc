package com.bridazo.yanyuan.data.wx;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信授权的网络请求：用授权码换取 access_token，再用它取用户信息。
 * 结果包成 MyResponse 在主线程交给 OnOkHttpListener。
 */
public class MyHttpBiz {

    private static final String URL_ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";
    private static final String URL_USER_INFO = "https://api.weixin.qq.com/sns/userinfo";

    /**
     * Each MyHttpBiz has its own client.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Answers are posted to the main looper, so listeners may touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 用授权码换取 access_token 和 openid
     */
    public void doGet(int requestCode, String appId, String secret, String code, OnOkHttpListener listener) {
        // requestCode comes back in MyResponse, so one listener can tell the token answer from the
        // user-info answer.
        String url = URL_ACCESS_TOKEN + "?appid=" + appId + "&secret=" + secret + "&code=" + code
                + "&grant_type=authorization_code";
        get(requestCode, url, listener);
    }

    /**
     * 用 access_token 和 openid 获取微信用户信息
     */
    public void doGet(int requestCode, String accessToken, String openId, OnOkHttpListener listener) {
        String url = URL_USER_INFO + "?access_token=" + accessToken + "&openid=" + openId;
        get(requestCode, url, listener);
    }

    private void get(final int requestCode, String url, final OnOkHttpListener listener) {
        // There is one MyResponse per request. On a network failure, responseCode and data are
        // left unset.
        final MyResponse myResponse = new MyResponse();
        myResponse.httpListener = listener;
        myResponse.requestCode = requestCode;
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                myResponse.errorMsg = "网络连接失败";
                deliver(myResponse);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                myResponse.responseCode = response.code();
                // The body is read in full here. Without a body, data stays null.
                myResponse.data = response.body() != null ? response.body().string() : null;
                // A non-OK code still keeps the body in data, with an error message added.
                if (!myResponse.isResponseOk()) {
                    myResponse.errorMsg = "请求失败：" + response.code();
                }
                // Closing returns the connection to the client's pool.
                response.close();
                deliver(myResponse);
            }
        });
    }

    private void deliver(final MyResponse myResponse) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // This runs on the main thread. A null listener fails here, not at the call.
                myResponse.httpListener.onMyResponse(myResponse);
            }
        });
    }
}
