/*
 * Runs the sign-in screen. A typed phone number is checked with the server; a verification code is
 * then requested, and the user goes to TelLoginActivity if the number is registered or to
 * RegsiterActivity if it is new. The QQ button signs in through the Tencent SDK and asks the
 * server whether that openid is registered, then either opens RegistInfoNewActivity or logs in and
 * saves the session. The WeChat button only sends an authorization request and closes. Presenter
 * callbacks drive each step, so fields set in one step, such as isNewUser, loginType, type and
 * openidString, are read in the next.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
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
import com.bridazo.yanyuan.mvp.entity.CheckPhoneNumberResults;
import com.bridazo.yanyuan.mvp.entity.ConnectEvent;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.entity.UserInfoResults;
import com.bridazo.yanyuan.mvp.entity.YzmEntity;
import com.bridazo.yanyuan.mvp.presenter.CheckPhoneNumberPresenter;
import com.bridazo.yanyuan.mvp.presenter.CheckRegStatusPresenter;
import com.bridazo.yanyuan.mvp.presenter.SendYZMPresenter;
import com.bridazo.yanyuan.mvp.presenter.UserLoginIfoPresenter;
import com.bridazo.yanyuan.mvp.view.CheckPhoneNumberView;
import com.bridazo.yanyuan.mvp.view.CheckRegStatusView;
import com.bridazo.yanyuan.mvp.view.YwPortalUserLoginView;
import com.bridazo.yanyuan.util.RxBus;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.util.ToolsUtil;

import org.json.JSONException;
import org.json.JSONObject;

//登陆界面
public class LoginActivity extends BaseActivity implements CheckPhoneNumberView, CheckRegStatusView, YwPortalUserLoginView {

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;//关闭界面

    @BindView(R.id.et_tel_num)
    EditText et_tel_num;//输入手机号

    @BindView(R.id.iv_login_next)
    ImageView iv_login_next;//跳转按钮

    @BindView(R.id.tv_user_protocol)
    TextView tv_user_protocol;//用户协议

    @BindView(R.id.ll_login_qq)
    LinearLayout ll_login_qq;

    @BindView(R.id.ll_login_wx)
    LinearLayout ll_login_wx;

    /**
     * Each presenter is created in findViewById with this activity as its view, and answers
     * through the view callbacks further down.
     */
    private CheckPhoneNumberPresenter checkPhoneNumberPresenter;
    private SendYZMPresenter sendYZMPresenter;
    private CheckRegStatusPresenter checkRegStatusPresenter;
    private UserLoginIfoPresenter userLoginIfoPresenter;

    /**
     * Set by checkPhoneNumber and read by sendCode to choose the next screen.
     */
    private boolean isNewUser = false;

    /**
     * Code-request type sent by checkPhoneNumber: "1" for a registered number, "2" otherwise.
     */
    private String loginType ;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void findViewById() {
        checkPhoneNumberPresenter = new CheckPhoneNumberPresenter(this);
        sendYZMPresenter = new SendYZMPresenter(this);
        checkRegStatusPresenter = new CheckRegStatusPresenter(this);
        userLoginIfoPresenter = new UserLoginIfoPresenter(this);
        initQQ();
        initWx();
    }

    @Override
    protected void setListener() {
        et_tel_num.addTextChangedListener(watcher);
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClick() {
        // overridePendingTransition applies only when called right after finish, so these two
        // lines keep this order.
        finish();
        overridePendingTransition(R.anim.activity_open, R.anim.activity_close);
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("onTextChanged", s.toString());

            // Only a one-character entry is tested: if it is not "1", substring(0, 0) gives "" and
            // the field is cleared. For example, typing "5" empties the field and shows the toast.
            // The setText call fires this watcher again, but at length 0 nothing happens.
            if (s.length() == 1 && !"1".equals(s.toString())) {
                String str = s.toString().substring(0, s.length() - 1);

                et_tel_num.setText(str);
                Toast.makeText(LoginActivity.this, "手机号必须以1开头", Toast.LENGTH_SHORT).show();
            }


        }
    };

    //点击qq登陆
    private Tencent mTencent; // 用于QQ登录的Tencent实例
    /**
     * Login channel passed to the server with the openid: "2" for QQ, "3" for WeChat. The click
     * handlers set it and checkStatus reads it.
     */
    private String type ;
 /**
  * openid from the last QQ login, saved in onComplete and read by checkStatus.
  */
 private String openidString;
    private void initQQ() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
    }
    @OnClick(R.id.ll_login_qq)
    void onQQClick() {
        type = "2";

        // The SDK result comes back through onActivityResult, which hands it to a new
        // LoginUiListener whose onComplete continues the flow.
        mTencent.login(this, "login", new LoginUiListener());

    }

    private IWXAPI mWxApi;

    private void initWx() {
        //实例化
        mWxApi = WXAPIFactory.createWXAPI(this, Social.getWeixinId(), true);
        // The WeChat SDK needs the app registered before onWxClick can call sendReq.
        mWxApi.registerApp(Social.getWeixinId());
    }

    //点击微信登陆
    @OnClick(R.id.ll_login_wx)
    void onWxClick() {
        type = "3";
        if (!mWxApi.isWXAppInstalled()) {
            showToast("您还未安装微信客户端");
            return;
        }

        // Sets the shared static Constant.WXBOUND before sending. This activity finishes right
        // after, so it never receives the WeChat reply itself.
        Constant.WXBOUND = "wxlogin";
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "diandi_wx_login";
        mWxApi.sendReq(req);
        finish();
    }

    //点击下一步
    @OnClick(R.id.iv_login_next)
    void onNextClick() {
        String telNum = et_tel_num.getText().toString().trim();
        // Only the length is checked here: exactly 11 characters after trim. A 10-digit entry gets
        // the toast and no request is made.
        if (telNum.length() == 11) {

            checkPhoneNumberPresenter.getDataResults(telNum);

        } else {
            Toast.makeText(LoginActivity.this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
        }

    }

    //点击用户协议
    @OnClick(R.id.tv_user_protocol)
    void onClickProtocol() {
        Intent intent = new Intent(this, ShowWebActivity.class);
        intent.putExtra("openType", 3);

        startActivity(intent);
    }


    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
    }

    @Override
    public void showLoadFailMsg() {
        hideLoadingDialog();
    }

    @Override
    public void checkPhoneNumber(CheckPhoneNumberResults  results) {

        String success = results.getSuccess();
        String telNum = et_tel_num.getText().toString().trim();
        String deviceId = ToolsUtil.getDeviceId(this);
        // A number counts as registered only when success is "0" and errmsg is exactly the
        // already-registered text. Any other answer, including a different error, is treated as a
        // new user with loginType "2".
        if("0".equals(success)&&"手机号已经被注册".equals(results.getErrmsg())){
            isNewUser = false;
            loginType="1";
        }else {
            isNewUser = true;
            loginType="2";
        }
        // A code is requested in both cases; sendCode then picks the screen from isNewUser.
        sendYZMPresenter.getDataResults(loginType, telNum, deviceId);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void sendCode(BaseBean<YzmEntity> results) {
    // A new user needs the code to register, so a code that was not sent keeps them here; a
    // registered user can still sign in with the password.
    if (isNewUser && !"1".equals(results.getSuccess())) {
        showToast(results.getErrmsg());
        return;
    }

     String telNum = et_tel_num.getText().toString();

    if(!isNewUser){
        Intent intent = new Intent(this, TelLoginActivity.class);
        intent.putExtra("telNum", telNum);
        // Request code 0 lets onActivityResult close this screen as well when TelLoginActivity
        // returns result code 4.
        startActivityForResult(intent,0);

    }else {
        Intent intent = new Intent(this, RegsiterActivity.class);
        intent.putExtra("telNum", telNum);
        intent.putExtra("isNewUser",isNewUser);
        startActivity(intent);
    }

    }


    /**
     * QQ登录
     *
     */
    class LoginUiListener implements IUiListener {

        /**
         * Reads openid, access_token and expires_in from the response JSON and stores them on
         * mTencent, then asks the server whether the openid is registered; the answer arrives in
         * checkStatus. If a key is missing, a JSONException is thrown and only printed, and the
         * flow stops there.
         */
        @Override
        public void onComplete(Object response) {
            Toast.makeText(getApplicationContext(), "登录成功", Toast.LENGTH_SHORT).show();
            try {
                openidString = ((JSONObject) response).getString("openid");
                mTencent.setOpenId(openidString);
                mTencent.setAccessToken(((JSONObject) response).getString("access_token"), ((JSONObject) response).getString("expires_in"));


              checkRegStatusPresenter.getDataResults("2","",openidString);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError e) {
            Toast.makeText(getApplicationContext(), "onError", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is offered to the Tencent SDK first, so a QQ login returning here reaches a
        // LoginUiListener. The switch below then handles this screen's own request codes.
        Tencent.onActivityResultData(requestCode, resultCode, data, new LoginUiListener());

        switch (requestCode) {
           case 0:
                if (4==resultCode) {
                    finish();
                }
                 break;
            case 10100:
                if (resultCode == 11101) {
                    Tencent.handleResultData(data, new LoginUiListener());

                }
                break;

            default:
                break;
        }
    }


    @Override
    protected Context getActivityContext() {
        return null;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void checkStatus(BaseBean results) {
        String deviceId = ToolsUtil.getDeviceId(this);
        // On success "1", the QQ user goes to RegistInfoNewActivity with the openid and type, and
        // this screen closes. Any other answer logs in directly with type and openid, leaving the
        // other text arguments empty.
        if ("1".equals(results.getSuccess())) {
            Intent intent = new Intent(this, RegistInfoNewActivity.class);
            intent.putExtra("openid", openidString);
            intent.putExtra("type",type);
            startActivity(intent);
            finish();
        } else {

            userLoginIfoPresenter.getDataResults("",deviceId,"",type,openidString);
        }

    }

    @Override
    public void ywportalUserLogin(BaseBean<UserInfoResults> results) {
        // The result's user_info is written to JSON and read back as UserInfoEntity, so the saved
        // "user_info" string and the parsed fields come from the same JSON. access_code, user_info
        // and rytoken are saved with SPUtils before any connect step.
        if("1".equals(results.getSuccess())){

            //使用GSON解析
            Gson gson = new Gson();

            String user_info = gson.toJson(results.getResult().getUser_info());

            UserInfoEntity userInfoEntity = gson.fromJson(user_info, UserInfoEntity.class);

            String rytoken = userInfoEntity.getRytoken();

            String access_code = results.getResult().getAccess_code();

            SPUtils.put(this, "access_code", access_code);
            SPUtils.put(this, "user_info", user_info);
            SPUtils.put(this, "rytoken", rytoken);

            String nickname = userInfoEntity.getNickname();
            String portraiturl = userInfoEntity.getPortraiturl();
            String userid = userInfoEntity.getUserid();

            // A rytoken that is empty or the literal text "null" counts as absent. In that case a
            // ConnectEvent is posted on RxBus instead of calling connect. Either way, the screen
            // finishes afterwards.
            if (TextUtils.isEmpty(results.getResult().getUser_info().getRytoken()) || "null".equals(results.getResult().getUser_info().getRytoken())) {
                //发送连接事件
                RxBus.getInstance().post(new ConnectEvent(access_code, nickname, userid, portraiturl));

                Log.i("login1", "unconnect");
            } else {
                //连接融云处理
                Log.i("login1", "connect");
                connect(results.getResult().getUser_info().getRytoken());

            }


            finish();

        }else {
            showToast(results.getErrmsg());
        }
    }
}
