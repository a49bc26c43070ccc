/*
 * Shows one web page in a WebView, with a title bar and a back button that closes the screen.
 * findViewById reads the "openType" and "connect" intent extras. webSet then configures the
 * WebView, picks the url and title from those extras and loads the page. After loading it installs
 * the client that keeps link clicks inside the view. A non-empty "connect" value wins over
 * openType.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.util.ToolsUtil;

public class ShowWebActivity extends BaseActivity {
    @BindView(R.id.main_web)
    WebView webView;
    /**
     * Read from the "openType" extra with default 0; values 0 to 3 pick a fixed page, and any
     * other value keeps the user-guide url with an empty title.
     */
    private int openType = 0;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Url from the "connect" extra; when it is non-empty it is loaded instead of any openType
     * page, under the fixed payment title.
     */
    private String payConnect;

    @OnClick(R.id.iv_back)
    void onClickBack(){
        finish();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_show_web);
    }

    @Override
    protected void findViewById() {
        openType = getIntent().getIntExtra("openType", 0);
        payConnect = getIntent().getStringExtra("connect");
        webSet();
    }

    private void webSet() {
        // Returning false lets the WebView load navigations by itself until the second client
        // below replaces this one.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        /*******缓存与显示设置*****************/
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDisplayZoomControls(true);
        settings.setDefaultFontSize(14);

        // Default url, kept when openType is outside 0 to 3; types 1 and 3 load the same page with
        // different titles, and type 2 adds the app's version name as the version query parameter.
        String url = "http://app.example/wyy/userGuide/index.html";
        String title = "";
        if (TextUtils.isEmpty(payConnect)){
            if (openType == 0) {
                title = getString(R.string.text_user_guide);
                url = "http://app.example/wyy/userGuide/index.html";
            } else if (openType == 1) {
                url = "http://app.example/xwh5/yanyuan.html#/privacy";
                title = getString(R.string.text_legal_provisions_and_conceal);
            } else if (openType == 2) {
                url = "http://app.example/wyy/aboutUs/index.html?version=" + ToolsUtil.getVerName(this);
                title = getString(R.string.text_about);
            } else if (openType == 3) {
                title = getString(R.string.text_user_protocol);
                url = "http://app.example/xwh5/yanyuan.html#/privacy";
            }
        }else{
            url = payConnect;
            title = "支付";
        }
        tv_title.setText(title);
        webView.loadUrl(url);
        // Replaces the first client after loadUrl: each later link is loaded into the same view,
        // and returning true marks it handled, so no outside browser opens.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }


    @Override
    protected Context getActivityContext() {
        return null;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView=null;
    }
}
