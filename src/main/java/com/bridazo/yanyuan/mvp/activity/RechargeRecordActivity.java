/*
 * Shows the recharge record page in a WebView, set up the same way as the recharge screen but on
 * the "yuandou" hash route. The login token, user id and a version label are read from preferences
 * and appended as query parameters, a "control" bridge is registered for page script, and the back
 * icon closes the screen.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bridazo.yanyuan.MyApplication;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.util.ToolsUtil;

public class RechargeRecordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.web_view)
    WebView webView;
    private String access_code;
    private String appVersion = "";
    /**
     * Parsed from the stored user_info JSON; its user id goes into the page URL, so a stored
     * user_info is needed when this screen opens.
     */
    private UserInfoEntity userInfoEntity;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_recharge_record);
    }

    @Override
    protected void findViewById() {
        WebSettings setting = webView.getSettings();
        access_code = (String) SPUtils.get(RechargeRecordActivity.this, "access_code", "");
        String userInfo = (String) SPUtils.get(RechargeRecordActivity.this, "user_info", "");
        Gson gson = new Gson();
        appVersion = "Android" + ToolsUtil.getVerName(MyApplication.getInstance().getApplicationContext());
        userInfoEntity = gson.fromJson(userInfo, UserInfoEntity.class);
        setting.setJavaScriptEnabled(true);// 支持js交互
        setting.setAllowFileAccess(true); // 允许访问文件
        setting.setBuiltInZoomControls(false); // 不显示缩放按钮
        // Registered before loadUrl so the page can reach control on its first load.
        webView.addJavascriptInterface(new JavaScriptInterfaces(), "control");
        // The parameters follow the hash route, so the page script reads them, e.g. appVersion
        // "Android2.3", instead of their being sent to the server with the page request.
        webView.loadUrl("https://h5.app.example/xwh5/yanyuan.html#/yuandou" + "?access_code=" + access_code + "&userid=" + userInfoEntity.getUserid() + "&appVersion=" + appVersion);
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected Context getActivityContext() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Only the back icon is bound here, and a click on it simply closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    class JavaScriptInterfaces {
        @JavascriptInterface
        public void toNews(String type, String id, String context) {
        }
    }

}
