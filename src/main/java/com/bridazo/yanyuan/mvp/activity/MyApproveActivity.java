/*
 * Shows an approval page in a WebView and passes three query parameters: the stored access code,
 * the user id from the stored user info and the adminaffirm intent extra. The page talks back
 * through a JavaScript object named control. Its getdataResult call either opens
 * IdentificationActivity with the returned code or shows the returned message as a toast.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.util.SPUtils;

public class MyApproveActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;


    private UserInfoEntity userInfoEntity;
    private String access_code;
    /**
     * findViewById replaces this default with the adminaffirm extra, which is null when the extra
     * is absent.
     */
    private String approve = "0";


    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_approve);

    }

    @Override
    protected void findViewById() {
        approve = getIntent().getStringExtra("adminaffirm");
        access_code = (String) SPUtils.get(this, "access_code", "");
        String userinfo = (String) SPUtils.get(this, "user_info", "");
        Gson gson = new Gson();
        userInfoEntity = gson.fromJson(userinfo , UserInfoEntity.class);
        WebSettings settings = webView.getSettings();
        // JavaScript must be on for the page to run and to reach the control object.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(false);
        webView.addJavascriptInterface(new JavaScriptInterfaces(),"control");
        webView.loadUrl("https://h5.app.example/xwh5/yanyuan.html#/approve?access_code="+access_code+"&userid="+userInfoEntity.getUserid()+"&approve="+approve);
        // With its own WebViewClient set, links clicked in the page load inside this WebView
        // instead of going to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        int id = view.getId();
        if(id == R.id.iv_back){
            hideSoftKeyboard();
            finish();
        }
    }



    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {

    }

    class JavaScriptInterfaces{
        /**
         * Page script calls this on a thread owned by WebView, not the main thread. The work is
         * therefore posted to the view's thread before it touches the UI or starts an activity.
         */
        @JavascriptInterface
        public void getdataResult(final String code, final String msg){

            webView.post(new Runnable() {
                @Override
                public void run() {
                    Log.i("==my",msg+">>"+code);
                    // Codes "1" and "3" forward to IdentificationActivity with the code as
                    // adminaffirm; any other code only shows msg.
                    if("3".equals(code)||"1".equals(code)){
                        Intent intent = new Intent(MyApproveActivity.this,IdentificationActivity.class);
                        intent.putExtra("adminaffirm",code);
                        startActivity(intent);
                    }else {
                        showToast(msg);
                    }
                }
            });

        }
    }

    @Override
    protected Context getActivityContext() {
        return null;
    }

}
