/*
 * Screen for the phone registration step. It shows the number passed in as the "telNum" extra and
 * takes the verification code the user types. It sends that code with the number to
 * CheckYzmPresenter, which answers through checkYzm. On a "1" success value checkYzm forwards the
 * number and code to RegistInfoNewActivity and closes this screen; otherwise it shows the server's
 * error text. ywportalUserLogin stores the returned access code and JSON user info with SPUtils,
 * connects when a token is present, and finishes with result code 4. mTel is filled in
 * findViewById and is read by the click handler and both callbacks.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.entity.UserInfoResults;
import com.bridazo.yanyuan.mvp.presenter.CheckYzmPresenter;
import com.bridazo.yanyuan.mvp.presenter.UserLoginIfoPresenter;
import com.bridazo.yanyuan.mvp.view.CheckYzmView;
import com.bridazo.yanyuan.mvp.view.YwPortalUserLoginView;
import com.bridazo.yanyuan.util.SPUtils;

/*
 * 注册页面
 */
public class RegsiterActivity extends BaseActivity implements CheckYzmView, YwPortalUserLoginView {
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    @BindView(R.id.iv_login_next)
    ImageView iv_login_next;
    @BindView(R.id.tv_use_tel)
    TextView tv_use_tel;
    @BindView(R.id.et_yzm)
    EditText et_yzm;
    @BindView(R.id.et_login_pwd)
    EditText et_login_pwd;
    /**
     * mTel is read from the intent once and reused by the check request and the next screen. mYzm
     * is refreshed on each Next click, so checkYzm forwards the code that was last sent.
     */
    private String mTel, mYzm, mPwd;
    private boolean isNewUser;
    private CheckYzmPresenter checkYzmPresenter;
    private UserLoginIfoPresenter userLoginIfoPresenter;

    @OnClick(R.id.tv_cancel)
        // 取消
    void onTextViewCancelClick() {
        finish();
    }

    @OnClick(R.id.iv_cancel)
        // 取消
    void onImageViewCancelClick() {
        finish();
    }

    /*
     **校验验证码
     */
    @OnClick(R.id.iv_login_next)
    void onNextClick() {
        // Trimming makes a code of only spaces count as empty, which shows the prompt instead of
        // calling the server.
        mYzm = et_yzm.getText().toString().trim();

        if (!TextUtils.isEmpty(mYzm)) {
            // The result does not come back here; it arrives later in checkYzm.
            checkYzmPresenter.getDataResults("1", mTel, mYzm);
        } else {
            showToast("请输入验证码");
        }
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_tel_register);
    }

    @Override
    protected void findViewById() {
        // Without a "telNum" extra mTel is null, and both the tip text and the check request carry
        // that null.
        mTel = getIntent().getStringExtra("telNum");
        isNewUser = getIntent().getBooleanExtra("isNewUser", false);
        tv_use_tel.setText(String.format(getString(R.string.text_register_tips), mTel));
        // Both presenters receive this activity, which implements CheckYzmView and
        // YwPortalUserLoginView.
        checkYzmPresenter = new CheckYzmPresenter(this);
        userLoginIfoPresenter = new UserLoginIfoPresenter(this);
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
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
    }

    @Override
    public void showLoadFailMsg() {
        // A failed load only dismisses the dialog; no message is shown here.
        hideLoadingDialog();
    }

    /*
     **验证码校验结果
     */
    @Override
    public void checkYzm(BaseResults baseResults) {
        // Success is the string "1". Because equals is called on the literal, any other value,
        // including null, takes the error branch.
        if ("1".equals(baseResults.getSuccess())) {
            Intent intent = new Intent(this, RegistInfoNewActivity.class);
            intent.putExtra("mTel", mTel);
            intent.putExtra("mYzm", mYzm);
            intent.putExtra("type", "1");
            startActivity(intent);
            // Finishing removes this screen, so going back from the next screen skips code entry.
            finish();
        } else {

            Toast.makeText(this, baseResults.getErrmsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void ywportalUserLogin(BaseBean<UserInfoResults> userInfoResultsBaseBean) {
        if ("1".equals(userInfoResultsBaseBean.getSuccess())) {
            Gson gson = new Gson();
            // User info is saved as this Gson JSON string, so anything reading "user_info" must
            // parse it back from JSON.
            String userInfo = gson.toJson(userInfoResultsBaseBean.getResult().getUser_info());
            //token 不为空时建立连接
            if (!TextUtils.isEmpty(userInfoResultsBaseBean.getResult().getUser_info().getRytoken())) {
                connect(userInfoResultsBaseBean.getResult().getUser_info().getRytoken());
            }
            SPUtils.put(this, "access_code", userInfoResultsBaseBean.getResult().getAccess_code());
            SPUtils.put(this, "user_info", userInfo);

            // The access code and user info are stored before result code 4 is set for the calling
            // screen.
            setResult(4);
            finish();
        } else {
            showToast(userInfoResultsBaseBean.getErrmsg());
        }

    }
}
