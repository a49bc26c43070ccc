/*
 * Receives WeChat SDK callbacks and routes them to either a share result or a login/bind flow. For
 * a successful authorization, it exchanges the returned code for an access token and then fetches
 * the WeChat profile. Depending on Constant.WXBOUND, it then either checks registration status by
 * openid or binds the openid to the user stored in shared preferences. The registration check
 * leads either to the registration screen or to a direct login. That login's result is saved to
 * shared preferences, and the app then either connects to RongIM or posts a ConnectEvent.
 */
package com.bridazo.yanyuan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quanenix.social.Social;
import com.quanenix.social.auth.WeiXinAuth;
import com.quanenix.social.share.WeixinShare;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.common.Constant;
import com.bridazo.yanyuan.data.wx.MyHttpBiz;
import com.bridazo.yanyuan.data.wx.MyResponse;
import com.bridazo.yanyuan.data.wx.OnOkHttpListener;
import com.bridazo.yanyuan.mvp.activity.RegistInfoNewActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.ConnectEvent;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.entity.UserInfoResults;
import com.bridazo.yanyuan.mvp.presenter.AuthBindingPresenter;
import com.bridazo.yanyuan.mvp.presenter.CheckRegStatusPresenter;
import com.bridazo.yanyuan.mvp.presenter.UserLoginIfoPresenter;
import com.bridazo.yanyuan.mvp.view.AuthBindingView;
import com.bridazo.yanyuan.mvp.view.CheckRegStatusView;
import com.bridazo.yanyuan.mvp.view.YwPortalUserLoginView;
import com.bridazo.yanyuan.util.RxBus;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.util.ToolsUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler, OnOkHttpListener
        , AuthBindingView,CheckRegStatusView, YwPortalUserLoginView {
    /**
     * Request codes passed to MyHttpBiz and read back as response.requestCode, so onMyResponse can
     * tell the token exchange apart from the profile fetch.
     */
    public static final int CODE_AUTH = 1;
    public static final int CODE_USER_INFO = 2;

    private IWXAPI api;
    public MyHttpBiz mHttpBiz;
    private AuthBindingPresenter presenter;
    private UserInfoEntity userInfoEntity;
    /**
     * userid and access_code are loaded from preferences in onCreate and are used only for
     * binding; openidString keeps the profile's openid for checkStatus.
     */
    private String userid,access_code,openidString;
    private CheckRegStatusPresenter statusPresenter;
    private UserLoginIfoPresenter userLoginIfoPresenter;
    private boolean isFromLogin;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // handleIntent parses the intent WeChat launched this activity with and reports the result
        // to onReq or onResp on this handler.
        api = WXAPIFactory.createWXAPI(this, Social.getWeixinId(),
                false);
        int shareKey = getIntent().getIntExtra("key",0);
        api.handleIntent(getIntent(), this);
        Log.i("hell",""+shareKey);
        statusPresenter = new CheckRegStatusPresenter(this);
        Gson gson = new Gson();
        // Reads the saved login under the same keys ywportalUserLogin writes; if parsing yields no
        // entity, userid stays null.
        String userInfo = (String) SPUtils.get(this,"user_info","");
        access_code = (String) SPUtils.get(this,"access_code","");
        userInfoEntity = gson.fromJson(userInfo,UserInfoEntity.class);
        if(userInfoEntity != null){
            userid = userInfoEntity.getUserid();

        }
        presenter = new AuthBindingPresenter(this);
        userLoginIfoPresenter = new UserLoginIfoPresenter(this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        //由对应的方法判断是分享回调还是登录授权
        if (resp instanceof SendAuth.Resp) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    WeiXinAuth.setErrorCallBack(resp.errStr);
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    WeiXinAuth.setCancelCallBack();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // Created only on the first successful auth; onMyResponse reuses this instance
                    // for the follow-up profile request.
                    if (mHttpBiz == null) {
                        mHttpBiz = new MyHttpBiz();
                    }

                    // First step: sends the app id, secret and one-time code, and the reply comes
                    // back to onMyResponse tagged CODE_AUTH.
                    mHttpBiz.doGet(CODE_AUTH,
                            Social.getWeixinId(),
                            Social.getWeixinSecret(),
                            ((SendAuth.Resp) resp).code,
                            this);

                    Log.i("==wx", resp.errCode + ">>" + resp.openId + ">>" + ((SendAuth.Resp) resp).openId);
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                // Communication errors, unsupported requests and any unlisted code are all
                // reported to WeiXinAuth as errors, using the SDK's error string.
                default:
                    WeiXinAuth.setErrorCallBack(resp.errStr);
                    break;
            }

        } else {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    WeixinShare.callbackShareFail(getString(R.string.share_cancel));
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    WeixinShare.callbackShareOk();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                case BaseResp.ErrCode.ERR_COMM:
                case BaseResp.ErrCode.ERR_SENT_FAILED:
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                // Denied, communication, send-failure, unsupported and unknown codes all become a
                // share failure carrying the SDK's error string.
                default:
                    WeixinShare.callbackShareFail(resp.errStr);
                    break;
            }
        }
        // Reached for every response, including the successful auth path, immediately after the
        // token request has been started.
        finish();
    }

    @Override
    public void onMyResponse(MyResponse response) {
        // On a network or server failure, the message is shown and the activity closes without
        // continuing the login flow.
        if (!response.isResponseOk()) {
            //加载失败
            Toast.makeText(this, response.errorMsg, Toast.LENGTH_SHORT).show();
            finish();
            return ;
        }

        try {
            JSONObject json = new JSONObject(response.data);
            // This is read before the switch, so both the token reply and the profile reply must
            // contain openid, or the JSONException branch runs.
            String openId = json.getString("openid");

            switch (response.requestCode) {
                case CODE_AUTH:
                    String access_token = json.getString("access_token");
                    String refresh_token = json.getString("refresh_token");
                    // Second step: fetches the profile with the new token and openid, and the
                    // reply returns here tagged CODE_USER_INFO.
                    mHttpBiz.doGet(CODE_USER_INFO, access_token, openId, this);
                    break;
                case CODE_USER_INFO:
                    String nickname = json.getString("nickname");
                    String headimgurl = json.getString("headimgurl");
                    String sex = json.getString("sex");
                    // Stored because checkStatus needs the openid once the registration check
                    // reports back.
                    openidString = openId;

                    //这里是微信登录
                    if(Constant.WXBOUND!= null && "wxlogin".equals(Constant.WXBOUND)){
                        // Registration check by openid with type "3"; the answer arrives in
                        // checkStatus.
                        statusPresenter.getDataResults("3","",openId);
                    }else if("wxbound".equals(Constant.WXBOUND)){
                        //这里是微信绑定
                        presenter.getDataResults(userid,"3",access_code,"","",openId);
                        finish();
                    }
                    break;
                default:
                    break;
            }

        } catch (JSONException e) {
            //解析失败（如微信返回错误）时提示并关闭
            Toast.makeText(this, "微信授权失败", Toast.LENGTH_SHORT).show();
            finish();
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
    public void authBindingData(BaseBean bean) {
        if("1".equals(bean.getSuccess())){
            Log.i("===wx","绑定成功");
        }else{
            Log.i("===wx","绑定失败");
        }
    }

    @Override
    public void checkStatus(BaseBean bean) {
        String deviceIdString = ToolsUtil.getDeviceId(this);
        // A success flag of "1" sends the user to RegistInfoNewActivity with the openid and type
        // "3"; any other answer logs in with the device id and openid, and that result is reported
        // to ywportalUserLogin.
        if("1".equals(bean.getSuccess())){
            Intent intent = new Intent(this, RegistInfoNewActivity.class);
            intent.putExtra("openid",openidString);
            intent.putExtra("type","3");
            startActivity(intent);
            finish();
        }else{
            userLoginIfoPresenter.getDataResults("",deviceIdString,"","3",openidString);
        }
    }
    @Override
    public void ywportalUserLogin(BaseBean<UserInfoResults> bean) {
        if ("1".equals(bean.getSuccess())) {
            Gson gson = new Gson();
            String userInfo = gson.toJson(bean.getResult().getUser_info());
            // Saves the access code and user info under the keys onCreate reads, so later launches
            // pick up this login.
            SPUtils.put(this, "access_code", bean.getResult().getAccess_code());
            SPUtils.put(this, "user_info", userInfo);
            // Serializing user_info to JSON and parsing it back turns it into a UserInfoEntity for
            // the fields below.
            UserInfoEntity userInfoEntity = gson.fromJson(userInfo, UserInfoEntity.class);
            String accessCodeS = bean.getResult().getAccess_code();
            String nickname = userInfoEntity.getNickname();
            String portraiturl = userInfoEntity.getPortraiturl();
            String userid = userInfoEntity.getUserid();
            //登录成功后，判断是否已经获取rongyun token，若已获取则连接
            if (!TextUtils.isEmpty(bean.getResult().getUser_info().getRytoken()) && !"null".equals(bean.getResult().getUser_info().getRytoken())) {
                connect(bean.getResult().getUser_info().getRytoken());
            } else {
                //rong token 为空
                ConnectEvent event = new ConnectEvent(accessCodeS, nickname, userid, portraiturl);
                RxBus.getInstance().post(event);
            }

            finish();
        } else {
            // On a failed login, the server's error message is shown and the activity stays open.
            Toast.makeText(this,bean.getErrmsg(),Toast.LENGTH_SHORT).show();
        }
    }

    //连接融云
    private void connect(String token) {
        // The callback only logs each outcome; finish() is called right after connect returns, so
        // nothing here affects the login result.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.d("TelLoginActivity", "--onTokenIncorrect");
            }

            @Override
            public void onSuccess(String userId) {

                Log.d("TelLoginActivity", "--onSuccess" + userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

                Log.d("TelLoginActivity", "--onError" + errorCode);
            }
        });
    }
}
