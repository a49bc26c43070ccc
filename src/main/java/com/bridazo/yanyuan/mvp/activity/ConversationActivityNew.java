/*
 * Hosts a one-to-one chat screen whose peer id and title arrive as query parameters of the launch
 * Intent's data Uri, and lets the signed-in user start an audio or video call whose length depends
 * on the yuandou balance and the peer's chat price. onCreate reads the stored user and access
 * code, then asks two presenters for the balance and the peer's profile. Their callbacks fill
 * yuandou and personEntity, which showChooseDialog needs before it builds the call sheet. A call
 * is started through MyRongCallKit with request code 223. When that returns, onActivityResult
 * opens a bottom rating sheet whose submission goes to the evaluation presenter, answered in
 * insertEvaluation with a toast.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.LastestYandouBean;
import com.bridazo.yanyuan.mvp.entity.PersonEntity;
import com.bridazo.yanyuan.mvp.entity.PersonalInfoEntity;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.GetLastestYandouPresenter;
import com.bridazo.yanyuan.mvp.presenter.GetSpecificPersonalInfoPresenter;
import com.bridazo.yanyuan.mvp.presenter.InsertEvaluationPresenter;
import com.bridazo.yanyuan.mvp.view.GetLastestYandouView;
import com.bridazo.yanyuan.mvp.view.GetSpecificPersonalInfoView;
import com.bridazo.yanyuan.mvp.view.InsertEvaluationView;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.util.SystemBarTintManager;
import com.bridazo.yanyuan.widget.MyRatingBar;
import com.bridazo.yanyuan.widget.MyRongCallKit;

import io.rong.callkit.ButtomDialogView;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.model.UserInfo;

public class ConversationActivityNew extends FragmentActivity implements GetSpecificPersonalInfoView, GetLastestYandouView, InsertEvaluationView {
    private ImageView iv_back, iv_right_set, iv_right_set_chat;
    private TextView tv_chat_name;
    private Intent intent;
    /**
     * Caller and peer details are copied into these fields by showChooseDialog just before a call,
     * then passed to MyRongCallKit.startSingleCall; Priceforchat holds the peer's price as text.
     */
    private String nickName, targetUserId, myid, mynickname, myusersex, myPortraiturl, personNickname, personUsersex, personPortraiturl, Priceforchat, priceforchat, priceforvedio, expensetype;
    /**
     * Call length handed to startSingleCall; the audio branch's toast reports it in seconds.
     */
    private int min;
    private ConversationFragment fragment;
    /**
     * userid is set in onCreate and used when a rating is sent; yuandou stays null until
     * getLastestYandou gets a successful reply.
     */
    private String userid, access_code, yuandou;
    private UserInfoEntity userInfoEntity;
    private GetSpecificPersonalInfoPresenter getSpecificPersonalInfoPresenter;
    /**
     * Peer profile, set only by a successful getSpecificPersonalInfo reply; showChooseDialog waits
     * for it and showBottom reads its user id.
     */
    private PersonEntity personEntity;
    private GetLastestYandouPresenter getLastestYandouPresenter;
    private InsertEvaluationPresenter evaluationPresenter;
    private View mView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        setStatusBar();
        tv_chat_name = findViewById(R.id.tv_chat_name);
        iv_back = findViewById(R.id.iv_back);
        // Both title-bar buttons get listeners below, so they are looked up here too.
        iv_right_set_chat = findViewById(R.id.iv_right_set_chat);
        iv_right_set = findViewById(R.id.iv_right_set);
        getSpecificPersonalInfoPresenter = new GetSpecificPersonalInfoPresenter(this);
        evaluationPresenter = new InsertEvaluationPresenter(this);
        getLastestYandouPresenter = new GetLastestYandouPresenter(this);
        Gson gson = new Gson();
        String userInfo_str = (String) SPUtils.get(this, "user_info", "");
        access_code = (String) SPUtils.get(this, "access_code", "");
        userInfoEntity = gson.fromJson(userInfo_str, UserInfoEntity.class);
        // Without a signed-in user (no access code or no stored user) there is nothing to set up.
        if (TextUtils.isEmpty(access_code)||userInfoEntity==null){
            return;
        }
        userid = userInfoEntity.getUserid();
        intent = getIntent();

        // Without a data Uri the screen keeps its layout but gets no title, no listeners and sends
        // no requests.
        if (intent == null || intent.getData() == null)
            return;
        nickName = intent.getData().getQueryParameter("title");
        targetUserId = intent.getData().getQueryParameter("targetId");
        tv_chat_name.setText(" " + nickName);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_right_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConversationActivityNew.this, ChatSetingActivity.class);
                // The settings screen receives the peer id under the extra key tourid.
                intent.putExtra("tourid",targetUserId);
                startActivity(intent);
            }
        });
        iv_right_set_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseDialog();
            }
        });
        // The balance is requested only when both user id and access code are non-empty, while the
        // profile request below is sent in any case; both replies arrive later through the view
        // callbacks.
        if (!TextUtils.isEmpty(userInfoEntity.getUserid()) && !TextUtils.isEmpty(access_code)) {
            getLastestYandouPresenter.getDataResults(userInfoEntity.getUserid(), access_code);
        }
        getSpecificPersonalInfoPresenter.getDataResults(access_code, targetUserId, userInfoEntity.getUserid());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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

    /**
     * Sets the translucent status flag only on KitKat and later, but tints the status bar area
     * with the drawable through SystemBarTintManager on every version.
     */
    public void setStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.drawable.shape_bg_blue_concor);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets or clears only the translucent-status bit, leaving the other window flags as they
        // were.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 显示弹出框选择聊天类型：语音或者视频
     */
    Dialog releaseDialog;

    /**
     * Reads personEntity and yuandou, which are filled only by the presenter callbacks; until both
     * have arrived it only shows a message. Both price and balance are parsed with Integer.valueOf,
     * so a null price or a non-numeric value throws NumberFormatException.
     */
    public void showChooseDialog() {
        // The caller's details are refreshed from the stored user on every open, even when the
        // method then returns early.
        myid = userInfoEntity.getUserid();
        myusersex = userInfoEntity.getUsersex();
        myPortraiturl = userInfoEntity.getPortraiturl();
        mynickname = userInfoEntity.getNickname();
        if (personEntity == null || yuandou == null) {
            Toast.makeText(this, "加载中，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }

        personNickname = personEntity.getNickname();
        personUsersex = personEntity.getUsersex();
        personPortraiturl = personEntity.getPortraiturl();
        Priceforchat = personEntity.getPriceforchat();
        final int priceforchat = Integer.valueOf(Priceforchat);

        final int yuandouNum = Integer.valueOf(yuandou);
        // A new dialog is built on each open and kept in releaseDialog so the click handlers can
        // dismiss it.
        releaseDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(
                R.layout.dialog_choose_chat_style, null);
        // 语音通话
        view.findViewById(R.id.tv_upload_secret).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(final View arg0) {

                        runOnUiThread(new Runnable() {
                            public void run() {
                                releaseDialog.dismiss();
                                expensetype = "3";
                                if (yuandouNum >= priceforchat) {
                                    // With enough yuandou the length is (balance % price) * 60 +
                                    // 60; for example a balance of 25 at price 10 gives 5 * 60 +
                                    // 60 = 360, while a balance below the price gets the fixed 60.
                                    // A price of 0 makes the modulo throw ArithmeticException.
                                    min= (yuandouNum % priceforchat) * 60+60;
                                    Toast.makeText(ConversationActivityNew.this, "您当前有" + min + "秒的通话时长", Toast.LENGTH_SHORT).show();
                                } else {
                                    min = 60;
                                    Toast.makeText(ConversationActivityNew.this, "您当前缘豆不足，只有60秒的免费通话时长", Toast.LENGTH_SHORT).show();
                                }
                                RongIM.getInstance().setCurrentUserInfo(new UserInfo(userInfoEntity.getUserid(), userInfoEntity.getNickname(), Uri.parse(userInfoEntity.getPortraiturl())));
                                // Request code 223 ties the call to onActivityResult, which opens
                                // the rating sheet when the call screen returns.
                                MyRongCallKit.startSingleCall(ConversationActivityNew.this, targetUserId, min, myid, mynickname, myusersex, myPortraiturl, expensetype, personNickname, personUsersex, personPortraiturl, Priceforchat, access_code, MyRongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO, 223);
                            }
                        });


                    }
                });

        // 视频通话
        view.findViewById(R.id.tv_upload_gallery).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        releaseDialog.dismiss();
                        // Video calls carry expensetype "4" and audio calls "3"; the tag travels
                        // to startSingleCall.
                        expensetype = "4";
                        if (yuandouNum >= priceforchat) {
                            min = (yuandouNum % priceforchat) * 60+60;
                        } else {
                            min = 60;
                        }
                        min = (yuandouNum % priceforchat) * 60+60;
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(userInfoEntity.getUserid(), userInfoEntity.getNickname(), Uri.parse(userInfoEntity.getPortraiturl())));
                        MyRongCallKit.startSingleCall(ConversationActivityNew.this, targetUserId, min, myid, mynickname, myusersex, myPortraiturl, expensetype, personNickname, personUsersex, personPortraiturl, Priceforchat, access_code, MyRongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO, 223);

                    }
                });

        // 取消
        view.findViewById(R.id.tv_cancel).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        runOnUiThread(new Runnable() {
                            public void run() {
                                releaseDialog.dismiss();

                            }
                        });
                    }
                });

        releaseDialog.setContentView(view);
        Window dialogWindow = releaseDialog.getWindow();
        // Without a window the dialog is never shown.
        if (dialogWindow == null)
            return;
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display d = getWindowManager().getDefaultDisplay();
        android.view.WindowManager.LayoutParams lp = dialogWindow
                .getAttributes();
        // The sheet spans the whole display width and sits at the bottom of the screen.
        lp.width = (int) (d.getWidth() * 1.0);
        dialogWindow.setAttributes(lp);
        releaseDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying request code 223 opens the rating sheet, whatever its resultCode.
        if (requestCode==223){
            showBottom();
        }
    }

    @Override
    public void getLastestYandou(BaseBean<LastestYandouBean> bean) {
        // Only a success flag of "1" stores the balance; any other reply leaves yuandou as it was,
        // so after a first failure the call sheet keeps showing the loading message.
        if ("1".equals(bean.getSuccess())) {
            yuandou = bean.getResult().getYuandou();
        }
    }

    @Override
    public void getSpecificPersonalInfo(BaseBean<PersonalInfoEntity> bean) {
        // As with the balance, a reply without success "1" leaves personEntity null and the call
        // sheet blocked.
        if ("1".equals(bean.getSuccess())) {
            personEntity = bean.getResult().getPerson();

        }
    }

    @Override
    public void insertEvaluation(BaseBean bean) {
        // On failure the server's error message is shown as it is.
        if ("1".equals(bean.getSuccess())) {
            Toast.makeText(this, "谢谢您的评价", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, bean.getErrmsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 底部弹出框
     */
    public void showBottom() {
        // The sheet is inflated anew each time a call returns.
        mView = LayoutInflater.from(this).inflate(R.layout.bottom_view, null);
        TextView tv_confirm = mView.findViewById(R.id.tv_confirm);
        TextView tv_show_money = mView.findViewById(R.id.tv_show_money);
        ImageView iv_close = mView.findViewById(R.id.iv_close);
        final EditText et_grade = mView.findViewById(R.id.et_grade);
        final MyRatingBar rb_star = mView.findViewById(R.id.rb_star2);
        final ButtomDialogView buttomDialogView = new ButtomDialogView(ConversationActivityNew.this, mView, true, true);
        buttomDialogView.show();
        //添加按钮监听
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The rating bar value is sent as text with the typed comment; personEntity is
                // non-null here because a call can only start after showChooseDialog found it
                // loaded.
                String star = rb_star.getStart() + "";
                String gradeStr = et_grade.getText().toString();
                evaluationPresenter.getDataResults(access_code, userid, personEntity.getUserid(), gradeStr, star);

                // The sheet closes right after sending, before the presenter's reply reaches
                // insertEvaluation.
                buttomDialogView.dismiss();
            }
        });
        //添加按钮监听关闭按钮
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buttomDialogView.dismiss();
            }
        });
    }
}
