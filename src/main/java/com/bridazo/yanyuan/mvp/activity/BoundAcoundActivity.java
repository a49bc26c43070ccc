/*
 * Shows which sign-in methods are bound to the current user and starts binding for phone, QQ,
 * Weibo and WeChat. findViewById loads the saved user and access code and sets up the three SDK
 * clients. onResume asks BindingInfoPresenter for the current bindings, and getBindingInfo stores
 * them and redraws the row buttons through setBoundView. QQ and Weibo taps open an SDK login whose
 * result comes back through onActivityResult, routed by the type field to BaseUiListener or
 * AuthListener, which send the new id to AuthBindingPresenter; a successful bind in
 * authBindingData triggers another info request so the buttons refresh. Phone binding is handed to
 * BoundPhoneActivity, and a WeChat tap sets a shared flag and sends an auth request.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.quanenix.social.Social;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.common.Constant;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.BoundInfoBean;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.AuthBindingPresenter;
import com.bridazo.yanyuan.mvp.presenter.BindingInfoPresenter;
import com.bridazo.yanyuan.mvp.view.AuthBindingView;
import com.bridazo.yanyuan.mvp.view.BindingInfoView;
import com.bridazo.yanyuan.util.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BoundAcoundActivity extends BaseActivity implements AuthBindingView, BindingInfoView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_bound_phone)
    RelativeLayout ll_bound_phone;
    @BindView(R.id.ll_bound_qq)
    RelativeLayout ll_bound_qq;
    @BindView(R.id.ll_bound_wx)
    RelativeLayout ll_bound_wx;
    @BindView(R.id.ll_bound_wb)
    RelativeLayout ll_bound_wb;
    @BindView(R.id.tv_bound_wb)
    TextView tv_bound_wb;
    @BindView(R.id.tv_bound_phone)
    TextView tv_bound_phone;
    @BindView(R.id.tv_bound_QQ)
    TextView tv_bound_QQ;
    @BindView(R.id.tv_bound_wx)
    TextView tv_bound_wx;
    @BindView(R.id.tv_bound_phone_num)
    TextView tv_bound_phone_num;
    /**
     * Session code read from SPUtils in findViewById; it is sent with every presenter request and
     * passed on to BoundPhoneActivity.
     */
    private String access_code;
    private AuthBindingPresenter presenter;
    private String phonenumber;
    private BindingInfoPresenter bindingInfoPresenter;
    /**
     * Bound ids from the latest getBindingInfo reply, where an empty or null value means that
     * method is not bound; weiboopenid is also written by AuthListener just before its bind
     * request.
     */
    private String qqopenid;
    private String weiboopenid;
    private String weixinopenid;
    private String userid;
    private Tencent mTencent;
    /**
     * Which SDK login is in flight: 2 for QQ, 4 for Weibo. It is set on tap and read by
     * onActivityResult to choose which SDK gets the result; any other value leaves the result
     * unhandled.
     */
    private int type;
    private SsoHandler mSsoHandler;
    private IWXAPI mWxApi ;
    private AuthInfo mAuthInfo;
    private UserInfoEntity userInfoEntity;

    @OnClick({R.id.iv_back, R.id.tv_bound_wb, R.id.tv_bound_phone, R.id.tv_bound_QQ, R.id.tv_bound_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_bound_wb:
                // type is set before the SSO starts so that the returning activity result is
                // routed to mSsoHandler and not to the QQ listener.
                type = 4;
                mSsoHandler.authorizeClientSso(new AuthListener());
                break;//微博
            case R.id.tv_bound_phone:
                // userid and access_code go in as extras because BoundPhoneActivity reads them
                // from its intent, not from SPUtils.
                Intent intent = new Intent(this, BoundPhoneActivity.class);
                intent.putExtra("userid", userid);
                intent.putExtra("access_code", access_code);
                startActivity(intent);
                break;//手机
            case R.id.tv_bound_QQ:
                type = 2;
                mTencent.login(this, "all", new BaseUiListener());
                break;//QQ
            case R.id.tv_bound_wx:
                // Without an installed client no request is sent and only a toast is shown.
                if (!mWxApi.isWXAppInstalled()) {
                    showToast("您还未安装微信客户端");
                    return;
                }
                // Sets the shared Constant.WXBOUND flag before sending the auth request; type is
                // left unchanged here, so onActivityResult does not handle a WeChat result.
                Constant.WXBOUND = "wxbound";
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "diandi_wx_login";
                mWxApi.sendReq(req);
                break;//微信
        }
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_bound_acound);
    }

    @Override
    protected void findViewById() {
        tvTitle.setText("账号绑定");
        presenter = new AuthBindingPresenter(this);
        bindingInfoPresenter = new BindingInfoPresenter(this);

        // Precondition: SPUtils must hold a user_info JSON string, because Gson yields null for an
        // empty one and userInfoEntity is used below without a null check.
        Gson gson = new Gson();
        String user_info = (String) SPUtils.get(this, "user_info", "");
        access_code = (String) SPUtils.get(this, "access_code", "");
        userInfoEntity = gson.fromJson(user_info, UserInfoEntity.class);
        userid = userInfoEntity.getUserid();
        // The stored number is shown in the label right away, before the binding info request
        // returns; an empty number leaves the label's layout text.
        if (!TextUtils.isEmpty(userInfoEntity.getPhonenumber())) {
            tv_bound_phone_num.setText("绑定手机号码(" + userInfoEntity.getPhonenumber() + ")");
        }

        initWx();
        initWB();
        initQQ();
    }

    private void initQQ() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
    }

    private void initWx() {
        // Registers the app id with the WeChat client so that the sendReq in onViewClicked is
        // accepted.
        mWxApi = WXAPIFactory.createWXAPI(this, Social.getWeixinId(), true);
        mWxApi.registerApp(Social.getWeixinId());
    }

    private void initWB() {
        Log.i("===1", Social.getWeiboAppKey() + ">>" + Social.getWeiboRedirectUrl() + ">>" + Social.getWeiboScope());
        mAuthInfo = new AuthInfo(this, Social.getWeiboAppKey(), Social.getWeiboRedirectUrl(), Social.getWeiboScope());
        // mSsoHandler must exist before any Weibo tap, and the same instance finishes the SSO in
        // onActivityResult.
        mSsoHandler = new SsoHandler(this, mAuthInfo);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected Context getActivityContext() {
        return null;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from BoundPhoneActivity, so a phone bound
        // there shows up without a manual refresh.
        bindingInfoPresenter.getDataResults(userid, access_code);
    }

    @Override
    public void authBindingData(BaseBean baseBean) {
        // A successful bind is not shown directly: the bindings are fetched again and setBoundView
        // redraws from the server's data. Any other success value shows the server's error
        // message.
        if ("1".equals(baseBean.getSuccess())) {
            bindingInfoPresenter.getDataResults(userid, access_code);
        } else {
            showToast(baseBean.getErrmsg());
        }
    }


    //登录授权回调
    class BaseUiListener implements IUiListener {

        /**
         * Receives the QQ login result as a JSONObject. The success toast appears before parsing;
         * the openid, token and expiry are stored on mTencent, and the openid is sent with bind
         * type "2". A missing key throws JSONException, which is only printed, so no bind request
         * is made.
         */
        @Override
        public void onComplete(Object response) {
            Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();
            //登录成功的回调
            try {
                String qq_openid = ((JSONObject) response).getString("openid");
                mTencent.setOpenId(qq_openid);
                String qq_access_token = ((JSONObject) response).getString("access_token");
                String qq_expires_in = ((JSONObject) response).getString("expires_in");
                mTencent.setAccessToken(qq_access_token, qq_expires_in);
                presenter.getDataResults(userid, "2", access_code, "", "", qq_openid);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(getApplicationContext(), "onError", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            //登录取消的回调
            Toast.makeText(getApplicationContext(), "onCancel", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the SDK whose login was last started gets the result; for example, after a QQ tap
        // type is 2 and the data goes to Tencent with a fresh BaseUiListener, whose onComplete
        // then sends the bind request.
        if (type == 2) {
            Tencent.onActivityResultData(requestCode, resultCode, data, new BaseUiListener());
            if (requestCode == 10100 && resultCode == 11101) {
                Tencent.handleResultData(data, new BaseUiListener());
            }
        } else if (type == 4) {
            if (mSsoHandler != null) {
                mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
            }

        }
    }

    /**
     * Weibo SSO callback. A valid session's uid becomes weiboopenid and is sent with bind type
     * "4"; an invalid session sends no request and shows nothing.
     */
    class AuthListener implements WeiboAuthListener {
        @Override
        public void onComplete(Bundle values) {
            //微博授权成功的回调
            Oauth2AccessToken accessToken = Oauth2AccessToken.parseAccessToken(values);
            String phoneNum = accessToken.getPhoneNum();
            if (accessToken.isSessionValid()) {
                weiboopenid = accessToken.getUid();
                presenter.getDataResults(userid, "4", access_code, "", "", weiboopenid);
            } else {
                String code = values.getString("code");

            }
        }

        @Override
        public void onCancel() {
            showToast("授权取消");
        }

        @Override
        public void onWeiboException(WeiboException e) {
            showToast("授权异常");
        }
    }


    @Override
    public void getBindingInfo(BaseBean<BoundInfoBean> boundInfoBeanBaseBean) {

        // Only a success value of "1" updates the fields; on failure the buttons keep their
        // previous state.
        if ("1".equals(boundInfoBeanBaseBean.getSuccess())) {
            BoundInfoBean result = boundInfoBeanBaseBean.getResult();
            phonenumber = result.getPhonenumber();
            qqopenid = result.getQqopenid();
            weiboopenid = result.getWeiboopenid();
            weixinopenid = result.getWeixinopenid();
            setBoundView();
        }
    }


    /**
     * Each of the four rows follows the same rule: a non-empty id selects the button, sets its
     * text to 已绑定 and disables clicks. An empty id only clears the selection, so text and
     * clickability set earlier stay as they were until the layout is loaded again.
     */
    public void setBoundView() {
        if (!TextUtils.isEmpty(phonenumber)) {
            tv_bound_phone.setSelected(true);
            tv_bound_phone.setText("已绑定");
            tv_bound_phone.setClickable(false);
        } else {
            tv_bound_phone.setSelected(false);
        }
        if (!TextUtils.isEmpty(qqopenid)) {
            tv_bound_QQ.setSelected(true);
            tv_bound_QQ.setText("已绑定");
            tv_bound_QQ.setClickable(false);
        } else {
            tv_bound_QQ.setSelected(false);
        }
        if (!TextUtils.isEmpty(weiboopenid)) {
            tv_bound_wb.setSelected(true);
            tv_bound_wb.setText("已绑定");
            tv_bound_wb.setClickable(false);
        } else {
            tv_bound_wb.setSelected(false);
        }
        if (!TextUtils.isEmpty(weixinopenid)) {
            tv_bound_wx.setSelected(true);
            tv_bound_wx.setText("已绑定");
            tv_bound_wx.setClickable(false);
        } else {
            tv_bound_wx.setSelected(false);
        }
    }
}
