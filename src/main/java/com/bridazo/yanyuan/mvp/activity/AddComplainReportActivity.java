/*
 * Screen for filing a complaint about the item whose id arrives in the tourid intent extra. It
 * loads the access code and the user from SPUtils and maps the first checked of seven radio
 * buttons to a complaint type code. The access code, user id, tourid, type and remark are then
 * passed to InsertComplainModelPresenter. The presenter answers through the InsertComplainView
 * callbacks, and a success value of "1" shows a toast and closes the screen.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.InsertComplainModelPresenter;
import com.bridazo.yanyuan.mvp.view.InsertComplainView;
import com.bridazo.yanyuan.util.SPUtils;

public class AddComplainReportActivity extends BaseActivity implements InsertComplainView {

    @BindView(R.id.tv_title)
    TextView tv_title;


    @BindView(R.id.rb_radio1)
    RadioButton rb_radio1;
    @BindView(R.id.rb_radio2)
    RadioButton rb_radio2;
    @BindView(R.id.rb_radio3)
    RadioButton rb_radio3;
    @BindView(R.id.rb_radio4)
    RadioButton rb_radio4;
    @BindView(R.id.rb_radio5)
    RadioButton rb_radio5;
    @BindView(R.id.rb_radio6)
    RadioButton rb_radio6;
    @BindView(R.id.rb_radio7)
    RadioButton rb_radio7;

    @BindView(R.id.tv_send)
    TextView tv_send;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_remark)
    EditText et_remark;

    private InsertComplainModelPresenter insertComplainPresenter;
    private String tourid = "";
    private FirstPageResults firstPageResults;
    private UserInfoEntity userInfoEntity;
    private String access_code;
    /**
     * Holds the chosen type code. Each send either sets it before use or returns early, so a value
     * from an earlier send is never reused.
     */
    private String report = "";

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_add_complain);
    }

    @Override
    protected void findViewById() {
        tv_title.setText("投诉");
        insertComplainPresenter = new InsertComplainModelPresenter(this);

        // 这里获取到目标对象
        tourid = getIntent().getStringExtra("tourid");

        Gson gson = new Gson();
        String user_info = (String) SPUtils.get(this, "user_info", "");
        access_code = (String) SPUtils.get(this, "access_code", "");
        // The user_info string defaults to empty when nothing is stored, and the send handler
        // reads the user id from the parsed result.
        userInfoEntity = gson.fromJson(user_info, UserInfoEntity.class);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {
    }

    @Override
    protected Context getActivityContext() {
        return null;
    }

    @OnClick({R.id.iv_back, R.id.tv_send})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                String reportMessage = et_remark.getText().toString().trim();
                // The remark is optional: an all-space entry trims to an empty string and is sent
                // as such.
                if (TextUtils.isEmpty(reportMessage)) {
                    reportMessage = "";
                }
                // The buttons are checked in order and the first checked one wins, so rb_radio6
                // checked gives "1006". If none is checked, a toast asks for a type and the method
                // returns without sending.
                if (rb_radio1.isChecked()) {
                    report = "1001";
                } else if (rb_radio2.isChecked()) {
                    report = "1002";
                } else if (rb_radio3.isChecked()) {
                    report = "1003";
                } else if (rb_radio4.isChecked()) {
                    report = "1004";
                } else if (rb_radio5.isChecked()) {
                    report = "1005";
                } else if (rb_radio6.isChecked()) {
                    report = "1006";
                } else if (rb_radio7.isChecked()) {
                    report = "1007";
                } else {
                    showToast("请选择举报类型");
                    return;
                }

                // The argument order follows getDataResults: access code, user id, target id, type
                // code, then remark.
                insertComplainPresenter.getDataResults(access_code, userInfoEntity.getUserid(), tourid, report, reportMessage);
                break;
        }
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
        // On failure only the dialog closes, and the typed remark and chosen type stay in place so
        // the user can retry.
        hideLoadingDialog();
    }

    @Override
    public void insertComplain(BaseBean results) {
        // Any success value other than "1" leaves the screen open with no message.
        if ("1".equals(results.getSuccess())) {
            showToast("投诉成功");
            finish();
        }
    }
}
