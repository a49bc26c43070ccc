/*
 * Binds a phone number to the user whose userid and access_code arrive as intent extras from
 * BoundAcoundActivity. The user first taps the get-code button, which stores the number, starts a
 * 30-second countdown and asks SendYZMPresenter for an SMS code. The next button then sends the
 * number and the typed code to AuthBindingPresenter with bind type "1". authBindingData shows the
 * outcome and closes the screen, after which the parent activity's onResume refreshes its buttons.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.bridazo.yanyuan.mvp.entity.CheckPhoneNumberResults;
import com.bridazo.yanyuan.mvp.entity.YzmEntity;
import com.bridazo.yanyuan.mvp.presenter.AuthBindingPresenter;
import com.bridazo.yanyuan.mvp.presenter.CheckPhoneNumberPresenter;
import com.bridazo.yanyuan.mvp.presenter.SendYZMPresenter;
import com.bridazo.yanyuan.mvp.view.AuthBindingView;
import com.bridazo.yanyuan.mvp.view.CheckPhoneNumberView;
import com.bridazo.yanyuan.util.ToolsUtil;

public class BoundPhoneActivity extends BaseActivity implements CheckPhoneNumberView, AuthBindingView {

    @BindView(R.id.iv_back_phone_bound)
    ImageView iv_back_phone_bound;
    @BindView(R.id.iv_login_next)
    ImageView iv_login_next;
    @BindView(R.id.et_tel_yzm)
    EditText et_tel_yzm;
    @BindView(R.id.et_tel_num)
    EditText et_tel_num;
    @BindView(R.id.tv_bound_get_yzm)
    TextView tv_bound_get_yzm;
    private CheckPhoneNumberPresenter checkPhoneNumberPresenter;
    /**
     * Captured only when the get-code button is tapped, so editing the number field afterwards
     * does not change what is bound.
     */
    private String number;
    private String yzm;
    private AuthBindingPresenter bindingPresenter;
    private String userid;
    private String access_code;
    private SendYZMPresenter sendYZMPresenter;

    @OnClick({R.id.iv_back_phone_bound, R.id.iv_login_next, R.id.tv_bound_get_yzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_phone_bound:
                finish();
                break;
            case R.id.iv_login_next:
                yzm = et_tel_yzm.getText().toString();
                // number stays null until a code has been requested, so submitting first is
                // rejected with this toast.
                if (TextUtils.isEmpty(number) || TextUtils.isEmpty(yzm)) {
                    showToast("验证码和手机号不能为空");
                    return;
                }
                bindingPresenter.getDataResults(userid, "1", access_code, number, yzm, "");
                break;
            case R.id.tv_bound_get_yzm:
                number = et_tel_num.getText().toString();
                String deviceId = ToolsUtil.getDeviceId(this);
                if (TextUtils.isEmpty(number)) {
                    showToast("手机号不能为空");
                    return;
                }
                // The countdown starts before the request is sent, so the button is locked even if
                // the request fails.
                getTime();
                sendYZMPresenter.getDataResults("4", number, deviceId);
                break;
        }
    }

    /**
     * Locks the get-code button for 30 seconds with a tick each second. With 12,400 ms left the
     * label reads "12s后再获取", because integer division drops the fraction. onFinish restores the
     * click and the original text.
     */
    public void getTime() {
        CountDownTimer timer = new CountDownTimer(30 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tv_bound_get_yzm.setClickable(false);
                tv_bound_get_yzm.setText(String.format("%ds后再获取", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                tv_bound_get_yzm.setClickable(true);
                tv_bound_get_yzm.setText("获取验证码");
            }
        }.start();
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
        setContentView(R.layout.activity_bound_phone);

    }

    @Override
    protected void findViewById() {
        checkPhoneNumberPresenter = new CheckPhoneNumberPresenter(this);
        bindingPresenter = new AuthBindingPresenter(this);
        sendYZMPresenter = new SendYZMPresenter(this);
        // The bind request needs both extras; getStringExtra returns null for either one if the
        // activity is started without it.
        access_code = getIntent().getStringExtra("access_code");
        userid = getIntent().getStringExtra("userid");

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
    public void checkPhoneNumber(CheckPhoneNumberResults results) {

    }

    @Override
    public void sendCode(BaseBean<YzmEntity> yzmEntityBaseBean) {

    }

    @Override
    public void authBindingData(BaseBean baseBean) {
        // The screen closes after both success and failure, so a wrong code means reopening it
        // from the parent to try again.
        if ("1".equals(baseBean.getSuccess())) {
            showToast("绑定成功");
        } else {
            showToast(baseBean.getErrmsg());
        }
        finish();
    }


}
