/*
 * Loads the address from the "connect" extra into a WebView with JavaScript and DOM storage on,
 * and keeps every followed link inside that WebView; the back button only finishes the screen.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.BaseActivity;

/**
 * 云支付页面：RechargeActivity 拿到服务器的云支付订单后打开，"connect" 是服务器给的支付页地址，
 * 在本页的 WebView 中打开完成支付。
 */
public class YunPayInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    private String connect;

    /**
     * Wired to the back button by the view binding.
     */
    @OnClick(R.id.iv_back)
    void onBackClick() {
        finish();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_yun_pay_info);
    }

    /**
     * Uses tvTitle and webView, so the bound fields must be set before this runs.
     */
    @Override
    protected void findViewById() {
        tvTitle.setText("支付");
        connect = getIntent().getStringExtra("connect");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 支付页内的跳转留在本页
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the address here and returning true cancels the default handling, so the
                // link is not passed on to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(connect);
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
}
