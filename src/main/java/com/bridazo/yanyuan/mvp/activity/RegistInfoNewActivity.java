/*
 * Collects the user's sex on a registration screen and submits it with the phone, code, type and
 * openid values taken from the launching Intent. Tapping a sex icon posts a message to sexHandler,
 * which sets the label and userSex, and the confirm tap refuses to submit while userSex is empty.
 * On a successful register response it either uses the returned token or requests one, sends the
 * random-info request, saves access_code and user_info with SPUtils, and opens MainActivity. The
 * presenters and Glide options are built in loadViewLayout and must exist before any click or
 * callback arrives.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.bridazo.yanyuan.MainActivity;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.TokenInfoBean;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.entity.UserInfoResults;
import com.bridazo.yanyuan.mvp.presenter.GetRyTokenPresenter;
import com.bridazo.yanyuan.mvp.presenter.RandonInfoPresenter;
import com.bridazo.yanyuan.mvp.presenter.UserRegisterPresenter;
import com.bridazo.yanyuan.mvp.view.GetRyTokenView;
import com.bridazo.yanyuan.mvp.view.RandonInfoView;
import com.bridazo.yanyuan.mvp.view.UserRegisterView;
import com.bridazo.yanyuan.util.GlideCircleTransform;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.util.ToolsUtil;

public class RegistInfoNewActivity extends BaseActivity implements UserRegisterView, GetRyTokenView, RandonInfoView {
    @BindView(R.id.tv_regist_male)
    TextView tvSex;
    @BindView(R.id.tv_regist_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_regist_man)
    ImageView iv_sex_man;
    @BindView(R.id.iv_regist_woman)
    ImageView iv_sex_woman;
    /**
     * findViewById overwrites mTel and mYzm with getStringExtra, which gives null when the extra
     * is missing, so the empty-string defaults do not survive.
     */
    private String mTel = "",mYzm = "",mAge, mPwd;
    private UserInfoEntity userInfoEntity;
    private UserRegisterPresenter userRegisterPresenter;
    //全局变量
    private String userid = null;
    /**
     * Like userid, these are filled only when the register response carries no usable token, and
     * are then passed to the token presenter.
     */
    private String nickname = null;
    private String portraiturl = null;
    private String access_code = null;
    private GetRyTokenPresenter getRyTokenPresenter;
    private RandonInfoPresenter randonInfoPresenter;
    /**
     * The "type" extra replaces this default in findViewById, so the value is null if the caller
     * did not supply it.
     */
    private String type = "1";
    /**
     * 三方登录开放平台唯一标识
     */
    private String openid = "";
    /**
     * 性别（1男、0女）
     */
    private String userSex = "";
    /**
     * Filled from ToolsUtil at the moment confirm is tapped, not at startup.
     */
    private String deviceid = "";
    private RequestOptions options;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Context getActivityContext() {
        return null;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_regist_info_new);
        // Applied only to the selected icon, so the chosen sex is drawn with the circle transform
        // while the other icon is loaded plain.
        options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.chouti_portrait_default2x)
                .transform(new GlideCircleTransform(this, 4, getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        userRegisterPresenter = new UserRegisterPresenter(this);
        getRyTokenPresenter = new GetRyTokenPresenter(this);
        randonInfoPresenter = new RandonInfoPresenter(this);
    }
    /*性别*/
    public Handler sexHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                tvSex.setText("女");
                userSex = "0";
            } else {
                tvSex.setText("男");
                userSex = "1";
            }
        }
    };
    @OnClick({R.id.iv_regist_man,R.id.iv_regist_woman,R.id.tv_regist_confirm})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_regist_man:
                //点击选择性别男
                sexHandler.sendEmptyMessage(1);
                Glide.with(this).load(R.drawable.icon_man).apply(options).into(iv_sex_man);
                Glide.with(this).load(R.drawable.icon_woman).into(iv_sex_woman);
                break;
            case R.id.iv_regist_woman:
                //点击选择性别女
                sexHandler.sendEmptyMessage(0);
                Glide.with(this).load(R.drawable.icon_man).into(iv_sex_man);
                Glide.with(this).load(R.drawable.icon_woman).apply(options).into(iv_sex_woman);
                break;
            case R.id.tv_regist_confirm:
                //点击完成
                deviceid = ToolsUtil.getDeviceId(this);
                // An empty userSex means no icon has been tapped yet, so the request is blocked
                // and a toast is shown instead.
                if (TextUtils.isEmpty(userSex))
                    showToast("请选择性别");
                else
                    userRegisterPresenter.getDataResults(mTel, mYzm,  userSex,type,deviceid,openid);
                break;
        }
    }

    @Override
    protected void findViewById() {
        // All four values can be null if the launching Intent lacks them, and they are passed to
        // the register request as they are.
        mTel = getIntent().getStringExtra("mTel");
        mYzm = getIntent().getStringExtra("mYzm");
        type = getIntent().getStringExtra("type");
        openid = getIntent().getStringExtra("openid");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {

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
    public void getRyToken(BaseBean<TokenInfoBean> bean) {
        // 融云的token
        TokenInfoBean result = bean.getResult();
        // A response with no result or no token is ignored, and connect is not called.
        if (result != null && result.getRytoken() != null) {
            String rytoken = result.getRytoken();
            Log.i("==regist", rytoken);
            connect(rytoken);
        }
    }
    @Override
    public void userRegister(BaseBean<UserInfoResults> response) {
        // Only the string "1" counts as success, and every other value shows the server's errmsg.
        if ("1".equals(response.getSuccess())) {
            Gson gson = new Gson();
            // Serialising user_info to JSON and parsing it back converts it into a UserInfoEntity,
            // and the same JSON string is saved to SPUtils below.
            String userInfo = gson.toJson(response.getResult().getUser_info());
            userInfoEntity = gson.fromJson(userInfo, UserInfoEntity.class);
            Log.i("user", userInfo);
            String rytoken = response.getResult().getUser_info().getRytoken();
            // An empty token, a null token, and the literal text "null" all count as missing. For
            // example, a server reply of "null" triggers a token request instead of connect.
            if (TextUtils.isEmpty(rytoken) || rytoken == null || "null".equals(rytoken)) {
                userid = userInfoEntity.getUserid();
                nickname = userInfoEntity.getNickname();
                portraiturl = userInfoEntity.getPortraiturl();
                access_code = response.getResult().getAccess_code();
                getRyTokenPresenter.getDataResults(access_code, userid, nickname, portraiturl);

            } else {
                connect(response.getResult().getUser_info().getRytoken());
            }
            // Sent on both branches, and its callback only logs on success.
            randonInfoPresenter.getDataResults(response.getResult().getAccess_code(), userInfoEntity.getUserid());
            SPUtils.put(this, "access_code", response.getResult().getAccess_code());
            SPUtils.put(this, "user_info", userInfo);

            // MainActivity starts right away without waiting for the token or random-info replies.
            // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing MainActivity in the
            // task.
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            showToast(response.getErrmsg());
        }
    }

    @Override
    public void randonInfo(BaseBean response) {
        // A success here only writes a log line, and failures are ignored.
        if ("1".equals(response.getSuccess())) {
            Log.i("===tel2", "randonInfo");
        }
    }
}
