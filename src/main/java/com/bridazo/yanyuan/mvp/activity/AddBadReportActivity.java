/*
 * Screen for reporting a post. It reads the target post as JSON from the newsInfo intent extra,
 * and the logged-in user and access code from SPUtils. The user picks one of five report types and
 * may type a remark, and everything goes to AddReportPresenter. The presenter calls back through
 * the AddReportView methods to show or hide the loading dialog and to deliver the result, and the
 * screen closes when the server reports success.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.content.Intent;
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
import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.AddReportPresenter;
import com.bridazo.yanyuan.mvp.view.AddReportView;
import com.bridazo.yanyuan.util.SPUtils;

public class AddBadReportActivity extends BaseActivity implements AddReportView {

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

    @BindView(R.id.tv_send)
    TextView tv_send;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_remark)
    EditText et_remark;

    private AddReportPresenter addReportPresenter;
    private FirstPageResults firstPageResults;
    private UserInfoEntity userInfoEntity;
    private String access_code;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_add_report);
    }

    @Override
    protected void findViewById() {
        tv_title.setText("举报");
        addReportPresenter = new AddReportPresenter(this);

        // 这里获取到目标对象
        String newsInfo = getIntent().getStringExtra("newsInfo");

        Gson gson = new Gson();
        // When nothing is stored, user_info is the empty default and Gson returns null for it,
        // which the send handler treats as not logged in.
        String user_info = (String) SPUtils.get(this, "user_info", "");
        access_code = (String) SPUtils.get(this, "access_code", "");
        userInfoEntity = gson.fromJson(user_info, UserInfoEntity.class);
        // The send handler copies this post's id, author id, nickname, portrait, remark and data
        // type into the report.
        firstPageResults = gson.fromJson(newsInfo, FirstPageResults.class);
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

                // The buttons are tested in order and the first checked one wins, so rb_radio3
                // checked sends "1003". If none is checked, a toast asks for a type and nothing is
                // sent.
                String reportType;
                if (rb_radio1.isChecked()) {
                    reportType = "1001";
                } else if (rb_radio2.isChecked()) {
                    reportType = "1002";
                } else if (rb_radio3.isChecked()) {
                    reportType = "1003";
                } else if (rb_radio4.isChecked()) {
                    reportType = "1004";
                } else if (rb_radio5.isChecked()) {
                    reportType = "1005";
                } else {
                    showToast("请选择举报类型");
                    return;
                }
                // Reporting needs a login.
                if (TextUtils.isEmpty(access_code) || userInfoEntity == null) {
                    // The method returns without sending, so after logging in the user must press
                    // send again.
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // The argument order is fixed by getDataResults: the reporter's access code and
                // user id, then the post's id, author id, nickname and portrait, the typed remark,
                // the post's own remark, the type code and the post's data type.
                addReportPresenter.getDataResults(access_code, userInfoEntity.getUserid(), firstPageResults.getNewsid(), firstPageResults.getUserid(), firstPageResults.getNickname(), firstPageResults.getPortraiturl(), reportMessage, firstPageResults.getRemark(), reportType, firstPageResults.getDatatype());
                break;
        }
    }

    @Override
    public void addReport(BaseResults results) {
        // Only a success value of "1" closes the screen; any other value leaves the form open with
        // no message.
        if ("1".equals(results.getSuccess())) {
            showToast("举报成功");
            finish();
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
        // On failure only the dialog is dismissed, and the form keeps its input so the user can
        // send again.
        hideLoadingDialog();
    }
}
