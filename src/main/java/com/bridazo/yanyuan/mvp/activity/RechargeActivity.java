/*
 * Runs an in-app recharge screen: a WebView page lets the user pick an amount and a payment
 * method, then calls back into the activity through a JavaScript bridge named "control". The
 * bridge records the chosen method in paytype and asks one of three presenters for payment data,
 * and each presenter answers through the matching view callback. Alipay and WeChat answers start a
 * native payment whose outcome reaches the shared onPayListener, which reads paytype to pick its
 * branch, while the Yun answer opens YunPayInfoActivity instead. A successful payment returns
 * RESULT_OK to the caller with the launching intent and closes the screen.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quanenix.social.PayApi;
import com.quanenix.social.model.WxPayContent;
import com.quanenix.social.pay.AliPay;
import com.quanenix.social.pay.WxPay;
import com.bridazo.yanyuan.MyApplication;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.PayInfoEntity;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.entity.WxPayEntity;
import com.bridazo.yanyuan.mvp.entity.YunPayInfoBean;
import com.bridazo.yanyuan.mvp.presenter.GetAliPayInfoPresenter;
import com.bridazo.yanyuan.mvp.presenter.GetWxAppPayInfoPresenter;
import com.bridazo.yanyuan.mvp.presenter.GetYunAliPayInfoPresenter;
import com.bridazo.yanyuan.mvp.view.GetAliPayInfoView;
import com.bridazo.yanyuan.mvp.view.GetWxAppPayInfoView;
import com.bridazo.yanyuan.mvp.view.GetYunPayInfoView;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.util.ToolsUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends BaseActivity implements GetAliPayInfoView, GetWxAppPayInfoView, GetYunPayInfoView {


    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_recharge_list)
    TextView tvRechargeList;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fl_top)
    FrameLayout flTop;
    /**
     * Login token read from preferences in findViewById; it goes into the page URL and into every
     * payment request.
     */
    private String access_code;
    private String appVersion = "";
    private UserInfoEntity userInfoEntity;
    /**
     * Launching intent, kept so it can be handed back unchanged as result data after a successful
     * payment.
     */
    private Intent intentFrom;
    private GetAliPayInfoPresenter getAliPayInfoPresenter;
    private GetWxAppPayInfoPresenter getWxAppPayInfoPresenter;
    private GetYunAliPayInfoPresenter getYunPayInfoPresenter;

    /**
     * Set by the bridge before each payment request to "alipay", "weixin" or "yunpay"; onPayOk
     * acts only on the first two.
     */
    private String paytype;
    private String from;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_recharge);
    }

    @Override
    protected void findViewById() {
        // userInfoEntity is dereferenced below and in every payment request, so a stored user_info
        // is needed when this screen opens.
        access_code = (String) SPUtils.get(RechargeActivity.this, "access_code", "");
        String userInfo = (String) SPUtils.get(RechargeActivity.this, "user_info", "");
        Gson gson = new Gson();
        // Version label for the page, e.g. a version name of 2.3 gives "Android2.3".
        appVersion = "Android" + ToolsUtil.getVerName(MyApplication.getInstance().getApplicationContext());
        userInfoEntity = gson.fromJson(userInfo, UserInfoEntity.class);
        intentFrom = getIntent();
        from = intentFrom.getStringExtra("from");
        getAliPayInfoPresenter = new GetAliPayInfoPresenter(this);
        getYunPayInfoPresenter = new GetYunAliPayInfoPresenter(this);
        getWxAppPayInfoPresenter = new GetWxAppPayInfoPresenter(this);
//        h5三参数access_code、appVersion、userid
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);// 支持js交互
        setting.setAllowFileAccess(true); // 允许访问文件
        setting.setBuiltInZoomControls(false); // 不显示缩放按钮
        // The bridge is registered before loadUrl so the page can already call control.getPayInfo
        // on its first load.
        webView.addJavascriptInterface(new JavaScriptInterfaces(), "control");
        // The three values follow the hash route, so the page script reads them instead of their
        // being sent to the server with the page request.
        webView.loadUrl("https://h5.app.example/xwh5/yanyuan.html#/?access_code=" + access_code + "&userid=" + userInfoEntity.getUserid() + "&appVersion=" + appVersion);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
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
        // Fills the @BindView fields and wires the @OnClick handler; the views must already be in
        // the content view when this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg() {

    }

    @Override
    public void getAliPayInfo(PayInfoEntity entity) {
        // The server marks success with the string "1"; any other value shows the server's error
        // message and starts no payment.
        if ("1".equals(entity.getSuccess())) {
            AliPay pay = new AliPay(this);
            pay.setOnPayListener(onPayListener);
            // getResult carries the order data passed unchanged to AliPay; the outcome arrives
            // later in onPayListener.
            pay.pay(entity.getResult());
        } else {
            showToast(entity.getErrmsg());
        }
    }

    /**
     * Shared by the Alipay and WeChat payments and holds no payment-specific state, so it relies
     * on paytype still naming the method that was started.
     */
    private PayApi.OnPayListener onPayListener = new PayApi.OnPayListener() {
        @Override
        public void onPayOk(String result) {
            if ("alipay".equals(paytype)) {


                // For Alipay the result must be JSON holding an "alipay_trade_app_pay_response"
                // object with out_trade_no; if parsing or either lookup throws, the exception is
                // only printed, and no toast, result or finish follows.
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    jsonObject = jsonObject.getJSONObject("alipay_trade_app_pay_response");
                    String out_trade_no = jsonObject.getString("out_trade_no");
                    Log.e("alipay", "alipay");
                    showToast("充值成功");
                    setResult(Activity.RESULT_OK, intentFrom);
                    finish();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if ("weixin".equals(paytype)) {
                Log.e("weixin", "weixin");
                showToast("充值成功");
                setResult(Activity.RESULT_OK, intentFrom);
                finish();

            }
        }

        @Override
        public void onPayFail(String code, String msg) {
            // A failure from either method only shows the message; the screen stays open for
            // another attempt.
            Toast.makeText(RechargeActivity.this, "支付失败：" + msg, Toast.LENGTH_SHORT).show();
        }
    };


    /**
     * Both views share one handler and are told apart by id: the record link opens
     * RechargeRecordActivity, the back icon closes the screen.
     */
    @OnClick({R.id.tv_recharge_list, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge_list:
                startActivity(new Intent(RechargeActivity.this, RechargeRecordActivity.class));
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    class JavaScriptInterfaces {
        @JavascriptInterface
        public void getPayInfo(String payGoldNumPeas, final String payGoldNum, String payAliWei) {
            // Parsed before posting: text that is not a number throws NumberFormatException and no
            // request is made. The amount is sent as the float's string form, e.g. "30" becomes
            // "30.0".
            final float money = Float.parseFloat(payGoldNumPeas);
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // "0" selects Alipay (server pay type "1"), "1" selects WeChat (server pay
                    // type "2"), "2" selects Yun pay (server pay type "3"); any other value is
                    // ignored.
                    if ("0".equals(payAliWei)) {
                        paytype = "alipay";
                        Log.i("===", payGoldNum + ">>" + money);
                        getAliPayInfoPresenter.getDataResults(access_code, userInfoEntity.getUserid(), money + "", "1", payGoldNum);
                    } else if ("1".equals(payAliWei)) {
                        paytype = "weixin";
                        Log.i("===", payGoldNum + ">>" + money);
                        getWxAppPayInfoPresenter.getDataResults(access_code, userInfoEntity.getUserid(), money + "", "2", payGoldNum);
                    } else if ("2".equals(payAliWei)) {
                        paytype = "yunpay";
                        getYunPayInfoPresenter.getDataResults(access_code, userInfoEntity.getUserid(), money + "", "3", payGoldNum);
                    }
                }
            });

        }
    }

    @Override
    public void getWxAppPayInfo(BaseBean<WxPayEntity> wxPayEntity) {
        if ("1".equals(wxPayEntity.getSuccess())) {
            // The seven prepay fields from the server are copied one to one into WxPayContent,
            // then the payment starts and reports to onPayListener.
            WxPay pay = new WxPay(this);
            pay.setOnPayListener(onPayListener);
            WxPayContent content = new WxPayContent();
            content.appid = wxPayEntity.getResult().getAppid();
            content.partnerid = wxPayEntity.getResult().getPartnerid();
            content.prepayid = wxPayEntity.getResult().getPrepayid();
            content.packageValue = wxPayEntity.getResult().getPackageValue();
            content.noncestr = wxPayEntity.getResult().getNoncestr();
            content.timestamp = wxPayEntity.getResult().getTimestamp();
            content.sign = wxPayEntity.getResult().getSign();

            pay.pay(content);
        } else {
            showToast(wxPayEntity.getErrmsg());
        }
    }


    @Override
    public void getYunPayInfo(BaseBean<YunPayInfoBean> yunPayInfoBaseBean) {
        if ("1".equals(yunPayInfoBaseBean.getSuccess())) {
            // Yun payments end here: the server's connect value goes to YunPayInfoActivity as the
            // "connect" extra, and this screen stays open without using onPayListener.
            String connect = yunPayInfoBaseBean.getResult().getConnect();

            Intent intent = new Intent(this, YunPayInfoActivity.class);
            intent.putExtra("connect", connect);
            startActivity(intent);

        } else {
            showToast(yunPayInfoBaseBean.getErrmsg());
        }
    }
}
