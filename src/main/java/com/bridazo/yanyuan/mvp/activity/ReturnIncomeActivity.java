/*
 * Shows the withdrawal web page inside the app. The back arrow closes the screen. `processLogic`
 * reads the saved access code and user id and passes them to the page in the URL's query, together
 * with the app's version name.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bridazo.yanyuan.MyApplication;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.util.ToolsUtil;

/**
 * Shows the income withdrawal H5 page (提现) with the logged-in user's credentials; FiveFragment opens it only for a certified user.
 */
public class ReturnIncomeActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvTitle;
    private WebView webView;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_return_income);
    }

    @Override
    protected void findViewById() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
        tvTitle.setText("提现");
    }

    @Override
    protected void setListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {
        String access_code = (String) SPUtils.get(this, "access_code", "");
        UserInfoEntity userInfoEntity = new Gson().fromJson((String) SPUtils.get(this, "user_info", ""), UserInfoEntity.class);
        // A missing or empty saved user makes Gson return null, so the id falls back to an empty
        // string.
        String userid = userInfoEntity == null ? "" : userInfoEntity.getUserid();
        // Produces "Android" followed by the version name, for example "Android" plus "2.1.0".
        String appVersion = "Android" + ToolsUtil.getVerName(MyApplication.getInstance().getApplicationContext());
        WebSettings setting = webView.getSettings();
        // JavaScript is turned on because the page is a script-driven H5 app.
        setting.setJavaScriptEnabled(true);
        setting.setAllowFileAccess(true);
        setting.setBuiltInZoomControls(false);
        // Setting a `WebViewClient` keeps links the page opens inside this `WebView` rather than
        // handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://h5.app.example/xwh5/yanyuan.html#/withdraw?access_code=" + access_code + "&userid=" + userid + "&appVersion=" + appVersion);
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }
}
