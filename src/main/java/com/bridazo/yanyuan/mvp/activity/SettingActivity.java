/*
 * Settings screen that shows and edits the user's voice and video call prices, shows and clears
 * the file cache, opens web pages and the blacklist, checks for a new version and logs out.
 * findViewById creates one presenter per server call with this activity as its view, reads the
 * stored user and access code, and requests the price rules for types 3 and 4. Those answers
 * arrive in priceSettingInfo and fill voicePriceItem and videoPriceItem, which the picker shows
 * later. The isType field, set by each price row click, decides both which list the picker shows
 * and which presenter receives the chosen price. Logout sets isExit so that even a failed request
 * clears the stored preferences and closes the screen.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allenliu.versionchecklib.callback.OnCancelListener;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.bridazo.yanyuan.MainActivity;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.entity.CardBean;
import com.bridazo.yanyuan.mvp.entity.NewVersionBean;
import com.bridazo.yanyuan.mvp.entity.PriceSelectBean;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.ExitLoginPresenter;
import com.bridazo.yanyuan.mvp.presenter.GetVersionInfoPresenter;
import com.bridazo.yanyuan.mvp.presenter.OfflinePresenter;
import com.bridazo.yanyuan.mvp.presenter.PriceForChatPresenter;
import com.bridazo.yanyuan.mvp.presenter.PriceForVideoPresenter;
import com.bridazo.yanyuan.mvp.presenter.PriceSettingInfoPresenter;
import com.bridazo.yanyuan.mvp.view.ExitLoginView;
import com.bridazo.yanyuan.mvp.view.GetVersionInfoView;
import com.bridazo.yanyuan.mvp.view.OfflineView;
import com.bridazo.yanyuan.mvp.view.PriceForChatView;
import com.bridazo.yanyuan.mvp.view.PriceForVideoView;
import com.bridazo.yanyuan.mvp.view.PriceSettingInfoView;
import com.bridazo.yanyuan.util.FileCacheUtils;
import com.bridazo.yanyuan.util.MyDialog;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.util.ToolsUtil;

import io.rong.imkit.RongIM;

import java.util.ArrayList;

/**
 * 功能:设置页面
 */
public class SettingActivity extends BaseActivity implements ExitLoginView,PriceForVideoView,PriceForChatView,
        PriceSettingInfoView,GetVersionInfoView,OfflineView{

    /**
     * This activity is passed to every presenter as its view, and results come back through the
     * interface methods it implements, such as exitLogin, updatePriceForVideo and
     * priceSettingInfo.
     */
    private ExitLoginPresenter exitLoginPresenter;
    private PriceForVideoPresenter mVideoPresenter;
    private PriceForChatPresenter mChatPresenter;
    private GetVersionInfoPresenter versionInfoPresenter;
    private OfflinePresenter offlinePresenter;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fl_top)
    FrameLayout flTop;
    @BindView(R.id.tv_cache_size)
    TextView tv_cache_size;
    @BindView(R.id.ll_clear_cache)
    LinearLayout llClearCache;
    @BindView(R.id.ll_legal_conceal)
    LinearLayout llLegalConceal;
    @BindView(R.id.ll_user_guide)
    LinearLayout llUserGuide;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.btn_exit_login)
    Button btnExitLogin;
    @BindView(R.id.tv_video_price)
    TextView tvVideoPrice;
    @BindView(R.id.tv_voice_price)
    TextView tvVoicePrice;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.ll_black_name)
    LinearLayout llBlackName;
    @BindView(R.id.line_set_video_price)
    LinearLayout ll_set_video_price;
    @BindView(R.id.line_set_voice_price)
    LinearLayout ll_set_voice_price;
    @BindView(R.id.ll_set_new_vision)
    LinearLayout ll_set_new_vision;
    /**
     * Parsed from the "user_info" preference JSON in findViewById; its user id goes to the price
     * updates and to the offline call at logout.
     */
    private UserInfoEntity userInfoEntity;
    /**
     * Both confirm dialogs share this field, so each new dialog replaces the reference that the
     * button listeners dismiss.
     */
    Dialog dialog;

    private PriceSettingInfoPresenter priceSettingInfoPresenter;
    /**
     * Type of the latest successful price rule; "3" routes the rule to the voice list and any
     * other value to the video list.
     */
    private String priceType;
    /**
     * Rebuilt on every price row click, so it always shows the list that matches the current
     * isType.
     */
    private OptionsPickerView pvCustomOptions;
    /**
     * Both lists start empty and are filled only by priceSettingInfo, either from the server's
     * rule or from the defaults.
     */
    private ArrayList<CardBean> voicePriceItem = new ArrayList<>();
    private ArrayList<CardBean> videoPriceItem = new ArrayList<>();
    private String userid;
    private String access_code;
    /**
     * Holds "line_set_video_price" or "line_set_voice_price" depending on which row opened the
     * picker; it stays null until a row is clicked.
     */
    private String isType;
    /**
     * Starts from the intent extras and is replaced by each picker selection, before the server
     * has answered.
     */
    private String videoPrice;
    private String voicePrice;
    /**
     * Set only when logout is confirmed, so showLoadFailMsg can tell a failed logout from other
     * failures.
     */
    private boolean isExit = false;

    /**
     * 语音价格列表
     */
    private void getvoicePriceData(){
        // Default voice prices run from 10 to 1000 in steps of 10, which gives 100 entries. The
        // list is not cleared first, so this is called only while the list is empty.
        for (int i=10;i<1010;){
            voicePriceItem.add(new CardBean(i,""+i));
            i +=10;
        }
    }

    // 按最小值、最大值和间隔生成语音价格列表
    private void getvoicePriceData(int min,int max ,int inteval){
        // The bound is max+inteval so that max itself is included. With min 10, max 100 and
        // inteval 10 this yields 10, 20 ... 100. An inteval of zero or below never ends the loop.
        // The entries replace any earlier ones, defaults included.
        voicePriceItem.clear();
        for (int i=min;i<max+inteval;){
            voicePriceItem.add(new CardBean(i,""+i));
            i +=inteval;
        }
    }

    /**
     * 视频价格列表
     */
    private void getvideoPriceData(){
        // Default video prices run from 20 to 2000 in steps of 10, which gives 199 entries. Like
        // the voice defaults, it appends without clearing.
        for (int i=20;i<2010;){
            videoPriceItem.add(new CardBean(i,""+i));
            i +=10;
        }
    }

    // 按最小值、最大值和间隔生成视频价格列表
    private void getvideoPriceData(int min,int max ,int interval){
        // Same inclusive-max rule as the voice list. With min 20, max 200 and interval 20 this
        // gives 20, 40 ... 200. A non-positive interval never terminates; the entries replace any
        // earlier ones.
        videoPriceItem.clear();
        for (int i=min;i<max+interval;){
            videoPriceItem.add(new CardBean(i,""+i));
            i  +=interval;
        }
    }


    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {
        // Only the cache size is shown here; the click handling comes from the @OnClick binding,
        // not from this hook.
        setCacheSize();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick method to this activity's content view;
        // those fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected Context getActivityContext() {return null;}

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void findViewById() {
        exitLoginPresenter = new ExitLoginPresenter(this);
        versionInfoPresenter = new GetVersionInfoPresenter(this);
        offlinePresenter = new OfflinePresenter(this);
        mChatPresenter = new PriceForChatPresenter(this);
        mVideoPresenter = new PriceForVideoPresenter(this);
        priceSettingInfoPresenter = new PriceSettingInfoPresenter(this);

        // The user JSON and access code are read once here, so later price updates send the values
        // stored when the screen opened.
        Gson gson = new Gson();
        String user_info = (String) SPUtils.get(this, "user_info", "");
        access_code = (String) SPUtils.get(this, "access_code", "");
        userInfoEntity = gson.fromJson(user_info, UserInfoEntity.class);
        userid = userInfoEntity.getUserid();

        // The current prices come from the caller's extras; a missing or empty value leaves the
        // layout's text unchanged.
        videoPrice = getIntent().getStringExtra("priceforvideo");
        voicePrice = getIntent().getStringExtra("priceforchat");

        if (!TextUtils.isEmpty(videoPrice)){
            tvVideoPrice.setText(videoPrice);
        }
        if (!TextUtils.isEmpty(voicePrice)){
            tvVoicePrice.setText(voicePrice);
        }
        tv_version.setText(ToolsUtil.getVerName(SettingActivity.this));
        // Each request is answered separately in priceSettingInfo: type 3 fills the voice list,
        // and any other returned type, such as 4, fills the video list.
        priceSettingInfoPresenter.getDataResults("3");
        priceSettingInfoPresenter.getDataResults("4");
    }

    @OnClick({R.id.iv_back, R.id.ll_clear_cache,R.id.ll_legal_conceal, R.id.ll_user_guide, R.id.ll_about, R.id.btn_exit_login,R.id.ll_black_name,R.id.line_set_video_price,R.id.line_set_voice_price,R.id.ll_set_new_vision})
    public void onViewClicked(View view) {
        // Every view in the @OnClick list reaches this switch, and each case handles one row or
        // button.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_about:
                Intent intent_about = new Intent(SettingActivity.this, ShowWebActivity.class);
                // The about, legal and guide rows all open ShowWebActivity and differ only in
                // openType: 2 here, 3 for legal and 0 for the guide.
                intent_about.putExtra("openType",2);
                startActivity(intent_about);
                break;
            case R.id.ll_clear_cache:
                showClearConfirmdialog(getString(R.string.text_clear_cache_confirm));
                break;
            case R.id.ll_legal_conceal:
                Intent intent_law = new Intent(SettingActivity.this, ShowWebActivity.class);
                intent_law.putExtra("openType",3);
                startActivity(intent_law);
                break;
            case R.id.ll_black_name:
                Intent intent_blackname = new Intent(SettingActivity.this, BlackNameActivity.class);
                startActivity(intent_blackname);
                break;
            case R.id.line_set_video_price:
                // isType must be set before the picker is built, because initCustomOptionPicker
                // uses it to choose the list.
                isType = "line_set_video_price";
                initCustomOptionPicker();
                pvCustomOptions.show();
                break;
            case R.id.line_set_voice_price:
                isType = "line_set_voice_price";
                initCustomOptionPicker();
                pvCustomOptions.show();
                break;
            case R.id.ll_set_new_vision:

                // The check's answer arrives in getVersionInfo, which either starts the download
                // or shows the up-to-date toast.
                versionInfoPresenter.getDataResults("android");

                break;
            case R.id.ll_user_guide:
                Intent intent_guide = new Intent(SettingActivity.this, ShowWebActivity.class);
                intent_guide.putExtra("openType",0);
                startActivity(intent_guide);
                break;
            case R.id.btn_exit_login:
                showExitDialog(getString(R.string.text_exit_confirm));
                break;
            default:
                break;
        }
    }
    /**
     * 退出登录弹框提示
     *
     */
    private void showExitDialog(String message) {
        View view = View.inflate(this, R.layout.dialog_message, null);
        dialog = new MyDialog(this, 200, 100, view, R.style.dialog);
        dialog.show();

        TextView bt_cancel = view.findViewById(R.id.cancel);
        TextView bt_confirm = view.findViewById(R.id.confirm);

        TextView tv_message = view.findViewById(R.id.tv_show_tip);
        tv_message.setText(message);

        bt_cancel.setOnClickListener(new View.OnClickListener() { // 取消
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bt_confirm.setOnClickListener(new View.OnClickListener() { // 确定

            @Override
            public void onClick(View v) {
                // The click already runs on the UI thread, so runOnUiThread runs this Runnable at
                // once, before the dialog is dismissed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The access code is read again from the preferences here rather than
                        // taken from the field that findViewById loaded.
                        String access_code = (String) SPUtils.get(SettingActivity.this, "access_code", "");
                        // Set before the requests are sent, so a failure reported through
                        // showLoadFailMsg is treated as the end of the logout.
                        isExit = true;
                        // Both the logout and offline requests are sent; only the logout result is
                        // acted on, in exitLogin, and offLineView does nothing.
                        exitLoginPresenter.getDataResults(access_code);
                        offlinePresenter.getDataResults(access_code,userInfoEntity.getUserid());
                    }
                });
                dialog.dismiss();
            }
        });
    }

    private void showClearConfirmdialog(String message) {
        View view = View.inflate(this, R.layout.dialog_message, null);
        dialog = new MyDialog(this, 200, 100, view, R.style.dialog);
        dialog.show();

        TextView bt_cancel = view.findViewById(R.id.cancel);
        TextView bt_confirm = view.findViewById(R.id.confirm);

        TextView tv_message = view.findViewById(R.id.tv_show_tip);
        tv_message.setText(message);

        bt_cancel.setOnClickListener(new View.OnClickListener() { // 取消
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        bt_confirm.setOnClickListener(new View.OnClickListener() { // 确定

            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // After clearing, the size is computed again so the label shows what is
                        // left in the cache.
                        FileCacheUtils.clearAllCache(SettingActivity.this);
                        setCacheSize();
                    }
                });
                dialog.dismiss();
            }
        });
    }


    private void setCacheSize() {
        // The label falls back to "0.0M" when getTotalCacheSize throws.
        String cacheSize = "0.0M";
        try {
            cacheSize = FileCacheUtils.getTotalCacheSize(SettingActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_cache_size.setText(cacheSize);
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
     * A failed logout still clears all stored preferences and closes the screen; any other failed
     * request keeps the login.
     */
    @Override
    public void showLoadFailMsg() {
        if (isExit) {
            SPUtils.clear(SettingActivity.this);
            finish();
        }
        hideLoadingDialog();
    }

    @Override
    public void exitLogin(BaseResults msg) {

        // Both branches clear the stored preferences; only a "1" success also logs out of RongIM.
        if ("1".equals(msg.getSuccess())){
            SPUtils.clear(SettingActivity.this);
            RongIM.getInstance().logout();
        }else {
            SPUtils.clear(SettingActivity.this);
        }
        Intent intent = new Intent(SettingActivity.this, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK starts MainActivity in a fresh task, so this screen
        // and the rest of the back stack are removed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK| Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void initCustomOptionPicker() {//条件选择器初始化
        // options1 is the index into the list given to setPicker below, and the same isType
        // decides which list is read. With the voice defaults, index 2 gives "30".
        pvCustomOptions = new OptionsPickerBuilder(SettingActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                //返回的分别是三个级别的选中位置
                if ("line_set_video_price".equals(isType)){
                    // The label changes before the server answers, and updatePriceForVideo only
                    // shows a toast on success, so a failed update leaves the new value on screen.
                    videoPrice = videoPriceItem.get(options1).getPickerViewText();
                    tvVideoPrice.setText(videoPrice);
                    mVideoPresenter.getDataResults(userid,access_code,videoPrice);
                }else if ("line_set_voice_price".equals(isType)){
                    voicePrice = voicePriceItem.get(options1).getPickerViewText();
                    tvVoicePrice.setText(voicePrice);
                    mChatPresenter.getDataResults(userid,access_code,voicePrice);
                }
            }
        })
                .setTitleText("")
                .setContentTextSize(20)
                .setDividerColor(R.color.color_f1)//设置分割线的颜色
                .setSelectOptions(0)//默认选中项
                .setBgColor(getResources().getColor(R.color.bg_page))
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setTitleColor(getResources().getColor(R.color.text_black_33))//标题文字颜色
                .setCancelColor(getResources().getColor(R.color.text_blue_2))
                .setSubmitColor(getResources().getColor(R.color.text_red_1))
                .setTextColorCenter(getResources().getColor(R.color.text_blue))
                .setTitleSize(15)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x7F000000) //设置外部遮罩颜色
                .build();
        // If isType matches neither row, no data is set on the picker; an empty list gives it
        // nothing to choose from.
        if ("line_set_voice_price".equals(isType)){//语音的功能打开
            pvCustomOptions.setPicker(voicePriceItem);
        }else if ("line_set_video_price".equals(isType)){//视频的功能打开
            pvCustomOptions.setPicker(videoPriceItem);
        }
    }

    @Override
    public void offLineView(BaseBean baseBean) {


    }

    @Override
    public void updatePriceForChat(BaseBean chatBean) {
        // A null or non-success answer is silent; only "1" shows the toast.
        if (chatBean!=null){
            if ("1".equals(chatBean.getSuccess())){
                showToast("设置成功");
            }
        }
    }

    @Override
    public void updatePriceForVideo(BaseBean videoBean) {
        if (videoBean!=null){
            if ("1".equals(videoBean.getSuccess())){
                showToast("设置成功");
            }
        }
    }

    @Override
    public void priceSettingInfo(BaseBean<PriceSelectBean> priceSelectBean) {

        // A non-success response fills each list that is still empty with its defaults, so two
        // failures add them once and a list filled by a success keeps its own prices.
        if ("1".equals(priceSelectBean.getSuccess())){
            // The limits arrive as strings, and Integer.valueOf throws NumberFormatException on
            // non-numeric text. With min "10", max "100" and inteval "10", the list becomes 10, 20
            // ... 100.
            PriceSelectBean result = priceSelectBean.getResult();
            if (result!=null){
                priceType = result.getType();
                int inteval = Integer.valueOf(result.getInteval());
                int max = Integer.valueOf(result.getMax());
                int min = Integer.valueOf(result.getMin());
                if ("3".equals(priceType)){
                    getvoicePriceData(min,max,inteval);
                }else {
                    getvideoPriceData(min,max,inteval);
                }

            }
        }else {
            if (voicePriceItem.isEmpty()){
                getvoicePriceData();
            }
            if (videoPriceItem.isEmpty()){
                getvideoPriceData();
            }
        }
    }

    @Override
    public void getVersionInfo(BaseBean<NewVersionBean> newVersionBean) {
        // A non-success answer shows nothing. A success with an empty appVersionLoc shows the
        // up-to-date toast, and a non-empty one is used as the download URL.
        if ("1".equals(newVersionBean.getSuccess())){
            NewVersionBean result = newVersionBean.getResult();
            if (result!=null && !TextUtils.isEmpty(result.getAppVersionLoc())){
                update(result.getAppVersionLoc());
            }else {
                showToast("已经是最新版本");
            }

        }
    }

    //版本更新插件
    private void update(String url) {
        // Only the download is offered, using the server's URL; the title and change text are
        // fixed, and cancelling does nothing.
        AllenVersionChecker
                .getInstance()
                .downloadOnly(
                        UIData.create().setDownloadUrl(url).setTitle("版本更新").setContent("1.优化部分界面UI\n" +
                                "2.修复bug")
                )
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                    }
                }).excuteMission(this);

    }
}
