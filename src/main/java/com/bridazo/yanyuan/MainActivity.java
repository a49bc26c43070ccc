package com.bridazo.yanyuan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.google.gson.Gson;
import com.bridazo.yanyuan.mvp.activity.DynamicMessageActivity;
import com.bridazo.yanyuan.mvp.activity.LoginActivity;
import com.bridazo.yanyuan.mvp.activity.ReleasePhotoActivity;
import com.bridazo.yanyuan.mvp.activity.ReleaseVideoActivity;
import com.bridazo.yanyuan.mvp.activity.SystemMessageActivity;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.ConnectEvent;
import com.bridazo.yanyuan.mvp.entity.NewVersionBean;
import com.bridazo.yanyuan.mvp.entity.TokenInfoBean;
import com.bridazo.yanyuan.mvp.entity.UnreadInfoCountBean;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.fragment.FirstFragment;
import com.bridazo.yanyuan.mvp.fragment.FiveFragment;
import com.bridazo.yanyuan.mvp.fragment.FourFragment;
import com.bridazo.yanyuan.mvp.fragment.SecondFragment;
import com.bridazo.yanyuan.mvp.presenter.GetRyTokenPresenter;
import com.bridazo.yanyuan.mvp.presenter.GetVersionInfoPresenter;
import com.bridazo.yanyuan.mvp.presenter.OfflinePresenter;
import com.bridazo.yanyuan.mvp.presenter.OnlinePresenter;
import com.bridazo.yanyuan.mvp.presenter.SelectUnreadInfoCountPresenter;
import com.bridazo.yanyuan.mvp.view.GetRyTokenView;
import com.bridazo.yanyuan.mvp.view.GetVersionInfoView;
import com.bridazo.yanyuan.mvp.view.OfflineView;
import com.bridazo.yanyuan.mvp.view.OnlineView;
import com.bridazo.yanyuan.mvp.view.SelectUnreadInfoCountView;
import com.bridazo.yanyuan.util.RxBus;
import com.bridazo.yanyuan.util.SPUtils;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The home, opened after the splash, the registration and the logout: the tabs 首页
 * (FirstFragment), 动态 (SecondFragment, with the entries to the dynamic and system messages and
 * their unread counts, and to the private messages' conversation list), 排行 (FourFragment) and
 * 我的 (FiveFragment), and the publish button.
 * The dynamics tab and publishing ask a guest to log in. For a logged-in user the home reports
 * the user online once per login and offline when it closes; it checks for a new version once.
 * A sign-in that got no IM token posts a ConnectEvent: the home asks for a token and connects.
 */
public class MainActivity extends BaseActivity implements OnlineView, OfflineView, SelectUnreadInfoCountView, GetVersionInfoView,
        GetRyTokenView {
    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.tv_tab_dynamic)
    TextView tvTabDynamic;
    @BindView(R.id.tv_tab_rank)
    TextView tvTabRank;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;
    @BindView(R.id.tv_unread_dot)
    TextView tvUnreadDot;
    @BindView(R.id.ll_message_bar)
    LinearLayout llMessageBar;
    @BindView(R.id.tv_dynamic_unread)
    TextView tvDynamicUnread;
    @BindView(R.id.tv_system_unread)
    TextView tvSystemUnread;

    /**
     * The index in this array is the tab index (0 home, 1 dynamic, 2 rank, 3 mine), and it must
     * match the tabs array and createTab. The tags let findFragmentByTag find the fragments again
     * after the activity is recreated.
     */
    private static final String[] TAGS = {"first", "second", "four", "five"};
    /**
     * A null slot is a tab that has not been made yet. showTab creates it the first time it is
     * shown.
     */
    private final Fragment[] fragments = new Fragment[TAGS.length];
    private TextView[] tabs;
    private OnlinePresenter onlinePresenter;
    private OfflinePresenter offlinePresenter;
    private SelectUnreadInfoCountPresenter unreadInfoCountPresenter;
    private GetVersionInfoPresenter versionInfoPresenter;
    private GetRyTokenPresenter getRyTokenPresenter;
    private Subscription connectSubscription;
    private String access_code;
    private UserInfoEntity userInfoEntity;
    /** The access code that was last reported online; null while none is. */
    private String onlineCode;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void findViewById() {
        // This order must match TAGS, because showTab recolours tabs[i] for every fragment index
        // i.
        tabs = new TextView[]{tvTabHome, tvTabDynamic, tvTabRank, tvTabMine};
        // Tabs that the system restored with the activity are taken over, not added again.
        for (int i = 0; i < TAGS.length; i++) {
            // A null result means the tab was not restored, and showTab adds it when it is first
            // shown.
            fragments[i] = getSupportFragmentManager().findFragmentByTag(TAGS[i]);
        }
        onlinePresenter = new OnlinePresenter(this);
        offlinePresenter = new OfflinePresenter(this);
        unreadInfoCountPresenter = new SelectUnreadInfoCountPresenter(this);
        versionInfoPresenter = new GetVersionInfoPresenter(this);
        getRyTokenPresenter = new GetRyTokenPresenter(this);
    }

    @Override
    protected void setListener() {
        // The subscription lives until onDestroy unsubscribes it, so every ConnectEvent posted
        // while this activity exists asks for a token.
        connectSubscription = RxBus.getInstance().toObservable(ConnectEvent.class).subscribe(new Action1<ConnectEvent>() {
            @Override
            public void call(ConnectEvent event) {
                // The answer comes back in getRyToken.
                getRyTokenPresenter.getDataResults(event.getAccessCode(), event.getUserid(), event.getNickname(), event.getPortraiturl());
            }
        });
    }

    @Override
    protected void processLogic() {
        // On a restored activity this shows the restored home fragment instead of adding a second
        // one.
        showTab(0);
        // The answer comes back in getVersionInfo.
        versionInfoPresenter.getDataResults("android");
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored user is read again on every resume, because another screen may have logged in
        // or out in the meantime.
        readUser();
        if (isLogin()) {
            // access_code is non-empty here. A new access code (a new login) is reported online
            // again. Resuming with the same code, or with onlineCode null, behaves as the
            // comparison dictates: the same code is not reported twice, and a null onlineCode
            // never matches.
            if (!access_code.equals(onlineCode)) {
                onlineCode = access_code;
                onlinePresenter.getDataResults(access_code, userInfoEntity.getUserid());
            }
            // The unread counts are refreshed on every resume of a logged-in user.
            unreadInfoCountPresenter.getDataResults(access_code, userInfoEntity.getUserid());
        } else {
            // Clearing this makes the next login report online, even if it reuses the same access
            // code.
            onlineCode = null;
            // A guest sees no badges.
            showUnread(0, 0);
        }
    }

    @Override
    protected void onDestroy() {
        // A logout has already reported the user offline and cleared the stored user.
        readUser();
        // onlineCode is set only after this activity has reported online. After a logout isLogin
        // is false, so no second offline report is sent.
        if (onlineCode != null && isLogin()) {
            offlinePresenter.getDataResults(access_code, userInfoEntity.getUserid());
        }
        // This ends the ConnectEvent subscription, so the bus no longer calls into this activity.
        connectSubscription.unsubscribe();
        super.onDestroy();
    }

    private void readUser() {
        access_code = (String) SPUtils.get(this, "access_code", "");
        // Gson returns null for an empty string, so a missing user_info reads as a guest.
        userInfoEntity = new Gson().fromJson((String) SPUtils.get(this, "user_info", ""), UserInfoEntity.class);
    }

    private boolean isLogin() {
        // Both the code and the user are required. Either one alone counts as a guest.
        return !TextUtils.isEmpty(access_code) && userInfoEntity != null;
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_dynamic, R.id.tv_tab_rank, R.id.tv_tab_mine, R.id.iv_release,
            R.id.ll_dynamic_message, R.id.ll_system_message, R.id.ll_private_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_home:
                showTab(0);
                break;
            case R.id.tv_tab_dynamic:
                // A guest stays on the current tab and is sent to the login screen.
                if (checkLogin()) {
                    showTab(1);
                }
                break;
            case R.id.tv_tab_rank:
                showTab(2);
                break;
            case R.id.tv_tab_mine:
                showTab(3);
                break;
            case R.id.iv_release:
                if (checkLogin()) {
                    chooseRelease();
                }
                break;
            case R.id.ll_dynamic_message:
                if (checkLogin()) {
                    startActivity(new Intent(this, DynamicMessageActivity.class));
                }
                break;
            case R.id.ll_system_message:
                if (checkLogin()) {
                    startActivity(new Intent(this, SystemMessageActivity.class));
                }
                break;
            case R.id.ll_private_message:
                if (checkLogin()) {
                    // This URI must be matched by an activity that declares the rong scheme with
                    // this package as its host.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("rong://" + getPackageName() + "/conversationlist")));
                }
                break;
        }
    }

    /** True for a logged-in user; a guest is sent to the login screen. */
    private boolean checkLogin() {
        // Reading again makes a login done in another screen count at once.
        readUser();
        if (isLogin()) {
            return true;
        }
        startActivity(new Intent(this, LoginActivity.class));
        return false;
    }

    /** Shows the tab at index (made on its first showing) and hides the others. */
    private void showTab(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Every tab already made, except the target, is hidden. Slots not yet made are
            // skipped.
            if (i != index && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
            // Every label is recoloured, and only the tab at index gets home_tab_selected.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.home_tab_selected : R.color.home_tab_normal));
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            // The tag is stored so that findFragmentByTag finds this fragment after the activity
            // is recreated.
            transaction.add(R.id.fl_main_content, fragments[index], TAGS[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // This lets a switch go through even after the state was saved. Such a switch may then be
        // missing from the restored state.
        transaction.commitAllowingStateLoss();
        // The message bar shows only on the dynamics tab (index 1).
        llMessageBar.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Index 0, and any index not listed, gives FirstFragment.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 1:
                return new SecondFragment();
            case 2:
                return new FourFragment();
            case 3:
                return new FiveFragment();
            default:
                return new FirstFragment();
        }
    }

    private void chooseRelease() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"发布照片", "发布视频"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(MainActivity.this, which == 0 ? ReleasePhotoActivity.class : ReleaseVideoActivity.class));
                    }
                })
                .show();
    }

    @Override
    public void getUnreadNum(BaseBean<UnreadInfoCountBean> bean) {
        UnreadInfoCountBean count = bean.getResult();
        // Only success "1" with a result changes the badges. Any other answer leaves them as they
        // were.
        if ("1".equals(bean.getSuccess()) && count != null) {
            showUnread(toInt(count.getUnreadnewsinfo()), toInt(count.getUnreadsysinfo()));
        }
    }

    private void showUnread(int dynamic, int system) {
        showCount(tvDynamicUnread, dynamic);
        showCount(tvSystemUnread, system);
        // The dot shows the total, e.g. 2 dynamic + 3 system shows "5".
        showCount(tvUnreadDot, dynamic + system);
    }

    private static void showCount(TextView view, int count) {
        view.setText(String.valueOf(count));
        // A count of 0 or less hides the view, though its text is still set.
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private static int toInt(String value) {
        try {
            // A null or non-numeric count throws NumberFormatException, which reads as 0.
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void getVersionInfo(BaseBean<NewVersionBean> bean) {
        // The update dialog shows only when the call succeeded, this is not the latest version and
        // there is a download URL. Otherwise nothing is shown.
        NewVersionBean version = bean.getResult();
        // isLatest "1": this is the latest version.
        if ("1".equals(bean.getSuccess()) && version != null && !"1".equals(version.getIsLatest())
                && !TextUtils.isEmpty(version.getAppVersionLoc())) {
            AllenVersionChecker.getInstance()
                    .downloadOnly(UIData.create().setDownloadUrl(version.getAppVersionLoc()).setTitle("版本更新").setContent("发现新版本" + version.getAppVersion()))
                    .excuteMission(this);
        }
    }

    @Override
    public void getRyToken(BaseBean<TokenInfoBean> bean) {
        // When the token is missing or empty, no connection is made and nothing retries.
        if (bean.getResult() != null && !TextUtils.isEmpty(bean.getResult().getRytoken())) {
            connect(bean.getResult().getRytoken());
        }
    }

    /**
     * The online and offline answers are not used, and a failed report is not sent again.
     */
    @Override
    public void onlineView(BaseBean bean) {
    }

    @Override
    public void offLineView(BaseBean bean) {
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
}
