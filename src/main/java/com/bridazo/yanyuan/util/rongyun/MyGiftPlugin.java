/*
 * Adds a gift entry to the chat input panel: tapping it asks for the user's current balance and
 * opens a bottom sheet with six fixed price tiers. Sending checks the chosen tier against that
 * balance, then asks the server to record the gift. The plugin passes itself as the view to both
 * presenters it creates, so the balance reply is handled in getLastestYandou and the gift reply in
 * insertPresentView. State is shared through fields: onClick fills context, targetId, access_code
 * and userInfoEntity, the tier listeners set giftPrice, the balance reply sets yuandou, and a send
 * copies giftPrice into sentGiftPrice for the chat message built once the server answers.
 */
package com.bridazo.yanyuan.util.rongyun;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.activity.RechargeActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.LastestYandouBean;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.model.rymodel.CustomizeMessage;
import com.bridazo.yanyuan.mvp.presenter.GetLastestYandouPresenter;
import com.bridazo.yanyuan.mvp.presenter.InsertPresentGiftPresenter;
import com.bridazo.yanyuan.mvp.view.GetLastestYandouView;
import com.bridazo.yanyuan.mvp.view.InsertPresentGiftView;
import com.bridazo.yanyuan.util.SPUtils;

import io.rong.callkit.ButtomDialogView;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;

public class MyGiftPlugin implements IPluginModule ,InsertPresentGiftView,GetLastestYandouView{

    private static final String TAG="MyGiftPlugin";
    /**
     * Application context set in onClick, used for every toast and for starting the recharge
     * screen.
     */
    private Context context;
    private Conversation.ConversationType conversationType;
    private ArrayList<String> allMembers;
    private String targetId;
    private View mView;
    private String access_code;
    private UserInfoEntity userInfoEntity;
    private GetLastestYandouPresenter yandouPresenter;
    private InsertPresentGiftPresenter giftPresenter;
    /**
     * Price of the tier picked on the open sheet, as a decimal string; null until a tier is
     * tapped.
     */
    private String giftPrice;
    private String sentGiftPrice;
    private TextView tv_money, tv_gift_money, tv_gift_money2, tv_gift_money3, tv_gift_money4, tv_gift_money5, tv_gift_money6;
    private ImageView iv_select_1, iv_select_2, iv_select_3, iv_select_4, iv_select_5, iv_select_6;
    /**
     * Last balance reported by the server, as a string; null until the first successful reply, and
     * an empty reply is stored as "0".
     */
    private String yuandou;

    public MyGiftPlugin() {
    }

    /**
     * The icon and title below make up the plugin's entry in the chat extension panel.
     */
    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_icon_gif2x);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_voip_gift);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // Each tap re-reads the saved login data and builds fresh presenters; the stored user_info
        // JSON is turned into the user entity with Gson.
        context = currentFragment.getActivity().getApplicationContext();
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();//对方id
        Gson gson=new Gson();
        String userifo= (String) SPUtils.get(context,"user_info","");
        access_code= (String) SPUtils.get(context,"access_code","");
        userInfoEntity=gson.fromJson(userifo,UserInfoEntity.class);

        yandouPresenter=new GetLastestYandouPresenter(this);
        giftPresenter=new InsertPresentGiftPresenter(this);

        // The balance request goes out before the sheet is shown, and the sheet does not wait for
        // it: until getLastestYandou runs, yuandou holds whatever it held before.
        yandouPresenter.getDataResults(userInfoEntity.getUserid(),access_code);
        showGiftBottom(currentFragment.getActivity());
    }
    /**
     * Builds and shows the gift sheet for the given activity; the layout is inflated fresh on each
     * call, so all view fields point at the newest sheet.
     */
    public void showGiftBottom(FragmentActivity activity) {
        // A new sheet shows no tier as chosen, so no earlier choice is kept either.
        giftPrice = null;
        mView = LayoutInflater.from(activity).inflate(R.layout.item_gift_view2, null);
        TextView send_gift=mView.findViewById(R.id.tv_send_gift);//赠送
        ImageView iv_add_money=mView.findViewById(R.id.iv_add_money);//添加
        tv_money=mView.findViewById(R.id.tv_money);//缘豆个数

        // initView reads from mView, so it must run after the inflate and before any tier listener
        // is attached, or the tier views would still be null.
        initView();
        // Each of the six tier rows works the same way: it shows its own check mark, hides the
        // other five and stores its price, so only one tier is marked at a time. Rows one to six
        // map to 100, 500, 1000, 2000, 5000 and 10000.
        tv_gift_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_select_1.setVisibility(View.VISIBLE);
                iv_select_2.setVisibility(View.GONE);
                iv_select_3.setVisibility(View.GONE);
                iv_select_4.setVisibility(View.GONE);
                iv_select_5.setVisibility(View.GONE);
                iv_select_6.setVisibility(View.GONE);
                giftPrice="100";
            }
        });
        tv_gift_money2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_select_2.setVisibility(View.VISIBLE);
                iv_select_1.setVisibility(View.GONE);
                iv_select_3.setVisibility(View.GONE);
                iv_select_4.setVisibility(View.GONE);
                iv_select_5.setVisibility(View.GONE);
                iv_select_6.setVisibility(View.GONE);
                giftPrice="500";
            }
        });
        tv_gift_money3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_select_3.setVisibility(View.VISIBLE);
                iv_select_1.setVisibility(View.GONE);
                iv_select_2.setVisibility(View.GONE);
                iv_select_4.setVisibility(View.GONE);
                iv_select_5.setVisibility(View.GONE);
                iv_select_6.setVisibility(View.GONE);
                giftPrice="1000";
            }
        });
        tv_gift_money4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_select_4.setVisibility(View.VISIBLE);
                iv_select_1.setVisibility(View.GONE);
                iv_select_3.setVisibility(View.GONE);
                iv_select_2.setVisibility(View.GONE);
                iv_select_5.setVisibility(View.GONE);
                iv_select_6.setVisibility(View.GONE);
                giftPrice="2000";
            }
        });
        tv_gift_money5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_select_5.setVisibility(View.VISIBLE);
                iv_select_1.setVisibility(View.GONE);
                iv_select_3.setVisibility(View.GONE);
                iv_select_4.setVisibility(View.GONE);
                iv_select_2.setVisibility(View.GONE);
                iv_select_6.setVisibility(View.GONE);
                giftPrice="5000";
            }
        });
        tv_gift_money6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_select_6.setVisibility(View.VISIBLE);
                iv_select_1.setVisibility(View.GONE);
                iv_select_3.setVisibility(View.GONE);
                iv_select_4.setVisibility(View.GONE);
                iv_select_5.setVisibility(View.GONE);
                iv_select_2.setVisibility(View.GONE);
                giftPrice="10000";
            }
        });
        // Declared final so the send and recharge listeners below can close it; both capture this
        // one dialog instance.
        final ButtomDialogView buttomDialogView = new ButtomDialogView(activity, mView, true, true);
        buttomDialogView.show(); //show对话框
        send_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // giftPrice is empty until a tier of this sheet is chosen.
                if (TextUtils.isEmpty(giftPrice)){
                    Toast.makeText(context,"请先选择缘豆",Toast.LENGTH_SHORT).show();
                    return;
                }else if (yuandou == null){
                    // The balance has not arrived (or its request failed): nothing is sent.
                    Toast.makeText(context,"加载中，请稍后再试",Toast.LENGTH_SHORT).show();
                    return;
                }else {
                    // Both values are parsed as int. Balance 800 with gift 1000 gives the recharge
                    // toast, and gift 500 goes through. Integer.valueOf throws if yuandou is not
                    // numeric.
                    if (Integer.valueOf(giftPrice)>Integer.valueOf(yuandou)){
                        Toast.makeText(context,"缘豆不足，请先去充值",Toast.LENGTH_SHORT).show();
                    }else {

                        Log.i("===",giftPrice+"<<"+userInfoEntity.getUserid()+">>"+targetId);
                        sentGiftPrice=giftPrice;
                        // Arguments go in the order access code, sender id, receiver id, price;
                        // the reply is handled in insertPresentView.
                        giftPresenter.getDataResults(access_code,userInfoEntity.getUserid(),targetId,giftPrice);
                    }
                }
                // The sheet closes in every branch except the two returns above, so after a
                // low-balance toast the user has to reopen it.
                buttomDialogView.dismiss();
            }
        });
        iv_add_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,RechargeActivity.class);
                // The application context has no activity task, so the activity is started in a
                // new task (Android refuses it from a non-activity context otherwise).
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // The sheet closes as the recharge screen opens; the balance is only requested
                // again by the next tap on the plugin.
                buttomDialogView.dismiss();
            }
        });
    }

    /**
     * Looks up the six check marks and six tier rows in the current mView; the tier views are
     * assigned here, not in showGiftBottom.
     */
    private void initView() {
        iv_select_1=mView.findViewById(R.id.iv_select_1);
        iv_select_2=mView.findViewById(R.id.iv_select_2);
        iv_select_3=mView.findViewById(R.id.iv_select_3);
        iv_select_4=mView.findViewById(R.id.iv_select_4);
        iv_select_5=mView.findViewById(R.id.iv_select_5);
        iv_select_6=mView.findViewById(R.id.iv_select_6);
        tv_gift_money=mView.findViewById(R.id.tv_gift_money);
        tv_gift_money2=mView.findViewById(R.id.tv_gift_money2);
        tv_gift_money3=mView.findViewById(R.id.tv_gift_money3);
        tv_gift_money4=mView.findViewById(R.id.tv_gift_money4);
        tv_gift_money5=mView.findViewById(R.id.tv_gift_money5);
        tv_gift_money6=mView.findViewById(R.id.tv_gift_money6);
    }

    /**
     * Nothing here reacts to activity results.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }

    @Override
    public void insertPresentView(BaseBean bean) {
        // On success ("1") the custom message carries the amount, gift type "0" and the server's
        // result string as its userid. It is always sent as a PRIVATE conversation to targetId,
        // with no send callback.
        if ("1".equals(bean.getSuccess())){
             final String result= (String) bean.getResult();
             //这里要将userid传给融云，通知此人去请求数据
            CustomizeMessage message = new CustomizeMessage();
            // The amount sent is kept at the send, since a sheet opened before the reply arrives
            // starts with no tier chosen.
            message.setContent(sentGiftPrice);
            message.setGiftType("0");
            message.setUserid(result);
            RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, message, null, null, (RongIMClient.SendMessageCallback) null);
        }else {
            // Any other reply shows the server's error text, and nothing is sent to the chat.
            Toast.makeText(context,bean.getErrmsg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getLastestYandou(BaseBean<LastestYandouBean> bean) {
        // Only a "1" reply changes anything; otherwise yuandou and the displayed amount keep their
        // earlier values.
        if ("1".equals(bean.getSuccess())){
            yuandou=bean.getResult().getYuandou();
            // An empty balance is shown and stored as "0", so a later send compares against 0 and
            // every tier gives the recharge toast.
            if (TextUtils.isEmpty(yuandou)){
                tv_money.setText("0");
                yuandou="0";
            }else {
                tv_money.setText(yuandou);
            }
        }
    }

    /**
     * The progress and failure callbacks of both presenter views do nothing here.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg() {

    }
}
