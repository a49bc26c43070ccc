/*
 * Shows a one-to-one chat screen, lets the user start a voice or video call priced in 缘豆, and asks
 * for a rating when a call screen returns. onCreate reads the stored user JSON and access code,
 * takes the peer id and title from the launch Intent's data URI, and requests the peer's profile.
 * onResume requests the current balance. The presenter callbacks store the profile in personEntity
 * and the balance in yuandou, and showChooseDialog offers calls only once both are set. A call is
 * started with request code 223, and onActivityResult with that code shows showBottom, whose
 * confirm button sends the rating through evaluationPresenter.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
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
import com.bridazo.yanyuan.common.Constant;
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
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

/**
 * Each of the three presenters takes this activity as its view and reports back through
 * getSpecificPersonalInfo, getLastestYandou or insertEvaluation, so network results reach this
 * class only through those callbacks.
 */
public class ConversationActivity extends FragmentActivity implements GetSpecificPersonalInfoView, GetLastestYandouView, InsertEvaluationView {
    private TextView tv_chat_name;
    Dialog releaseDialog;
    private ImageView iv_back;
    private ImageView iv_right_set_chat;
    private ImageView iv_right_set;
    private String nickName;
    /**
     * Peer id from the "targetId" query parameter. It is used for the profile request, the chat
     * settings screen and as the call target.
     */
    private String targetUserId;
    private GetSpecificPersonalInfoPresenter getSpecificPersonalInfoPresenter;
    /**
     * Token read from SharedPreferences. It is passed to every presenter request and to the call
     * kit, and it is empty when nothing is stored.
     */
    private String access_code;

    private View mView;
    private ConversationFragment fragment;
    private String userid;
    /**
     * Balance as a decimal string. It stays null until a getLastestYandou reply succeeds, and
     * showChooseDialog parses it with Integer.valueOf.
     */
    private String yuandou;
    /**
     * Peer profile. It is filled only by a successful getSpecificPersonalInfo reply, and both the
     * call dialog and the rating request read it.
     */
    private PersonEntity personEntity;
    private InsertEvaluationPresenter evaluationPresenter;
    private String firstTip;
    private GetLastestYandouPresenter getLastestYandouPresenter;
    private UserInfoEntity userInfoEntity;
    private String myid;
    private String mynickname;
    private String myusersex;
    private String myPortraiturl;
    private String personNickname;
    private String personUsersex;
    private String personPortraiturl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.conversation);
        setStatusBar();
        tv_chat_name = findViewById(R.id.tv_chat_name);
        iv_back = findViewById(R.id.iv_back);
        iv_right_set_chat = findViewById(R.id.iv_right_set_chat);
        iv_right_set = findViewById(R.id.iv_right_set);
        getSpecificPersonalInfoPresenter = new GetSpecificPersonalInfoPresenter(this);
        evaluationPresenter = new InsertEvaluationPresenter(this);
        getLastestYandouPresenter = new GetLastestYandouPresenter(this);
        Gson gson = new Gson();
        String userInfo = (String) SPUtils.get(ConversationActivity.this, "user_info", "");
        access_code = (String) SPUtils.get(ConversationActivity.this, "access_code", "");
        // "0" is the default when the key is absent, so the hint toast appears until "1" has been
        // stored, which happens right after the toast is shown.
        firstTip = (String) SPUtils.get(ConversationActivity.this, "firstTip", "0");
        if ("0".equals(firstTip)){
            Toast.makeText(ConversationActivity.this,"聊天过程中如遇到任何相关问题，可联系客服或点击右上角按钮进行投诉，我们将尽快处理该问题！",3000).show();
            SPUtils.put(ConversationActivity.this,"firstTip","1");
        }
        // Gson turns the stored JSON into the signed-in user's entity, and onResume,
        // showChooseDialog and the call buttons read it later.
        userInfoEntity = gson.fromJson(userInfo, UserInfoEntity.class);
        userid = userInfoEntity.getUserid();
        Intent intent = getIntent();
        // Returning here leaves nickName and targetUserId null, attaches no click listeners and
        // sends no profile request. onResume still runs afterwards and asks for the balance.
        if (intent == null || intent.getData() == null) {
            return;
        }
        // getQueryParameter returns null for a parameter the URI lacks, so the title can be null.
        nickName = intent.getData().getQueryParameter("title");
        targetUserId = intent.getData().getQueryParameter("targetId");
        tv_chat_name.setText(nickName);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_right_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConversationActivity.this, ChatSetingActivity.class);
                intent.putExtra("tourid", targetUserId);
                startActivity(intent);
            }
        });
        iv_right_set_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseDialog();
            }
        });
        // The reply lands in getSpecificPersonalInfo. The third argument is the signed-in user's
        // own id.
        getSpecificPersonalInfoPresenter.getDataResults(access_code, targetUserId, userInfoEntity.getUserid());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {

        fragment = new ConversationFragment();
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();

        fragment.setUri(uri);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.conversation, fragment);
        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // a transaction committed that late can be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 设置顶部状态栏背景颜色
     */
    public void setStatusBar() {
        //设置状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }
        // With the status bar made translucent above, the tint manager paints the area behind it
        // with the blue drawable.
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        // 激活状态栏设置
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.drawable.shape_bg_blue_concor);
    }

    /**
     * Sets or clears only the translucent status flag and keeps every other window flag.
     * setAttributes must be called again for the change to take effect.
     */
    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;//设置透明状态栏标志位
        } else {
            winParams.flags &= ~bits;//清除透明状态栏标志位
        }
        win.setAttributes(winParams);//将winParams设置给Window
    }

    public void showChooseDialog() {
        myid = userInfoEntity.getUserid();
        myusersex = userInfoEntity.getUsersex();
        myPortraiturl = userInfoEntity.getPortraiturl();
        mynickname = userInfoEntity.getNickname();
        // personEntity is assigned only when getSpecificPersonalInfo reports success "1". The
        // dialog reads the peer's nickname, sex, portrait and prices from it. Until it and the
        // balance have arrived, no call is offered.
        if (personEntity == null || yuandou == null) {
            Toast.makeText(ConversationActivity.this, "加载中，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        personNickname = personEntity.getNickname();
        personUsersex = personEntity.getUsersex();
        personPortraiturl = personEntity.getPortraiturl();
        Priceforchat = personEntity.getPriceforchat();
        Priceforvedio = personEntity.getPriceforvedio();
        // Integer.valueOf throws NumberFormatException if a price or the balance is not a plain
        // integer string.
        final int priceforchat = Integer.valueOf(Priceforchat);
        final int priceforvedio = Integer.valueOf(Priceforvedio);
        final int yuandouNum = Integer.valueOf(yuandou);


        // A new dialog and a new view are built on every call. The click handlers capture the
        // prices and the balance as they are at this moment.
        releaseDialog = new Dialog(ConversationActivity.this, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(ConversationActivity.this);
        View view = inflater.inflate(R.layout.dialog_choose_chat_style, null);
        //语音通话
        view.findViewById(R.id.tv_upload_secret).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click already runs on the UI thread, so runOnUiThread executes the runnable
                // at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        releaseDialog.dismiss();

                        // "3" marks a voice call and "4" a video call. The value is passed on to
                        // startSingleCall together with the matching price.
                        expensetype = "3";

                        if (yuandouNum >= priceforchat){
                            // Integer division gives whole price units of balance, each worth 60,
                            // plus 60 more. For example, a balance of 100 at price 30 gives 100/30
                            // = 3, then 3*60+60 = 240, shown to the user as 240 seconds.
                            min = yuandouNum/priceforchat * 60 +60 ;
                            Toast.makeText(ConversationActivity.this,"您当前有" + min + "秒的通话时长",Toast.LENGTH_SHORT).show();
                        }else {
                            // With the balance below one price unit, only the 60 free seconds
                            // shown in the toast remain.
                            min = 60;
                            Toast.makeText(ConversationActivity.this,"您当前缘豆不足，只有60秒的免费通话时长",Toast.LENGTH_SHORT).show();
                        }

                        // Sets the signed-in user's id, nickname and portrait as Rong's current
                        // user before the call starts.
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(userInfoEntity.getUserid(), userInfoEntity.getNickname(), Uri.parse(userInfoEntity.getPortraiturl())));
                        // Request code 223 is the value onActivityResult checks before it offers
                        // the rating dialog.
                        MyRongCallKit.startSingleCall(ConversationActivity.this, targetUserId,min, myid, mynickname,myusersex,myPortraiturl,expensetype,personNickname,personUsersex,personPortraiturl,Priceforchat,access_code, MyRongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO,223);
                    }
                });
            }
        });
        //视频通话
        view.findViewById(R.id.tv_upload_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseDialog.dismiss();

                expensetype = "4";

                // Same duration rule as voice, using the video price. For example, a balance of 50
                // at price 20 gives 50/20 = 2, then 2*60+60 = 180.
                if (yuandouNum >= priceforvedio){
                    min = yuandouNum/priceforvedio * 60 +60 ;
                    Toast.makeText(ConversationActivity.this,"您当前有" + min + "秒的通话时长",Toast.LENGTH_SHORT).show();
                }else {
                    min = 60;
                    Toast.makeText(ConversationActivity.this,"您当前缘豆不足，只有60秒的免费通话时长",Toast.LENGTH_SHORT).show();
                }

                RongIM.getInstance().setCurrentUserInfo(new UserInfo(userInfoEntity.getUserid(), userInfoEntity.getNickname(), Uri.parse(userInfoEntity.getPortraiturl())));
                MyRongCallKit.startSingleCall(ConversationActivity.this, targetUserId, min, myid, mynickname,myusersex,myPortraiturl,expensetype,personNickname,personUsersex,personPortraiturl,Priceforvedio,access_code, MyRongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO,223);
            }
        });
        //取消
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        releaseDialog.dismiss();
                    }
                });
            }
        });
        releaseDialog.setContentView(view);
        Window dialogWindow = releaseDialog.getWindow();
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参值
        // Stretches the bottom-anchored sheet to the full display width.
        lp.width = (int) (d.getWidth() * 1); // 宽度
        dialogWindow.setAttributes(lp);
        releaseDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is fetched again each time the activity comes to the foreground, for example
        // after a call screen closes, so the next dialog uses the updated value. The request is
        // skipped if the user id or the token is empty.
        if (!TextUtils.isEmpty(userInfoEntity.getUserid()) && !TextUtils.isEmpty(access_code)){
            getLastestYandouPresenter.getDataResults(userInfoEntity.getUserid(),access_code);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String chatCost;
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the call screen started with code 223 and finished with RESULT_OK lead
        // to the rating dialog.
        if (requestCode == 223 && resultCode == RESULT_OK) {
            // The cost is read from the shared Constant field. When it is null or empty, no dialog
            // is shown.
            chatCost = Constant.CHATCOST;
            if (chatCost == null || TextUtils.isEmpty(chatCost)){
                return;
            }else
            {
                if (!TextUtils.isEmpty(chatCost)){
                    showBottom(chatCost);
                }else {
                    showBottom("");
                }

            }
        }
    }


        @Override
        public void showProgress () {

        }

        @Override
        public void hideProgress () {

        }

        @Override
        public void showLoadFailMsg () {

        }

        @Override
        public void getLastestYandou (BaseBean < LastestYandouBean > entityBaseBean) {
            // A reply other than "1" keeps the previous balance, and before any success that means
            // null.
            if ("1".equals(entityBaseBean.getSuccess())) {
                yuandou = entityBaseBean.getResult().getYuandou();
            }
        }

        @Override
        public void getSpecificPersonalInfo (BaseBean < PersonalInfoEntity > entityBaseBean){
            // A failed reply leaves personEntity null, and calls stay unavailable until a
            // successful reply arrives.
            if ("1".equals(entityBaseBean.getSuccess())) {
                personEntity = entityBaseBean.getResult().getPerson();
            }
        }

        @Override
        public void insertEvaluation (BaseBean entityBaseBean){
            // On failure the server's errmsg is shown as the toast text.
            if ("1".equals(entityBaseBean.getSuccess())) {
                Toast.makeText(ConversationActivity.this, "谢谢您的评价", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ConversationActivity.this, entityBaseBean.getErrmsg(), Toast.LENGTH_SHORT).show();
            }
        }

        private MyRatingBar rb_star;
        /**
         * Price strings copied from personEntity in showChooseDialog and passed to
         * startSingleCall.
         */
        private String Priceforchat;
        private String Priceforvedio;
        private String expensetype;
        /**
         * Call length handed to startSingleCall, shown to the user as seconds.
         */
        private int min;

        /**
         * Inflates the rating sheet, shows the spent amount when one is given, and sends stars and
         * text on confirm. The close icon dismisses the sheet without sending anything.
         */
        public void showBottom (String s){
            mView = LayoutInflater.from(ConversationActivity.this).inflate(R.layout.bottom_view, null);
            TextView tv_confirm2 = mView.findViewById(R.id.tv_confirm);
            TextView tv_show_money = mView.findViewById(R.id.tv_show_money);
            ImageView iv_close = mView.findViewById(R.id.iv_close);
            final EditText et_grade = mView.findViewById(R.id.et_grade);
            rb_star = mView.findViewById(R.id.rb_star2);
            // With an empty amount, tv_show_money keeps whatever text the layout defines.
            if (!TextUtils.isEmpty(s)) {
                tv_show_money.setText("本次聊天共计花费" + s + "缘豆");
            }
            final ButtomDialogView buttomDialogView = new ButtomDialogView(ConversationActivity.this, mView, true, true);
            buttomDialogView.show();
            tv_confirm2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The rating bar's value becomes a string by concatenation before it is sent.
                    String star = rb_star.getStart() + "";

                    String content = et_grade.getText().toString();
                    // The rating goes from the signed-in user to the peer's id in personEntity,
                    // and the reply arrives in insertEvaluation. The sheet is dismissed right away
                    // without waiting for that reply.
                    evaluationPresenter.getDataResults(access_code, userid, personEntity.getUserid(), content, star);
                    buttomDialogView.dismiss();
                }
            });
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    buttomDialogView.dismiss();
                }
            });
        }

    }
