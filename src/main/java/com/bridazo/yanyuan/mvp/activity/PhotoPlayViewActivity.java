/*
 * Shows a post's photos full screen in a pager, with like, favourite, follow, comment, chat,
 * share, report, blacklist, delete and pay-to-unlock actions around them. The post arrives as JSON
 * in the "newsInfo" extra. processLogic parses it with the stored user, then asks presenters for
 * the post detail, the user's yuandou balance and the first comment page. Each presenter answers
 * through one of the view callbacks here, which update "0"/"1" status strings and counters and
 * redraw through setInfo and setAttentionInfo. On leaving, setBackInfo hands the like state back
 * to the caller, but only when it has actually changed.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.quanenix.social.ShareApi;
import com.quanenix.social.model.ShareContent;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.common.Constant;
import com.bridazo.yanyuan.mvp.adapter.CommentDialogAdapter;
import com.bridazo.yanyuan.mvp.base.FullScreenBaseActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;
import com.bridazo.yanyuan.mvp.entity.LastestYandouBean;
import com.bridazo.yanyuan.mvp.entity.NewsDetailEntity;
import com.bridazo.yanyuan.mvp.entity.NewsInfoResults;
import com.bridazo.yanyuan.mvp.entity.ShareBean;
import com.bridazo.yanyuan.mvp.entity.ShowComment;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.fragment.PhotoFragment;
import com.bridazo.yanyuan.mvp.presenter.AddBlacklistPresenter;
import com.bridazo.yanyuan.mvp.presenter.AddCommentPresenter;
import com.bridazo.yanyuan.mvp.presenter.AddUserLikePresenter;
import com.bridazo.yanyuan.mvp.presenter.CancleCommentLikePresenter;
import com.bridazo.yanyuan.mvp.presenter.CancleFavoButtonPresenter;
import com.bridazo.yanyuan.mvp.presenter.CancleGoodButtonPresenter;
import com.bridazo.yanyuan.mvp.presenter.ClickFavoButtonPresenter;
import com.bridazo.yanyuan.mvp.presenter.ClickGoodButtonPresenter;
import com.bridazo.yanyuan.mvp.presenter.DelUserLikeByIdPresenter;
import com.bridazo.yanyuan.mvp.presenter.DeleteNewsPresenter;
import com.bridazo.yanyuan.mvp.presenter.GetLastestYandouPresenter;
import com.bridazo.yanyuan.mvp.presenter.GetNewsInfoByNewsIdPresenter;
import com.bridazo.yanyuan.mvp.presenter.InsertCommentLikePresenter;
import com.bridazo.yanyuan.mvp.presenter.InsertExpenseForBuyPresenter;
import com.bridazo.yanyuan.mvp.presenter.ShareToViewPresenter;
import com.bridazo.yanyuan.mvp.presenter.ShowCommentPresenter;
import com.bridazo.yanyuan.mvp.view.AddBlacklistView;
import com.bridazo.yanyuan.mvp.view.AddCommentView;
import com.bridazo.yanyuan.mvp.view.AddUserLikeView;
import com.bridazo.yanyuan.mvp.view.CancleCommentLikeView;
import com.bridazo.yanyuan.mvp.view.CancleFavoButtonView;
import com.bridazo.yanyuan.mvp.view.ClickFavoButtonView;
import com.bridazo.yanyuan.mvp.view.DelUserLikeByIdView;
import com.bridazo.yanyuan.mvp.view.DeleteNewsView;
import com.bridazo.yanyuan.mvp.view.GetLastestYandouView;
import com.bridazo.yanyuan.mvp.view.GetNewsInfoByNewsIdView;
import com.bridazo.yanyuan.mvp.view.GoodButtonView;
import com.bridazo.yanyuan.mvp.view.InsertCommentLikeView;
import com.bridazo.yanyuan.mvp.view.InsertExpenseForBuy;
import com.bridazo.yanyuan.mvp.view.ShareToViewView;
import com.bridazo.yanyuan.mvp.view.ShowCommentView;
import com.bridazo.yanyuan.util.HintPopupWindow;
import com.bridazo.yanyuan.util.KeyMapDailog;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.widget.CommomDialog;
import com.bridazo.yanyuan.widget.yviewpager.ImagePagerAdapter;
import com.bridazo.yanyuan.widget.yviewpager.ImagePagerNewAdapter;
import com.bridazo.yanyuan.widget.yviewpager.YViewPager;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 图片大图浏览页面
 */

public class PhotoPlayViewActivity extends FullScreenBaseActivity implements GetNewsInfoByNewsIdView, PhotoFragment.FragmentInteraction, GoodButtonView, AddBlacklistView, ShareToViewView, ShowCommentView, AddCommentView, ClickFavoButtonView, CancleFavoButtonView, AddUserLikeView, DelUserLikeByIdView, GetLastestYandouView, InsertExpenseForBuy, CancleCommentLikeView, InsertCommentLikeView, CommentDialogAdapter.onClickCommentZanView, DeleteNewsView {
    /**
     * Replaced by a new instance whenever post detail arrives with at least one image, so the
     * pager is rebuilt rather than patched.
     */
    private ImagePagerNewAdapter imagePagerNewAdapter;
    private ImagePagerAdapter viewPagerAdapter;
    private DeleteNewsPresenter deleteNewsPresenter;
    private ShareApi mShareApi;
    /**
     * Pager items in display order: the viewable ("able") images first, each flagged
     * setAbleLook(true), then the locked ("unable") ones. Its size is the total in the "n/total"
     * counter, so locked images are counted too.
     */
    private List<NewsDetailEntity> newsList = new ArrayList<>();
    private GetNewsInfoByNewsIdPresenter getNewsInfoByNewsIdPresenter;
    private InsertCommentLikePresenter insertCommentLikePresenter;
    private CancleCommentLikePresenter cancleCommentLikePresenter;
    private AddUserLikePresenter addUserLikePresenter;
    private ShareToViewPresenter shareToViewPresenter;
    private DelUserLikeByIdPresenter delUserLikeByIdPresenter;
    private InsertExpenseForBuyPresenter buyPresenter;
    private YViewPager viewPager;
    /**
     * Last ShareContent built for a ShareApi channel; it is rebuilt on every such share.
     */
    ShareContent content;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_photo_play_view_zan)
    TextView tv_photo_play_view_zan;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.tv_photo_comment_num)
    TextView tv_photo_comment_num;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.fl_top)
    FrameLayout fl_top;
    @BindView(R.id.line_bottom_comment)
    LinearLayout line_bottom_comment;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    // A TextView, as PhotoPlayView2Activity binds it from the same layout (only its visibility is set here).
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.iv_chat)
    ImageView iv_chat;
    @BindView(R.id.tv_photo_view_desc)
    TextView tv_photo_view_desc;
    @BindView(R.id.tv_commmtent_num_tips)
    TextView tv_commmtent_num_tips;

    private ClickGoodButtonPresenter clickGoodButtonPresenter;
    private CancleGoodButtonPresenter cancleGoodButtonPresenter;
    private ClickFavoButtonPresenter clickFavoButtonPresenter;
    private CancleFavoButtonPresenter cancleFavoButtonPresenter;
    private AddBlacklistPresenter addBlacklistPresenter;
    private ShowCommentPresenter showCommentPresenter;
    private AddCommentPresenter addCommentPresenter;
    /**
     * Like state for the current user: "0" means not liked and any other value means liked. It is
     * set from the server's detail and then flipped only by successful like or unlike callbacks.
     */
    private String goodButton = "0";
    Dialog releaseDialog;
    /**
     * Flipped on every successful like or unlike, so an even number of toggles leaves it false and
     * setBackInfo sends nothing back. For example, like then unlike gives false → true → false.
     */
    private boolean goodButtonChanged = false;
    /**
     * Parsed from the detail's likecount (empty gives 0), then moved by ±1 locally on each
     * successful toggle without refetching.
     */
    private int likeCount = 0;
    private String USERNICKNAME = "";
    /**
     * Token read from SPUtils in processLogic and passed to every presenter request.
     */
    private String access_code;
    /**
     * Favourite state, with the same "0"/other convention as goodButton; it decides whether an
     * iv_like tap adds or cancels.
     */
    private String favobutton = "0";
    private String myLastYuandou = "";
    /**
     * Raw free-to-look value from the detail; only its emptiness is used, to set isLook.
     */
    private String freetolook = "";
    /**
     * Follow state of the post's author: "0" means not followed. It drives tv_attention visibility
     * and whether a tap sends a follow.
     */
    private String likestatus = "";
    private String remarkStatus = "";
    boolean isLook = false;
    private GetLastestYandouPresenter lastestYandouPresenter;

    private KeyMapDailog dialog;

    /**
     * Current yuandou balance, parsed from the server (empty gives 0) and compared with costtolook
     * in isGoBuy.
     */
    private int myyuandou;
    /**
     * Unlock price from the post JSON; empty gives 0.
     */
    private int costtolook;
    private UserInfoEntity userInfoEntity;
    private CommentDialogAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private List<ShowComment> showCommentList;
    private int commentCount;
    /**
     * Offset for the next comment request: the total row count of every page received since the
     * last reset. It goes back to 0 after a comment is posted.
     */
    private int rownumber = 0;
    /**
     * Channel picked in the share dialog. The value 1 means QQ and 2 means QZone, both handled
     * through ShareSDK; any other value is a ShareApi type constant. It must be set before the
     * share-data request, because shareToView reads it when the answer arrives.
     */
    private int shareType;
    /**
     * Row count of the most recent comment page; it starts at 0 before any page has loaded.
     */
    private int pageNum = 0;
    /**
     * Page size: a page shorter than this marks the end of the comments on the next load-more.
     */
    private static final int REQUEST_COUNT = 10;
    private List<Fragment> fragmentList = new ArrayList<>();
    Dialog shareDialog;
    /**
     * Whether the comment panel is open; the comment-count tap toggles it and process(false)
     * clears it.
     */
    private boolean isShowCommtent;
    private FirstPageResults firstPageResults;
    /**
     * Launching intent, kept so a successful delete can return it as the result data.
     */
    private Intent intentFrom;
    LRecyclerView mRecyclerView;
    private HintPopupWindow hintPopupWindow;
    /**
     * Receives results only for shares sent through ShareApi.doShare; the QQ and QZone shares use
     * their own listeners in shareToView.
     */
    private ShareApi.OnShareListener onShareListener = new ShareApi.OnShareListener() {
        @Override
        public void onShareOk(int channel) {
            Toast.makeText(PhotoPlayViewActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onShareFail(int channel, String reason) {
            Toast.makeText(PhotoPlayViewActivity.this, "分享失败:" + reason, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_photo_play_view);
    }

    @Override
    protected void findViewById() {
        // Created first because onActivityResult forwards every result to it. shareToView later
        // replaces it with the instance returned by ShareApi.doShare.
        mShareApi = new ShareApi(this);
        // Builds the popup's click listeners now. They read userInfoEntity and firstPageResults
        // only when clicked, by which time processLogic has set them.
        setHintPopupWindow();
        getNewsInfoByNewsIdPresenter = new GetNewsInfoByNewsIdPresenter(this);
        addUserLikePresenter = new AddUserLikePresenter(this);
        delUserLikeByIdPresenter = new DelUserLikeByIdPresenter(this);
        addBlacklistPresenter = new AddBlacklistPresenter(this);
        clickGoodButtonPresenter = new ClickGoodButtonPresenter(this);
        cancleGoodButtonPresenter = new CancleGoodButtonPresenter(this);
        deleteNewsPresenter = new DeleteNewsPresenter(this);
        shareToViewPresenter = new ShareToViewPresenter(this);
        addCommentPresenter = new AddCommentPresenter(this);
        showCommentPresenter = new ShowCommentPresenter(this);
        lastestYandouPresenter = new GetLastestYandouPresenter(this);
        buyPresenter = new InsertExpenseForBuyPresenter(this);
        insertCommentLikePresenter = new InsertCommentLikePresenter(this);
        cancleCommentLikePresenter = new CancleCommentLikePresenter(this);
        clickFavoButtonPresenter = new ClickFavoButtonPresenter(this);
        cancleFavoButtonPresenter = new CancleFavoButtonPresenter(this);
        viewPager = findViewById(R.id.myviewpager);
        imagePagerNewAdapter = new ImagePagerNewAdapter(getSupportFragmentManager());
        // Pager callbacks; only scrolling updates the view.
        viewPager.setOnPageChangeListener(new YViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Counter is one-based: position 0 of 5 images shows "1/5". It updates on every
                // scroll step, not only when a page settles.
                tv_num.setText(String.valueOf(position + 1) + "/" + newsList.size());

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Comment input dialog. Sending posts the text with the post id, the commenter's id,
        // nickname and avatar, the post owner's id and the thumbnail; addComment handles the
        // reply.
        dialog = new KeyMapDailog("请输入评论", new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String msg) {
                addCommentPresenter.getDataResults(access_code, "", firstPageResults.getNewsid(), msg, userInfoEntity.getUserid(), "1", firstPageResults.getUserid(), "", userInfoEntity.getNickname(), userInfoEntity.getPortraiturl(), firstPageResults.getThumbnailurl());
            }
        });
        showGuide();
    }

    /**
     * Guide with label "guide1", shown at most once (setShowCounts(1), alwaysShow false), using a
     * single custom layout page.
     */
    public void showGuide() {

        NewbieGuide.with(this)
                /**
                 * 设置新手引导的标记
                 * */
                .setLabel("guide1")
                /**
                 * 设置可以显示引导界面的次数
                 * */
                .setShowCounts(1)
                /**
                 * 是否始终显示，传入true表示一直显示
                 * */
                .alwaysShow(false)
                /**
                 * 传入自定义的引导页布局
                 * */
                .addGuidePage(GuidePage.newInstance().setLayoutRes(R.layout.view_guide_simple))
                .show();
    }

    /**
     * Popup for share, report and blacklist. Its names and listeners are matched by index, so both
     * lists must keep the same order.
     */
    private void setHintPopupWindow() {
        ArrayList<String> popupWindowNames = new ArrayList<>();
        popupWindowNames.add("分享");
        popupWindowNames.add("举报");
        popupWindowNames.add("加入黑名单");

        ArrayList<View.OnClickListener> popupWindowClicks = new ArrayList<>();
        View.OnClickListener shareListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
                hintPopupWindow.dismissPopupWindow();
            }
        };

        View.OnClickListener reportListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the untouched "newsInfo" JSON, so the report screen gets the same post
                // the caller sent here.
                Intent intent = new Intent(PhotoPlayViewActivity.this, AddBadReportActivity.class);
                intent.putExtra("newsInfo", getIntent().getStringExtra("newsInfo"));
                startActivity(intent);
                hintPopupWindow.dismissPopupWindow();
            }
        };

        View.OnClickListener blacklistListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blacklists the post's author, sending both users' ids and nicknames plus the
                // author's avatar and the post's newsloc.
                addBlacklistPresenter.getDataResults(userInfoEntity.getUserid(), userInfoEntity.getNickname(), firstPageResults.getUserid(), firstPageResults.getNickname(), firstPageResults.getPortraiturl(), firstPageResults.getNewsloc(), access_code);
                hintPopupWindow.dismissPopupWindow();
            }
        };
        popupWindowClicks.add(shareListener);
        popupWindowClicks.add(reportListener);
        popupWindowClicks.add(blacklistListener);
        hintPopupWindow = new HintPopupWindow(this, popupWindowNames, popupWindowClicks);
    }


    @Override
    protected void setListener() {

    }


    /**
     * Single ButterKnife handler for every tappable view in the layout, switched on view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_chat, R.id.iv_user, R.id.tv_attention, R.id.tv_photo_play_view_zan, R.id.tv_photo_comment_num, R.id.iv_like, R.id.iv_share, R.id.tv_remark, R.id.iv_user_more})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The result is set before finish so the caller receives it.
                setBackInfo();
                finish();
                break;
            case R.id.iv_user:
                Intent intent = new Intent(PhotoPlayViewActivity.this, PersonalCenterActivity.class);
                intent.putExtra("tourid", firstPageResults.getUserid());
                // Also stored in the static Constant.tourid, shared with other screens, besides
                // the intent extra.
                Constant.tourid = firstPageResults.getUserid();
                startActivity(intent);
                break;
            case R.id.tv_attention:
                // Only sends a follow. When likestatus is not "0" the tap does nothing, and
                // setAttentionInfo keeps the view hidden in that state.
                if ("0".equals(likestatus)) {
                    addUserLikePresenter.getDataResults(userInfoEntity.getUserid(), "", firstPageResults.getUserid(), "", "", access_code, "", "");
                }

                break;
            case R.id.tv_remark:
                dialog.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.tv_photo_comment_num:
                // Opens or closes the comment list, its input line and the bottom bar together,
                // then flips the flag.
                if (isShowCommtent) {
                    mRecyclerView.setVisibility(View.GONE);
                    line_bottom_comment.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.GONE);
                    isShowCommtent = false;
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    line_bottom_comment.setVisibility(View.VISIBLE);
                    ll_bottom.setVisibility(View.VISIBLE);
                    isShowCommtent = true;
                }
                break;
            case R.id.iv_share:
                showShare();
                break;
            case R.id.iv_user_more:
                showChooseDialog();
                break;
            case R.id.iv_like:
                // "0" adds a favourite. Otherwise the cancel presenter takes an array of news ids,
                // so the single current id is wrapped in a one-element array.
                if ("0".equals(favobutton)) {
                    clickFavoButtonPresenter.getDataResults(userInfoEntity.getUserid(), userInfoEntity.getNickname(), firstPageResults.getNewsid(), firstPageResults.getUserid(), access_code);
                } else {
                    List<String> newsids = new ArrayList<>();
                    newsids.add(firstPageResults.getNewsid());
                    String[] arr = newsids.toArray(new String[newsids.size()]);
                    cancleFavoButtonPresenter.getDataResults(userInfoEntity.getUserid(), arr, access_code);
                }
                break;
            case R.id.iv_chat:
                // Registers the current user's id, nickname and avatar with RongIM before opening
                // a private chat with the author. Chatting with oneself is refused by comparing
                // user ids.
                if (RongIM.getInstance() != null) {
                    Log.i("==", Uri.parse(userInfoEntity.getPortraiturl()) + ">>" + userInfoEntity.getPortraiturl());
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(userInfoEntity.getUserid(), userInfoEntity.getNickname(), Uri.parse(userInfoEntity.getPortraiturl())));
                    if (!userInfoEntity.getUserid().equals(firstPageResults.getUserid())) {
                        RongIM.getInstance().startPrivateChat(this, firstPageResults.getUserid(), firstPageResults.getNickname());
                    } else {
                        Toast.makeText(this, "不能与自己聊天", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tv_photo_play_view_zan:
                // "0" sends a like and anything else an unlike; the counter changes only in the
                // success callbacks.
                if ("0".equals(goodButton)) {
                    clickGoodButtonPresenter.getDataResults(userInfoEntity.getUserid(), firstPageResults.getNewsid(), access_code, userInfoEntity.getNickname(), firstPageResults.getUserid());
                } else {
                    cancleGoodButtonPresenter.getDataResults(userInfoEntity.getUserid(), firstPageResults.getNewsid(), access_code);
                }
                break;
        }
    }

    /**
     * Order matters: the token and the user are read from SPUtils and the post is parsed from the
     * extra before any request, because every request and initComment use them.
     */
    @Override
    protected void processLogic() {

        intentFrom = getIntent();
        String newsInfo = getIntent().getStringExtra("newsInfo");
        Gson gson = new Gson();
        String json = (String) SPUtils.get(this, "user_info", "");
        access_code = (String) SPUtils.get(this, "access_code", "");
        userInfoEntity = gson.fromJson(json, UserInfoEntity.class);
        firstPageResults = gson.fromJson(newsInfo, FirstPageResults.class);
        // First detail request, with an empty fourth argument; getBuyResult sends
        // userInfoEntity.getVip() in that place.
        getNewsInfoByNewsIdPresenter.getDataResults(access_code, firstPageResults.getUserid(), firstPageResults.getNewsid(), "", userInfoEntity.getUserid());
        // Empty price means free (0). Otherwise "20" parses to 20, and a non-numeric value would
        // throw NumberFormatException from Integer.parseInt.
        if (!TextUtils.isEmpty(firstPageResults.getCosttolook())) {
            costtolook = Integer.parseInt(firstPageResults.getCosttolook());
        } else {
            costtolook = 0;
        }
        lastestYandouPresenter.getDataResults(userInfoEntity.getUserid(), access_code);
        USERNICKNAME = userInfoEntity.getNickname();
        // Must follow the parsing above: it fires the first comment request with the post id and
        // user id.
        initComment();
        tv_title.setText(firstPageResults.getNickname() + "的动态");
        // Author avatar, center-cropped, with all Glide disk caching on.
        RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(firstPageResults.getPortraiturl()).apply(options).into(ivUser);
    }

    /**
     * Mirrors both status strings into the views: the like text is selected and the favourite icon
     * swapped whenever the value is not "0", which includes null.
     */
    private void setInfo() {
        if ("0".equals(goodButton)) {
            tv_photo_play_view_zan.setSelected(false);
        } else {
            tv_photo_play_view_zan.setSelected(true);
        }
        if ("0".equals(favobutton)) {
            iv_like.setImageResource(R.drawable.icon_no_attentionx);
        } else {
            iv_like.setImageResource(R.drawable.icon_attention2x);
        }

    }

    /**
     * Callback from PhotoFragment. With false it marks the panel closed, shows the comment list
     * and hides the input line, and leaves ll_bottom as it is; true does nothing.
     */
    @Override
    public void process(boolean load) {
        if (!load) {
            isShowCommtent = false;
            mRecyclerView.setVisibility(View.VISIBLE);
            line_bottom_comment.setVisibility(View.GONE);
        }
    }

    /**
     * Unlock prompt. With a balance below the price (say 15 < 20), confirming opens
     * RechargeActivity with request code 122. Otherwise (say 20 ≥ 20), confirming sends the
     * purchase with the price as a string. The message is the same in both cases; only the first
     * sets a "recharge" button.
     */
    @Override
    public void isGoBuy() {
        if (myyuandou < costtolook) {
            new CommomDialog(this, R.style.my_custom_dialog, "你还未购买该专辑！打赏" + costtolook + "缘豆，解锁整套专辑！", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        Intent intent = new Intent(PhotoPlayViewActivity.this, RechargeActivity.class);
                        intent.putExtra("form", "photoPlay");
                        startActivityForResult(intent, 122);
                        dialog.dismiss();
                    }
                }
            }).setPositiveButton("去充值").setTitle("温馨提示").show();
        } else {
            new CommomDialog(this, R.style.my_custom_dialog, "你还未购买该专辑！打赏" + costtolook + "缘豆，解锁整套专辑！", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        buyPresenter.getDataResults(userInfoEntity.getUserid(), access_code, "1", userInfoEntity.getPortraiturl(), userInfoEntity.getUsersex(), firstPageResults.getUserid(), firstPageResults.getNewsid(), costtolook + "", firstPageResults.getThumbnailurl(), userInfoEntity.getNickname());
                        dialog.dismiss();
                    }
                }
            }).setTitle("温馨提示").show();
        }
    }

    @Override
    public void addBlacklist(BaseResults data) {
        if ("1".equals(data.getSuccess())) {
            showToast("加入黑名单成功!");
        } else {
            showToast(data.getErrmsg());
        }
    }

    @Override
    public void addComment(BaseResults data) {
        if ("1".equals(data.getSuccess())) {
            // On success the list is cleared and reloaded from offset "0", so the new comment
            // appears in server order; the paging starts over with it (offset 0, more pages allowed).
            showCommentList.clear();
            rownumber = 0;
            mRecyclerView.setNoMore(false);
            showCommentPresenter.getDataResults(firstPageResults.getNewsid(), access_code, "0", userInfoEntity.getUserid());
            dialog.dismiss();
            showToast("评论提交成功");
        } else {
            showToast(data.getErrmsg());
        }
    }

    /**
     * Server confirmed the removal, so the local state goes back to "0" and the icon is redrawn.
     */
    @Override
    public void cancleFavoButton(BaseResults data) {
        if ("1".equals(data.getSuccess())) {
            favobutton = "0";
            setInfo();
        } else {
            showToast(data.getErrmsg());
        }

    }

    /**
     * Server confirmed the favourite, so the state becomes "1" and the icon is redrawn.
     */
    @Override
    public void clickFavoButton(BaseResults data) {
        if ("1".equals(data.getSuccess())) {
            favobutton = "1";
            setInfo();
        } else {
            showToast(data.getErrmsg());
        }
    }

    @Override
    public void getLastestYandou(BaseBean<LastestYandouBean> dataResults) {
        if ("1".equals(dataResults.getSuccess())) {
            myLastYuandou = dataResults.getResult().getYuandou();
            if (!TextUtils.isEmpty(myLastYuandou)) {
                myyuandou = Integer.parseInt(myLastYuandou);
            } else {
                myyuandou = 0;
            }
        } else {
            showToast(dataResults.getErrmsg());
        }

    }

    @Override
    public void getNewsInfoByNewsId(BaseBean<NewsInfoResults> data) {
        if ("1".equals(data.getSuccess())) {
            List<NewsDetailEntity> ablelist = data.getResult().getAble();
            for (int i = 0; i < ablelist.size(); i++) {
                ablelist.get(i).setAbleLook(true);
            }
            // Cleared only after the able list is flagged, and refilled from both lists, so a
            // refetch after a purchase replaces the old items rather than appending to them.
            newsList.clear();
            List<NewsDetailEntity> unablelist = data.getResult().getUnable();
            newsList.addAll(ablelist);
            if (unablelist.size() > 0) {
                newsList.addAll(unablelist);
            }

            goodButton = data.getResult().getGoodbutton();
            favobutton = data.getResult().getFavobutton();
            freetolook = data.getResult().getFreetolook();
            likestatus = data.getResult().getLikestatus();
            remarkStatus = data.getResult().getRemark();
            if (!TextUtils.isEmpty(remarkStatus)) {
                // The description gets a leading space and keeps its previous text when the remark
                // is empty.
                tv_photo_view_desc.setText(" " + remarkStatus);
            }
            // Empty counts become 0. For example, likecount "12" sets likeCount to 12, which the
            // like text then shows.
            if (TextUtils.isEmpty(data.getResult().getLikecount())) {
                likeCount = 0;
            } else {
                likeCount = Integer.parseInt(data.getResult().getLikecount());
            }
            if (TextUtils.isEmpty(data.getResult().getCommentcount())) {
                commentCount = 0;
            } else {
                commentCount = Integer.parseInt(data.getResult().getCommentcount());
            }

            // An empty free-to-look value sets isLook to true; any non-empty value sets it to
            // false.
            if (TextUtils.isEmpty(freetolook)) {
                isLook = true;
            } else {
                isLook = false;
            }
            tv_photo_comment_num.setText(commentCount + "");
            tv_commmtent_num_tips.setText("评论(" + commentCount + "条)");
            tv_photo_play_view_zan.setText(likeCount + "");
            Glide.with(this).asGif().load(R.drawable.icon_chat_gif).into(iv_chat);
            // Both redraws run after the status strings above are assigned, so the views match the
            // fresh server state.
            setAttentionInfo();
            setInfo();
            // An empty image list leaves the previous adapter and pages in place.
            if (newsList != null && newsList.size() > 0) {
                fragmentList.clear();
                for (int i = 0; i < newsList.size(); i++) {
                    Log.d("dd", "getNewsInfoByNewsId: " + newsList.toString());
                    fragmentList.add(PhotoFragment.newInstance(newsList.get(i)));
                }
                // A new adapter rather than reusing the old one, so images unlocked by a purchase
                // appear after the refetch.
                imagePagerNewAdapter = new ImagePagerNewAdapter(getSupportFragmentManager());
                imagePagerNewAdapter.setFragments(fragmentList);
                viewPager.setAdapter(imagePagerNewAdapter);
            }


        }
    }

    /**
     * Follow button: always hidden on one's own post, otherwise visible only while likestatus is
     * "0".
     */
    private void setAttentionInfo() {
        if (userInfoEntity.getUserid().equals(firstPageResults.getUserid())) {
            tv_attention.setVisibility(View.GONE);
        } else {
            if ("0".equals(likestatus)) {
                tv_attention.setVisibility(View.VISIBLE);
            } else {
                tv_attention.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Like succeeded: state "1", counter up by one (for example 7 → 8) and goodButtonChanged
     * flipped so setBackInfo reports it.
     */
    @Override
    public void clickGoodButton(BaseResults data) {
        if ("1".equals(data.getSuccess())) {
            goodButton = "1";
            setInfo();
            goodButtonChanged = !goodButtonChanged;
            likeCount += 1;
            tv_photo_play_view_zan.setText(likeCount + "");
        } else {
            showToast(data.getErrmsg());
        }

    }

    /**
     * Unlike succeeded: state "0", counter down by one (for example 8 → 7) and goodButtonChanged
     * flipped again.
     */
    @Override
    public void cancleGoodButton(BaseResults data) {
        if ("1".equals(data.getSuccess())) {
            goodButton = "0";
            setInfo();
            goodButtonChanged = !goodButtonChanged;
            likeCount -= 1;
            tv_photo_play_view_zan.setText(likeCount + "");
        } else {
            showToast(data.getErrmsg());
        }
    }

    @Override
    public void getBuyResult(BaseBean dataResults) {
        if ("1".equals(dataResults.getSuccess())) {
            showToast("购买成功");
            getNewsInfoByNewsIdPresenter.getDataResults(access_code, firstPageResults.getUserid(), firstPageResults.getNewsid(), userInfoEntity.getVip(), userInfoEntity.getUserid());
        } else {
            showToast(dataResults.getErrmsg());
        }
    }

    @Override
    public void shareToView(BaseBean<ShareBean> dataResults) {
        if ("1".equals(dataResults.getSuccess())) {
            String thumbnailUrl = dataResults.getResult().getThumbnailurl();
            String heading = dataResults.getResult().getHeading();
            String locUrl = dataResults.getResult().getLoc();
            String subheading = dataResults.getResult().getSubheading();

            // QQ webpage share: the link is used as both url and titleUrl. Only onComplete gives
            // feedback; errors and cancels are silent.
            if (1 == shareType) {

                //设置分享内容
                Platform.ShareParams qqSP = new Platform.ShareParams();
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                qqSP.setShareType(Platform.SHARE_WEBPAGE); //非常重要：一定要设置分享属性
                qqSP.setImageUrl(thumbnailUrl);
                qqSP.setText(subheading);
                qqSP.setTitle(heading);
                qqSP.setUrl(locUrl);
                qqSP.setTitleUrl(locUrl);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.setPlatformActionListener(new PlatformActionListener() {

                    @Override
                    public void onError(Platform arg0, int arg1, Throwable arg2) {
                    }

                    @Override
                    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                        //分享成功的回调
                        showToast("分享成功");
                    }

                    @Override
                    public void onCancel(Platform arg0, int arg1) {
                    }
                });//设置分享事件回调
                // 执行图文分享
                qq.share(qqSP);
            } else if (2 == shareType) {
                // QZone takes the same webpage parameters as the QQ branch, with the same silent
                // error and cancel.
                Platform.ShareParams zoneSP = new Platform.ShareParams();
                zoneSP.setShareType(Platform.SHARE_WEBPAGE);
                zoneSP.setImageUrl(thumbnailUrl);
                zoneSP.setText(subheading);
                zoneSP.setTitle(heading);
                zoneSP.setUrl(locUrl);
                zoneSP.setTitleUrl(locUrl);

                Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                qzone.setPlatformActionListener(new PlatformActionListener() {

                    @Override
                    public void onError(Platform arg0, int arg1, Throwable arg2) {
                    }

                    @Override
                    public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                        showToast("分享成功");
                    }

                    @Override
                    public void onCancel(Platform arg0, int arg1) {
                    }
                });//设置分享事件回调
                // 执行图文分享
                qzone.share(zoneSP);
            } else {
                // Any other value is a ShareApi channel constant and goes through
                // ShareApi.doShare, which reports back through onShareListener.
                content = new ShareContent.Builder()
                        // 标题
                        .setTitle(heading)
                        // 分享内容
                        .setText(subheading)
                        // 资源文件图标
                        .setAppIcon(R.mipmap.ic_launcher)
                        // app名称
                        .setAppName("眼缘")
                        // 分享跳转url
                        .setTargetUrl(locUrl)
                        .build();
                mShareApi = ShareApi.doShare(this, shareType, content, onShareListener);

            }
        } else {
            showToast(dataResults.getErrmsg());
        }
    }

    @Override
    public void showComment(BaseBean<List<ShowComment>> data) {
        if ("1".equals(data.getSuccess())) {
            showCommentList.addAll(data.getResult());
            pageNum = data.getResult().size();
            rownumber += pageNum;
            // Tells the list that the load finished, passing the page size.
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            mDataAdapter.setDataList(showCommentList);
            mDataAdapter.notifyDataSetChanged();
        } else {
            showToast(data.getErrmsg());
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
        hideLoadingDialog();
    }


    @Override
    public void onBackPressed() {
        setBackInfo();
        super.onBackPressed();

    }

    /**
     * Returns result code 3 with the like state, the count as a string and the "postion" extra
     * copied from the launching intent (default 0), so the caller can update that row. The key
     * spelling "postion" must match what the caller reads.
     */
    private void setBackInfo() {
        if (goodButtonChanged) {
            Intent intent = new Intent();
            intent.putExtra("goodButton", goodButton);
            intent.putExtra("likeCount", likeCount + "");
            intent.putExtra("postion", getIntent().getIntExtra("postion", 0));
            setResult(3, intent);
        }

    }


    /**
     * Bottom share sheet. Each option stores its channel in shareType, then requests share data
     * for this post; shareToView does the actual sharing when the data arrives.
     */
    public void showShare() {
        shareDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.dialog_share_layout, null);
        contentView.findViewById(R.id.ll_share_weixin_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType = ShareApi.TYPE_WEIXIN;
                shareToViewPresenter.getDataResults(access_code, firstPageResults.getNewsid());
                shareDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.ll_share_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType = ShareApi.TYPE_WEIXIN_TIMELINE;
                shareToViewPresenter.getDataResults(access_code, firstPageResults.getNewsid());
                shareDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.ll_share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType = 1;
                shareToViewPresenter.getDataResults(access_code, firstPageResults.getNewsid());
                shareDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.ll_share_qqzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType = 2;
                shareToViewPresenter.getDataResults(access_code, firstPageResults.getNewsid());
                shareDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        shareDialog.setContentView(contentView);
        Window dialogWindow = shareDialog.getWindow();
        // Without a window the dialog cannot be placed, so it is not shown.
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.y = 10; // 新位置Y坐标
        // Dialog width is 90% of the screen, for example 1080 px becomes 972 px. It sits 10 px
        // above the bottom edge.
        lp.width = (int) (d.getWidth() * 0.9); // 宽度
        dialogWindow.setAttributes(lp);
        shareDialog.show();
    }

    /**
     * Sets up the comment list hidden (the comment-count tap shows it), with pull-to-refresh off
     * and load-more on, then requests the first page from offset "0". It needs firstPageResults
     * and userInfoEntity already set.
     */
    public void initComment() {
        mDataAdapter = new CommentDialogAdapter(this);
        showCommentList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.list);
        mDataAdapter.setDataList(showCommentList);
        mRecyclerView.setVisibility(View.GONE);
        //init adapter
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.line_color)
                .build();
        mRecyclerView.setHasFixedSize(true);
        //set layout manager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(true);

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Ends paging when the last page was short. pageNum starts at 0, so a load-more
                // before the first page arrives also marks the list as having no more.
                if (pageNum < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                } else {
                    showCommentPresenter.getDataResults(firstPageResults.getNewsid(), access_code, String.valueOf(rownumber), userInfoEntity.getUserid());
                }
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.white, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经没有更多数据", "网络不给力啊，点击再试一次吧");
        // Routes comment like taps from the adapter to onCommentZanClick.
        mDataAdapter.setOnClickCommentZanView(this);
        showCommentPresenter.getDataResults(firstPageResults.getNewsid(), access_code, "0", userInfoEntity.getUserid());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mShareApi.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 122) {
            lastestYandouPresenter.getDataResults(userInfoEntity.getUserid(), access_code);
        }
    }

    /**
     * Bottom action sheet with delete (own post only), report, blacklist and cancel, shown at full
     * screen width.
     */
    public void showChooseDialog() {
        releaseDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.dialog_choose_report, null);
        TextView tvDeleteSecret = contentView.findViewById(R.id.tv_delete_secret);
        if (userInfoEntity.getUserid().equals(firstPageResults.getUserid())) {
            tvDeleteSecret.setVisibility(View.VISIBLE);
        } else {
            tvDeleteSecret.setVisibility(View.GONE);
        }
        tvDeleteSecret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete request with "1" as its last argument. The sheet stays open, and
                // deleteNewsInfo closes the screen on success.
                deleteNewsPresenter.getDataResults(access_code, userInfoEntity.getUserid(), firstPageResults.getNewsid(), "1");
            }
        });
        contentView.findViewById(R.id.tv_upload_secret).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the sheet and opens the report screen with the untouched "newsInfo"
                // JSON.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        releaseDialog.dismiss();
                        // 创建 Intent，并且携带一些信息
                        Intent intent = new Intent(PhotoPlayViewActivity.this, AddBadReportActivity.class);
                        intent.putExtra("newsInfo", getIntent().getStringExtra("newsInfo"));
                        startActivity(intent);
                    }
                });
            }
        });
        contentView.findViewById(R.id.tv_upload_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same blacklist request as the popup entry; the sheet is dismissed right
                        // after it is sent.
                        addBlacklistPresenter.getDataResults(userInfoEntity.getUserid(), userInfoEntity.getNickname(), firstPageResults.getUserid(), firstPageResults.getNickname(), firstPageResults.getPortraiturl(), firstPageResults.getNewsloc(), access_code);
                        releaseDialog.dismiss();
                    }
                });
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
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
        releaseDialog.setContentView(contentView);
        Window dialogWindow = releaseDialog.getWindow();
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = d.getWidth() * 1; // 宽度
        dialogWindow.setAttributes(lp);
        releaseDialog.show();
    }

    @Override
    protected Context getActivityContext() {
        return null;
    }

    @Override
    public void addUserLike(BaseResults data) {
        if ("1".equals(data.getSuccess())) {
            likestatus = "1";
            setAttentionInfo();
            showToast("关注成功");
        } else {
            showToast(data.getErrmsg());
        }
    }

    @Override
    public void delUserLikeById(BaseResults data) {
        if ("1".equals(data.getSuccess())) {
            likestatus = "0";
            setAttentionInfo();
            showToast("取消关注成功");
        } else {
            showToast(data.getErrmsg());
        }

    }

    /**
     * Comment like toggle. The like state that the adapter has just set ("1": now liked) sends a
     * like, any other value an unlike.
     */
    @Override
    public void onCommentZanClick(ShowComment showComment, String isZan) {
        if ("1".equals(showComment.getCommentlike())) {
            insertCommentLikePresenter.getDataResults(userInfoEntity.getUserid(), access_code, showComment.getCommentid());
        } else {
            cancleCommentLikePresenter.getDataResults(userInfoEntity.getUserid(), access_code, showComment.getCommentid());
        }
    }

    @Override
    public void insertCommentLike(BaseBean data) {
        if ("1".equals(data.getSuccess())) {
            mDataAdapter.notifyDataSetChanged();
        } else {
            showToast(data.getErrmsg());
        }
    }

    @Override
    public void cancleCommentLike(BaseBean data) {
        if ("1".equals(data.getSuccess())) {
            mDataAdapter.notifyDataSetChanged();
        } else {
            showToast(data.getErrmsg());
        }
    }

    @Override
    public void deleteNewsInfo(BaseBean data) {
        if ("1".equals(data.getSuccess())) {
            if (intentFrom != null) {
                setResult(RESULT_OK, intentFrom);
            }
            showToast("删除成功");
            finish();
        } else {
            showToast(data.getErrmsg());
        }
    }
}
