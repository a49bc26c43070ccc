/*
 * Second step of phone login: it shows the phone number passed as "telNum", takes the code the
 * user types and logs in through UserLoginIfoPresenter. On success ywportalUserLogin stores
 * "access_code" and the "user_info" JSON in SPUtils, where other screens read them back. It then
 * calls connect with the user's token, or posts a ConnectEvent when there is none. Finally it asks
 * RandonInfoPresenter for its data, returns result code 4 to the caller and closes. The
 * recover-password link forwards the same number to RecoverPwdActivity.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.ConnectEvent;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.entity.UserInfoResults;
import com.bridazo.yanyuan.mvp.presenter.RandonInfoPresenter;
import com.bridazo.yanyuan.mvp.presenter.UserLoginIfoPresenter;
import com.bridazo.yanyuan.mvp.view.RandonInfoView;
import com.bridazo.yanyuan.mvp.view.YwPortalUserLoginView;
import com.bridazo.yanyuan.util.RxBus;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.util.ToolsUtil;

public class TelLoginActivity extends BaseActivity implements YwPortalUserLoginView, RandonInfoView {
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_use_tel)
    TextView tv_use_tel;
    @BindView(R.id.et_login_pwd)
    EditText et_login_pwd;
    @BindView(R.id.iv_login_next)
    ImageView iv_login_next;
    @BindView(R.id.tv_pwd_back)
    TextView tv_pwd_back;
    private String tel;
    private UserLoginIfoPresenter userLoginIfoPresenter;
    /**
     * Sent unchanged with every login request, together with the empty openid.
     */
    private String type = "1";
    private String openid = "";
    private RandonInfoPresenter randonInfoPresenter;

    @OnClick(R.id.iv_cancel)
    void onImageViewCancelClick(){
        finish();
    }

    @OnClick(R.id.tv_cancel)
    void onTextViewCancelClick(){
        finish();
    }

    @OnClick(R.id.iv_login_next)
    void onNextClick(){
        // The input is trimmed, so input of only spaces counts as empty and shows the prompt
        // instead of sending a request.
        String s = et_login_pwd.getText().toString().trim();
        String device_id = ToolsUtil.getDeviceId(this);
        if (!TextUtils.isEmpty(s)) {
            userLoginIfoPresenter.getDataResults(tel, device_id, s, type, openid);
        } else {
            showToast("请输入验证码");
        }
    }

    @OnClick(R.id.tv_pwd_back)
    void onRecoverPwdClick(){
        Intent intent = new Intent(this,RecoverPwdActivity.class);
        intent.putExtra("mtel", tel);
        startActivity(intent);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_tel_login);
    }

    @Override
    protected void findViewById() {
        userLoginIfoPresenter = new UserLoginIfoPresenter(this);
        randonInfoPresenter=new RandonInfoPresenter(this);
        // setFlags replaces all of the paint's flags with the underline flag alone.
        tv_pwd_back.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tel = getIntent().getStringExtra("telNum");
        // If the extra is missing, tel is null and String.format prints it as "null".
        tv_use_tel.setText(String.format(getString(R.string.text_tel_ped_tip2), tel));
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
    public void ywportalUserLogin(BaseBean<UserInfoResults> data) {
        if ("1".equals(data.getSuccess())) {
            Gson gson = new Gson();
            // Round-trips user_info through JSON to get a UserInfoEntity; the same string s is
            // what gets stored under "user_info".
            String s = gson.toJson(data.getResult().getUser_info());
            UserInfoEntity userInfoEntity = gson.fromJson(s, UserInfoEntity.class);
            String access_code = data.getResult().getAccess_code();
            SPUtils.put(this, "access_code", access_code);
            SPUtils.put(this, "user_info", s);
//            判断用户融云服务器连接情况
            String nickname = userInfoEntity.getNickname();
            String portraiturl = userInfoEntity.getPortraiturl();
            String userid=userInfoEntity.getUserid();
            // A token that is empty or the literal text "null" counts as missing, and the
            // ConnectEvent hands access_code, nickname, userid and portrait url to whoever listens
            // on RxBus; otherwise connect is called with the token directly.
            if (TextUtils.isEmpty(data.getResult().getUser_info().getRytoken()) || "null".equals(data.getResult().getUser_info().getRytoken())) {
//                未连接融云
                RxBus.getInstance().post(new ConnectEvent(access_code, nickname, userid, portraiturl));
                Log.i("login1", "unconnect");
            } else {
                connect(data.getResult().getUser_info().getRytoken());
            }
            // The request is only sent here; the activity finishes right after, and randonInfo
            // only logs a success.
            randonInfoPresenter.getDataResults(access_code,userid);
            SPUtils.put(this, "access_code", data.getResult().getAccess_code());
            SPUtils.put(this, "user_info", s);
            // The caller gets result code 4 only on a successful login; a failed login shows the
            // server's error text and the screen stays open.
            setResult(4);
            finish();
        } else {
            showToast(data.getErrmsg());
        }

    }

    @Override
    public void randonInfo(BaseBean data) {
        if("1".equals(data.getSuccess())){
            Log.i("===tel","randonInfo");
        }

    }

}
