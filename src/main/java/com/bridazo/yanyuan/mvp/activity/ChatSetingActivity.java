/*
 * Shows the profile of the other party in a private chat and offers actions on that chat: a
 * complaint form, the profile screen, blacklisting the user and clearing the messages.
 * findViewById reads the tourid extra and the stored access_code and user_info JSON, creates both
 * presenters and requests the other user's profile. The answer comes back through
 * getSpecificPersonalInfo, which stores personEntity and fills the views. Every action uses
 * tourid, access_code and userInfoEntity, and the blacklist action also needs personEntity.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.entity.PersonEntity;
import com.bridazo.yanyuan.mvp.entity.PersonalInfoEntity;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.AddBlacklistPresenter;
import com.bridazo.yanyuan.mvp.presenter.GetSpecificPersonalInfoPresenter;
import com.bridazo.yanyuan.mvp.view.AddBlacklistView;
import com.bridazo.yanyuan.mvp.view.GetSpecificPersonalInfoView;
import com.bridazo.yanyuan.util.GlideCircleTransform;
import com.bridazo.yanyuan.util.SPUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ChatSetingActivity extends BaseActivity implements GetSpecificPersonalInfoView, AddBlacklistView {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_chat_yyid)
    TextView tv_chat_yyid;
    @BindView(R.id.tv_chat_city)
    TextView tv_chat_city;
    @BindView(R.id.tv_chat_renzheng)
    TextView tv_chat_renzheng;
    @BindView(R.id.tv_chat_online_time)
    TextView tv_chat_online_time;

    @BindView(R.id.ll_personal_info)
    LinearLayout ll_personal_info;
    @BindView(R.id.iv_personal_head_img)
    ImageView iv_personal_head_img;
    @BindView(R.id.tv_personal_name)
    TextView tv_personal_name;
    @BindView(R.id.iv_person_male)
    ImageView iv_person_male;

    @BindView(R.id.tv_personal_infoi_sign)
    TextView tv_personal_infoi_sign;

    @BindView(R.id.ll_clear_chat)
    LinearLayout ll_clear_chat;

    @BindView(R.id.ll_add_black_report)
    LinearLayout ll_add_black_report;
    @BindView(R.id.ll_complain)
    LinearLayout ll_complain;

    /**
     * Both stay empty strings until findViewById replaces them; tourid becomes null if the
     * starting intent has no tourid extra.
     */
    private String access_code = "";
    private String tourid = "";
    /**
     * Null until a successful profile response arrives; the blacklist action checks it before use.
     */
    private PersonEntity personEntity;
    /**
     * Parsed from the JSON stored under user_info, and it supplies the caller's own user id and
     * nickname to both requests.
     */
    private UserInfoEntity userInfoEntity;
    private GetSpecificPersonalInfoPresenter getSpecificPersonalInfoPresenter;
    private AddBlacklistPresenter addBlacklistPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_chat_seting);
    }

    @Override
    protected void findViewById() {
        tv_title.setText(getString(R.string.text_chat_setting));
        tourid = getIntent().getStringExtra("tourid");
        Gson gson = new Gson();
        String strUserInfo = (String) SPUtils.get(this, "user_info", "");
        access_code = (String) SPUtils.get(this, "access_code", "");
        userInfoEntity = gson.fromJson(strUserInfo, UserInfoEntity.class);

        getSpecificPersonalInfoPresenter = new GetSpecificPersonalInfoPresenter(this);
        addBlacklistPresenter = new AddBlacklistPresenter(this);

        // The profile request sends the access code, the other user's id and the caller's own id,
        // and its result arrives in getSpecificPersonalInfo.
        getSpecificPersonalInfoPresenter.getDataResults(access_code, tourid, userInfoEntity.getUserid());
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

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg() {

    }

    @OnClick({R.id.iv_back, R.id.ll_complain, R.id.ll_personal_info, R.id.ll_add_black_report, R.id.ll_clear_chat})
    public void onViewClicked(View view) {
        // Each of the five ids listed in @OnClick lands here; any other id matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_complain:
                // The complaint screen and the profile screen both receive the other user's id
                // under the same tourid key.
                Intent intent = new Intent(this, AddComplainReportActivity.class);
                intent.putExtra("tourid", tourid);
                startActivity(intent);
                break;
            case R.id.ll_personal_info:
                Intent intent1 = new Intent(this, PersonalCenterActivity.class);
                intent1.putExtra("tourid", tourid);
                startActivity(intent1);

                break;
            case R.id.ll_add_black_report:
                // personEntity is set only after a successful profile load; until then the tap
                // only shows a message.
                if (personEntity == null) {
                    showToast("加载中，请稍后再试");
                    break;
                }
                // Sends the caller's id and nickname, the other user's id and nickname, two empty
                // strings and the access code, and the outcome is reported in addBlacklist.
                addBlacklistPresenter.getDataResults(userInfoEntity.getUserid(), userInfoEntity.getNickname(),
                        tourid, personEntity.getNickname(), "", "", access_code);
                break;
            case R.id.ll_clear_chat:
                // Clears the messages of the private conversation with tourid through the RongIM
                // client, and the callback only shows a toast for success or failure.
                RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE,
                        tourid, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                showToast("清除成功");
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                                showToast("清除失败");
                            }
                        });
                break;
        }
    }

    @Override
    public void getSpecificPersonalInfo(BaseBean<PersonalInfoEntity> baseBean) {
        // Success is the string "1", and anything else shows the server's errmsg. personEntity is
        // overwritten even when the result holds no person, so such a response leaves the views as
        // they were and keeps the blacklist action blocked.
        if ("1".equals(baseBean.getSuccess())) {
            personEntity = baseBean.getResult().getPerson();
            if (personEntity != null) {
                setPersonInfo();
            }
        } else {
            showToast(baseBean.getErrmsg());
        }
    }

    public void setPersonInfo() {
        // The portrait is center-cropped, passed through GlideCircleTransform with 0 and the white
        // color, and replaced by the default portrait drawable if loading fails.
        // DiskCacheStrategy.ALL caches both the source image and the transformed result.
        RequestOptions options = new RequestOptions().centerCrop()
                .error(R.drawable.chouti_portrait_default2x)
                .transform(new GlideCircleTransform(this, 0, getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(this)
                .load(personEntity.getPortraiturl())
                .apply(options)
                .into(iv_personal_head_img);

        tv_personal_name.setText(" " + personEntity.getNickname());
        // Usersex "0" selects the woman icon, and any other value, null included, selects the man
        // icon.
        if ("0".equals(personEntity.getUsersex())) {
            iv_person_male.setImageResource(R.drawable.img_woman2x);
        } else {
            iv_person_male.setImageResource(R.drawable.img_man2x);
        }

        // An empty or null signature leaves the text the view already shows.
        if (!TextUtils.isEmpty(personEntity.getSignature())) {
            tv_personal_infoi_sign.setText(" " + personEntity.getSignature());
        }
        // Adminaffirm "0" or "2" selects one label and "1" or "3" selects the other; any other
        // value, null included, leaves the label untouched.
        if ("0".equals(personEntity.getAdminaffirm()) || "2".equals(personEntity.getAdminaffirm())) {
            tv_chat_renzheng.setText("未认证");
        } else if ("1".equals(personEntity.getAdminaffirm()) || "3".equals(personEntity.getAdminaffirm())) {
            tv_chat_renzheng.setText("已认证");
        }

        tv_chat_city.setText(" " + personEntity.getUserloc());
        tv_chat_yyid.setText(" " + personEntity.getUserid());
        // The last offline time is shown followed by a fixed suffix.
        tv_chat_online_time.setText(" " + personEntity.getLastofflinetime() + "在线");
    }

    @Override
    public void addBlacklist(BaseResults baseResults) {
        // Uses the same "1" success convention as the profile response, and a failure shows the
        // server's errmsg.
        if ("1".equals(baseResults.getSuccess())) {
            showToast("成功加入黑名单");
        } else {
            showToast(baseResults.getErrmsg());
        }
    }
}
