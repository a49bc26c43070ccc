/*
 * Resets a forgotten password with an SMS code. Setup reads the phone number from the "mtel" extra
 * and asks SendYZMPresenter right away to send a code with type "3"; sendCode reports the outcome.
 * The user then enters the code and a new password, and the next button submits them with the
 * phone number and device id to ResetPasswordPresenter, whose answer reaches resetPassword.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.entity.CheckPhoneNumberResults;
import com.bridazo.yanyuan.mvp.entity.YzmEntity;
import com.bridazo.yanyuan.mvp.presenter.ResetPasswordPresenter;
import com.bridazo.yanyuan.mvp.presenter.SendYZMPresenter;
import com.bridazo.yanyuan.mvp.view.CheckPhoneNumberView;
import com.bridazo.yanyuan.mvp.view.ResetPasswordView;
import com.bridazo.yanyuan.util.ToolsUtil;

public class RecoverPwdActivity extends BaseActivity implements ResetPasswordView, CheckPhoneNumberView {
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;

    @BindView(R.id.iv_login_next)
    ImageView iv_login_next;

    @BindView(R.id.et_code)
    EditText et_code;

    @BindView(R.id.et_login_pwd)
    EditText et_login_pwd;

    private ResetPasswordPresenter resetPasswordPresenter;

    /**
     * Taken from the "mtel" extra and used for both the code request and the reset; nothing here
     * changes it afterwards.
     */
    private String phoneNumber;
    private SendYZMPresenter sendYZMPresenter;

    @OnClick({R.id.iv_cancel, R.id.tv_cancel, R.id.iv_login_next})
    void onClick(View view){
        switch (view.getId()){
            case R.id.tv_cancel:
            case R.id.iv_cancel:
                finish();
                break;
            // iv_login_next submits the code and the new password.
            case R.id.iv_login_next:
                // Input is trimmed, so "  " counts as empty; the code is checked first, so with
                // both fields blank only the code prompt shows and nothing is submitted.
                String code = et_code.getText().toString().trim();
                String pwd = et_login_pwd.getText().toString().trim();
                if (TextUtils.isEmpty(code)){
                    showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(pwd)){
                    showToast("请输入密码");
                    return;
                }
                resetPasswordPresenter.getDataResults(phoneNumber, code, pwd, ToolsUtil.getDeviceId(this));
                break;
        }
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_recover_pwd);
    }

    @Override
    protected void findViewById() {
        phoneNumber = getIntent().getStringExtra("mtel");
        sendYZMPresenter = new SendYZMPresenter(this);
        resetPasswordPresenter = new ResetPasswordPresenter(this);
        // The code request goes out as soon as the screen is set up, without any button press.
        sendYZMPresenter.getDataResults("3", phoneNumber, ToolsUtil.getDeviceId(this));
    }

    @Override
    protected Context getActivityContext() {
        return null;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
    }

    /**
     * A failed request only closes the loading dialog and shows no message.
     */
    @Override
    public void showLoadFailMsg() {
        hideLoadingDialog();
    }

    @Override
    public void checkPhoneNumber(CheckPhoneNumberResults results) {

    }

    @Override
    public void resetPassword(BaseResults results) {
        // On success the login screen is started with CLEAR_TOP, which removes activities above an
        // existing LoginActivity in the task, and this screen finishes; any other success value
        // leaves the screen as it is with no message.
        if ("1".equals(results.getSuccess())){
            Intent intent = new Intent(this,LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            showToast("密码重置成功");
            finish();
        }
    }

    @Override
    public void sendCode(BaseBean<YzmEntity> results) {
        if ("1".equals(results.getSuccess())){
            showToast("验证码发送成功");
        }else{
            // On failure the server's error message is shown, and the user can still fill in the
            // fields.
            showToast(results.getErrmsg());
        }
    }
}
