/*
 * Shows one photo post as a swipeable pager of PhotoFragment pages, with a bottom bar for liking,
 * favoriting, following, commenting, sharing, reporting and blacklisting the author. processLogic
 * parses the post from the "newsInfo" intent extra and the signed-in user from SPUtils, then fires
 * presenter requests. It uses the presenters and the comment dialog created in findViewById, so
 * that hook must have run first. Each presenter answers through one of the view callbacks below,
 * which store "0"/"1" string flags and redraw through setInfo or setAttentionInfo. Comments load
 * in pages of at most REQUEST_COUNT, with rownumber as the offset. On leaving, setBackInfo hands
 * the like state back to the caller only when it really changed.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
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
import com.bridazo.yanyuan.mvp.view.GetLastestYandouView;
import com.bridazo.yanyuan.mvp.view.GetNewsInfoByNewsIdView;
import com.bridazo.yanyuan.mvp.view.GoodButtonView;
import com.bridazo.yanyuan.mvp.view.InsertCommentLikeView;
import com.bridazo.yanyuan.mvp.view.InsertExpenseForBuy;
import com.bridazo.yanyuan.mvp.view.ShareToViewView;
import com.bridazo.yanyuan.mvp.view.ShowCommentView;
import com.bridazo.yanyuan.util.GlideCircleTransform;
import com.bridazo.yanyuan.util.HintPopupWindow;
import com.bridazo.yanyuan.util.KeyMapDailog;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.widget.CommomDialog;
import com.bridazo.yanyuan.widget.yviewpager.ImagePagerAdapter;
import com.bridazo.yanyuan.widget.yviewpager.ImagePagerNewAdapter;
import com.bridazo.yanyuan.widget.yviewpager.YViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each presenter is built with this activity as its view, so a request started here comes back
 * through the matching interface method. The activity also serves as the comment adapter's
 * like-click listener.
 */
public class PhotoPlayView2Activity extends FullScreenBaseActivity implements GetNewsInfoByNewsIdView, PhotoFragment.FragmentInteraction
        , GoodButtonView, AddBlacklistView, ShareToViewView, ShowCommentView, AddCommentView, ClickFavoButtonView, CancleFavoButtonView
        , AddUserLikeView, DelUserLikeByIdView, GetLastestYandouView, InsertExpenseForBuy, CancleCommentLikeView, InsertCommentLikeView, CommentDialogAdapter.onClickCommentZanView {
    /**
     * Holds the viewable entries first, each marked ableLook, followed by any locked entries. Its
     * size is the denominator of the page counter.
     */
    private List<NewsDetailEntity> newsList = new ArrayList();
    /**
     * "0" means the user has not liked the post; setInfo and onClick treat any other value as
     * liked.
     */
    private String goodButton = "0";
    /**
     * setBackInfo sets an activity result only while this flag is true.
     */
    private boolean goodButtonChanged = false;
    /**
     * Starts from the server's likecount and is then moved by one for each confirmed like or
     * unlike, so the bar shows the new count without a reload.
     */
    private int likeCount = 0;
    private String USERNICKNAME = "";
    /**
     * "0" means not favorited; any other value counts as favorited in setInfo and onClick.
     */
    private String favobutton = "0";
    /**
     * Raw balance string from the server. myyuandou holds it parsed, with an empty string giving
     * 0.
     */
    private String myLastYuandou = "";
    /**
     * An empty value makes getNewsInfoByNewsId set isLook to true.
     */
    private String freetolook = "";
    /**
     * "0" means the user does not follow the author; addUserLike sets it to "1" and
     * delUserLikeById sets it back to "0".
     */
    private String likestatus = "";
    private String remarkStatus = "";
    boolean isLook = false;
    /**
     * Price of the post, parsed in processLogic from the post's costtolook; an empty value gives
     * 0. isGoBuy compares it with myyuandou.
     */
    private int costtolook;
    private int myyuandou;
    private HintPopupWindow hintPopupWindow;
    private GetNewsInfoByNewsIdPresenter getNewsInfoByNewsIdPresenter;
    private AddUserLikePresenter addUserLikePresenter;
    private DelUserLikeByIdPresenter delUserLikeByIdPresenter;
    private ClickGoodButtonPresenter clickGoodButtonPresenter;
    private CancleGoodButtonPresenter cancleGoodButtonPresenter;
    private AddBlacklistPresenter addBlacklistPresenter;
    private ShareToViewPresenter shareToViewPresenter;
    private ShareApi mShareApi;
    private YViewPager viewPager;
    /**
     * The post passed in by the caller. It stays null until processLogic parses it, so every
     * handler that reads it depends on that step.
     */
    private FirstPageResults firstPageResults;
    /**
     * Signed-in user parsed from the "user_info" preference. Its user id goes with almost every
     * request.
     */
    private UserInfoEntity userInfoEntity;
    /**
     * Read from the "access_code" preference and sent along with each presenter request.
     */
    private String access_code;
    private ShowCommentPresenter showCommentPresenter;
    private AddCommentPresenter addCommentPresenter;
    private ClickFavoButtonPresenter clickFavoButtonPresenter;
    private CancleFavoButtonPresenter cancleFavoButtonPresenter;
    private GetLastestYandouPresenter lastestYandouPresenter;
    private InsertExpenseForBuyPresenter buyPresenter;
    private InsertCommentLikePresenter insertCommentLikePresenter;
    private CancleCommentLikePresenter cancleCommentLikePresenter;

    /**
     * Input dialog for a new comment. Its sendBack posts the text, and addComment closes it after
     * the server accepts.
     */
    private KeyMapDailog dialog;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_photo_comment_num)
    TextView tv_photo_comment_num;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.fl_top)
    FrameLayout fl_top;
    @BindView(R.id.tv_photo_play_view_zan)
    TextView tv_photo_play_view_zan;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.line_bottom_comment)
    LinearLayout line_bottom_comment;
    @BindView(R.id.tv_commmtent_num_tips)
    TextView tv_commmtent_num_tips;
    @BindView(R.id.tv_photo_view_desc)
    TextView tv_photo_view_desc;
    /**
     * True while the comment list, its header line and the bottom bar are shown. The comment-count
     * button flips it, and process() clears it.
     */
    private boolean isShowCommtent;
    /**
     * Found in initComment rather than bound by ButterKnife, so it is null until initComment runs.
     */
    LRecyclerView mRecyclerView;
    Dialog releaseDialog;
    Dialog shareDialog;

    private List<ShowComment> showCommentList;

    // 每页请求个数
    private static final int REQUEST_COUNT = 10;
    private CommentDialogAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Number of comments loaded so far. It is the offset sent with the next page request and is
     * reset to 0 when a new comment is added.
     */
    private int rownumber = 0;
    /**
     * Size of the last comment page received. onLoadMore compares it with REQUEST_COUNT to decide
     * whether more pages may exist.
     */
    private int pageNum = 0;
    //存放fragment
    private List<Fragment> fragmentList = new ArrayList<>();
    private ImagePagerAdapter viewPagerAdapter;
    /**
     * 1 selects QQ, 2 selects QZone, and any other value is passed to ShareApi.doShare as its
     * share type. It is set by the share buttons before the share payload is requested.
     */
    private int shareType;

    // 分享监听器
    private ShareApi.OnShareListener onShareListener = new ShareApi.OnShareListener() {
        // Used only by the ShareApi.doShare branch of shareToView; the QQ and QZone branches
        // report through their own PlatformActionListener.
        @Override
        public void onShareOk(int shareType) {
            Toast.makeText(PhotoPlayView2Activity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onShareFail(int shareType, String errInfo) {
            Toast.makeText(PhotoPlayView2Activity.this, "分享失败:" + errInfo, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_photo_play_view);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The @BindView fields stay null until this bind call.
        ButterKnife.bind(this);

    }

    @Override
    protected void findViewById() {
        // Replaced later by the instance that ShareApi.doShare returns. onActivityResult forwards
        // results to whichever instance is current.
        mShareApi = new ShareApi(this);
        // The popup's listeners call presenters only when clicked, so building it before the
        // presenters below exist is harmless.
        setHintPopupWindow();

        getNewsInfoByNewsIdPresenter = new GetNewsInfoByNewsIdPresenter(this);
        addUserLikePresenter = new AddUserLikePresenter(this);
        delUserLikeByIdPresenter = new DelUserLikeByIdPresenter(this);
        addBlacklistPresenter = new AddBlacklistPresenter(this);
        clickGoodButtonPresenter = new ClickGoodButtonPresenter(this);
        cancleGoodButtonPresenter = new CancleGoodButtonPresenter(this);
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
        viewPager.setOnPageChangeListener(new YViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixes) {
                // Example: with position 0 and five entries in newsList, the counter reads "1/5".
                // It reads newsList at the time of scrolling, so it follows any reload.
                tv_num.setText(String.valueOf(position + 1) + "/" + newsList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        dialog = new KeyMapDailog("请输入评论", new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String inputText) {

                // Posts the text as comment type "1", addressed to the post owner and tagged with
                // the post thumbnail and the commenter's nickname and portrait. It needs
                // processLogic to have filled firstPageResults and userInfoEntity.
                addCommentPresenter.getDataResults(access_code, "", firstPageResults.getNewsid(), inputText, userInfoEntity.getUserid(), "1", firstPageResults.getUserid(), "", userInfoEntity.getNickname(), userInfoEntity.getPortraiturl(), firstPageResults.getThumbnailurl());
            }
        });
        showGuide();
    }

    public void showGuide() {
        // With label "guide1", a show count of 1 and alwaysShow false, the guide page is meant to
        // appear only once for this label.
        NewbieGuide.with(this) //传入activity
                .setLabel("guide1")//设置引导层标示
                .setShowCounts(1)//设置可以显示的次数
                .alwaysShow(false)//是否每次均显示
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_simple)//引导页布局
                )
                .show();
    }

    private void setHintPopupWindow() {
        // The three labels and the three listeners below are added in the same order: share,
        // report, blacklist.
        final ArrayList<String> hintList = new ArrayList<>();
        hintList.add("分享");
        hintList.add("举报");
        hintList.add("加入黑名单");

        ArrayList<View.OnClickListener> onClickListenerArrayList = new ArrayList<>();
        View.OnClickListener shareOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
                hintPopupWindow.dismissPopupWindow();
            }
        };
        View.OnClickListener reportOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PhotoPlayView2Activity.this, AddBadReportActivity.class);
                // Forwards the caller's original "newsInfo" JSON to the report screen unchanged.
                String newsInfo = getIntent().getStringExtra("newsInfo");
                intent.putExtra("newsInfo", newsInfo);
                startActivity(intent);
                hintPopupWindow.dismissPopupWindow();
            }
        };
        View.OnClickListener blacklistOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current user's id and nickname together with the author's id,
                // nickname, portrait and the post's newsloc. The answer arrives in addBlacklist.
                addBlacklistPresenter.getDataResults(userInfoEntity.getUserid(), userInfoEntity.getNickname(),
                        firstPageResults.getUserid(), firstPageResults.getNickname(), firstPageResults.getPortraiturl(),
                        firstPageResults.getNewsloc(), access_code);
                hintPopupWindow.dismissPopupWindow();
            }
        };

        onClickListenerArrayList.add(shareOnClickListener);
        onClickListenerArrayList.add(reportOnClickListener);
        onClickListenerArrayList.add(blacklistOnClickListener);
        hintPopupWindow = new HintPopupWindow(this, hintList, onClickListenerArrayList);
    }

    @OnClick({R.id.iv_back, R.id.tv_remark, R.id.iv_user, R.id.iv_like, R.id.iv_share, R.id.tv_photo_play_view_zan,
            R.id.tv_photo_comment_num, R.id.tv_attention, R.id.iv_user_more})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                // The result intent has to be set before finish(), otherwise the caller does not
                // receive the like state.
                setBackInfo();
                finish();

                break;
            case R.id.tv_remark:

                dialog.show(getSupportFragmentManager(), "dialog");

                break;
            case R.id.iv_user_more:

                showChooseDialog();
                break;
            case R.id.iv_share://分享
                showShare();
                break;
            case R.id.iv_like://收藏
                // The favorite flag decides between adding and removing. The flag itself changes
                // only when clickFavoButton or cancleFavoButton reports success, so a failed
                // request leaves the icon as it was.
                if ("0".equals(favobutton)) {
                    clickFavoButtonPresenter.getDataResults(userInfoEntity.getUserid(), userInfoEntity.getNickname(), firstPageResults.getNewsid(), firstPageResults.getUserid(), access_code);
                } else {
                    // The cancel request takes an array of news ids; here it always holds the
                    // single current post.
                    List<String> list = new ArrayList<>();
                    list.add(firstPageResults.getNewsid());
                    String[] strs = list.toArray(new String[list.size()]);
                    cancleFavoButtonPresenter.getDataResults(userInfoEntity.getUserid(), strs, access_code);
                }
                break;
            case R.id.tv_photo_play_view_zan:
                // The flag is only updated in clickGoodButton or cancleGoodButton after the server
                // agrees, so rapid taps before a reply can send the same request twice.
                if ("0".equals(goodButton)) {
                    clickGoodButtonPresenter.getDataResults(userInfoEntity.getUserid(), firstPageResults.getNewsid(), access_code, userInfoEntity.getNickname(), firstPageResults.getUserid());
                } else {
                    cancleGoodButtonPresenter.getDataResults(userInfoEntity.getUserid(), firstPageResults.getNewsid(), access_code);
                }
                break;
            case R.id.tv_attention://关注
                //"0"-点击关注，"1"-已关注
                if ("0".equals(likestatus)) {
                    // Only the follow request is sent here. When likestatus is not "0", a tap does
                    // nothing.
                    addUserLikePresenter.getDataResults(userInfoEntity.getUserid(), "", firstPageResults.getUserid(), "", "", access_code, "", "");
                }
                break;

            case R.id.tv_photo_comment_num://评论

                // One tap shows the list, its header line and the bottom bar together; the next
                // tap hides all three.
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
            case R.id.iv_user://用户名头像
                Intent intent = new Intent(this, PersonalCenterActivity.class);
                intent.putExtra("tourid", firstPageResults.getUserid());
                // The author id goes both into the intent and into the static Constant.tourid.
                Constant.tourid = firstPageResults.getUserid();

                startActivity(intent);
                break;

        }
    }


    @Override
    protected void processLogic() {
        // Both JSON strings must parse before any request below, since each request reads fields
        // of the parsed objects.
        String newsInfo = getIntent().getStringExtra("newsInfo");
        Gson gson = new Gson();
        String userInfo = (String) SPUtils.get(this, "user_info", "");
        access_code = (String) SPUtils.get(PhotoPlayView2Activity.this, "access_code", "");
        userInfoEntity = gson.fromJson(userInfo, UserInfoEntity.class);
        firstPageResults = gson.fromJson(newsInfo, FirstPageResults.class);
        // The first load sends an empty string in the fourth argument; getBuyResult repeats the
        // call with the user's vip value.
        getNewsInfoByNewsIdPresenter.getDataResults(access_code, firstPageResults.getUserid(), firstPageResults.getNewsid(), "", userInfoEntity.getUserid());
        // Example: costtolook "50" gives 50; a null or empty string gives 0. Any other non-numeric
        // text would throw NumberFormatException.
        if (!TextUtils.isEmpty(firstPageResults.getCosttolook())) {
            costtolook = Integer.parseInt(firstPageResults.getCosttolook());
        } else {
            costtolook = 0;
        }
        // Fetches the user's current balance into myyuandou, which isGoBuy needs to pick its
        // dialog.
        lastestYandouPresenter.getDataResults(userInfoEntity.getUserid(), access_code);
        USERNICKNAME = userInfoEntity.getNickname();
        // initComment creates showCommentList and requests the first page, so it has to run before
        // any showComment callback can append to the list.
        initComment();
        tv_title.setText(firstPageResults.getNickname() + "的动态");
        // Crops the author's portrait into a circle with a white border, caches it on disk, and
        // falls back to the default portrait if loading fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.chouti_portrait_default2x)
                .transform(new GlideCircleTransform(this, 0, getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(firstPageResults.getPortraiturl()).apply(options).into(ivUser);
    }

    private void setInfo() {
        // Redraws both icons from the string flags. Callers change the flags first and then call
        // this.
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

    @Override
    public void process(boolean isComment) {
        // Fragment callback. When isComment is false it clears the panel flag and hides the
        // comment header line but sets the list itself visible.
        if (!isComment) {
            isShowCommtent = false;
            mRecyclerView.setVisibility(View.VISIBLE);
            line_bottom_comment.setVisibility(View.GONE);
        }
    }


    @Override
    public void isGoBuy() {

        // Example: costtolook 50 with a balance of 30 offers a trip to recharge; with a balance of
        // 80 it offers to spend the beans on the post.
        if (myyuandou < costtolook) {
            CommomDialog dialog = new CommomDialog(this, R.style.my_custom_dialog, "你还未购买该专辑！打赏" + costtolook + "缘豆，解锁整套专辑！", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        Intent intent = new Intent(PhotoPlayView2Activity.this, RechargeActivity.class);
                        intent.putExtra("form", "photoPlay");
                        // Request code 122 is matched in onActivityResult, which re-reads the
                        // balance after a successful recharge.
                        startActivityForResult(intent, 122);
                        dialog.dismiss();
                    }
                }
            }).setPositiveButton("去充值");
            dialog.setTitle("温馨提示");
            dialog.show();
        } else {
            CommomDialog dialog = new CommomDialog(this, R.style.my_custom_dialog, "你还未购买该专辑！打赏" + costtolook + "缘豆，解锁整套专辑！", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        // The cost is sent as a decimal string together with the buyer's and
                        // author's details. getBuyResult handles the answer and reloads the post.
                        buyPresenter.getDataResults(userInfoEntity.getUserid(), access_code, "1", userInfoEntity.getPortraiturl(), userInfoEntity.getUsersex(), firstPageResults.getUserid(), firstPageResults.getNewsid(), costtolook + "", firstPageResults.getThumbnailurl(), userInfoEntity.getNickname());
                        dialog.dismiss();
                    }
                }
            }).setTitle("温馨提示");
            dialog.show();
        }

    }

    @Override
    public void addBlacklist(BaseResults baseResults) {
        // Success is the string "1"; any other value shows the server's errmsg.
        if ("1".equals(baseResults.getSuccess())) {
            showToast("加入黑名单成功!");
        } else {
            showToast(baseResults.getErrmsg());
        }

    }

    @Override
    public void addComment(BaseResults baseResults) {
        if ("1".equals(baseResults.getSuccess())) {
            // The list is cleared before the request for row 0 goes out, because showComment
            // appends to it. Without the clear, the existing comments would show twice. The paging
            // starts over with it (offset 0, more pages allowed).
            showCommentList.clear();
            // Together with the clear above, this makes the request below fetch the list again
            // from offset 0.
            rownumber = 0;
            mRecyclerView.setNoMore(false);
            showCommentPresenter.getDataResults(firstPageResults.getNewsid(), access_code, "0", userInfoEntity.getUserid());
            dialog.dismiss();
            showToast("评论提交成功");
        } else {
            showToast(baseResults.getErrmsg());
        }

    }

    @Override
    public void cancleFavoButton(BaseResults baseResults) {
        if ("1".equals(baseResults.getSuccess())) {
            //显示图片改变为未收藏的
            favobutton = "0";
            setInfo();
        } else {
            showToast(baseResults.getErrmsg());
        }

    }

    @Override
    public void clickFavoButton(BaseResults baseResults) {
        if ("1".equals(baseResults.getSuccess())) {
            //显示已收藏的图片
            favobutton = "1";
            setInfo();

        } else {
            showToast(baseResults.getErrmsg());
        }

    }

    @Override
    public void getLastestYandou(BaseBean<LastestYandouBean> lastestYandouBean) {
        if ("1".equals(lastestYandouBean.getSuccess())) {
            // An empty balance string counts as 0, for example "" gives 0 and "120" gives 120.
            myLastYuandou = lastestYandouBean.getResult().getYuandou();
            if (!TextUtils.isEmpty(myLastYuandou)) {
                myyuandou = Integer.parseInt(myLastYuandou);
            } else {
                myyuandou = 0;
            }

        } else {
            showToast(lastestYandouBean.getErrmsg());
        }
    }

    @Override
    public void getNewsInfoByNewsId(final BaseBean<NewsInfoResults> newsInfoResultsBaseBean) {
        if ("1".equals(newsInfoResultsBaseBean.getSuccess())) {
            // Every viewable entry is marked ableLook before being added, so PhotoFragment can
            // tell it apart from the locked entries appended after it.
            List<NewsDetailEntity> ableList = newsInfoResultsBaseBean.getResult().getAble();
            for (int i = 0; i < ableList.size(); i++) {
                ableList.get(i).setAbleLook(true);
            }
            // Clearing first makes a reload, such as the one after a purchase, replace the pages
            // instead of adding to them.
            newsList.clear();
            List<NewsDetailEntity> unAbleList = newsInfoResultsBaseBean.getResult().getUnable();
            newsList.addAll(ableList);
            if (unAbleList.size() > 0) {
                newsList.addAll(unAbleList);
            }

            // All the flags are stored before setAttentionInfo and setInfo run below, because both
            // read them.
            goodButton = newsInfoResultsBaseBean.getResult().getGoodbutton();
            favobutton = newsInfoResultsBaseBean.getResult().getFavobutton();
            freetolook = newsInfoResultsBaseBean.getResult().getFreetolook();
            likestatus = newsInfoResultsBaseBean.getResult().getLikestatus();
            remarkStatus = newsInfoResultsBaseBean.getResult().getRemark();
            // The description keeps the layout's text when the remark is empty; otherwise it is
            // shown with a leading space.
            if (!TextUtils.isEmpty(remarkStatus)) {
                tv_photo_view_desc.setText(" " + remarkStatus);
            }
            // An empty like count is shown as 0 instead of being parsed.
            if (TextUtils.isEmpty(newsInfoResultsBaseBean.getResult().getLikecount())) {

                likeCount = 0;
            } else {

                likeCount = Integer.parseInt(newsInfoResultsBaseBean.getResult().getLikecount());
            }
            if (TextUtils.isEmpty(newsInfoResultsBaseBean.getResult().getCommentcount())) {

                commentCount = 0;
            } else {

                commentCount = Integer.parseInt(newsInfoResultsBaseBean.getResult().getCommentcount());
            }

            // isLook becomes true only when freetolook is null or empty.
            if (TextUtils.isEmpty(freetolook)) {
                isLook = true;
            } else {
                isLook = false;
            }

            // The comment count appears on the toggle button and in the list header.
            tv_photo_comment_num.setText("" + commentCount);
            tv_commmtent_num_tips.setText("评论(" + commentCount + "条)");
            tv_photo_play_view_zan.setText("" + likeCount);

            setAttentionInfo();

            setInfo();

            // The pager is rebuilt only when there is at least one entry; an empty result leaves
            // the previous adapter in place.
            if (newsList != null && newsList.size() > 0) {
                fragmentList.clear();
                for (int i = 0; i < newsList.size(); i++) {
                    Log.d("dd", "getNewsInfoByNewsId: " + newsList.toString());
                    fragmentList.add(PhotoFragment.newInstance(newsList.get(i)));
                }
                // A new adapter is created on each load, so the pager starts from the first page
                // again after a reload.
                ImagePagerNewAdapter pagerAdapter = new ImagePagerNewAdapter(getSupportFragmentManager());
                pagerAdapter.setFragments(fragmentList);
                viewPager.setAdapter(pagerAdapter);
            }
        }

    }

    /**
     * When the viewer is the author, the follow button is hidden. Otherwise likestatus "0" shows
     * it with the follow label, and any other value sets the followed label and hides it.
     */
    private void setAttentionInfo() {
        //自己发布的动态不显示关注按钮
        if (userInfoEntity.getUserid().equals(firstPageResults.getUserid())) {
            tv_attention.setVisibility(View.GONE);

        } else {

            //0-显示+关注，非0-已关注
            if ("0".equals(likestatus)) {
                tv_attention.setText("+ 关注");
                tv_attention.setVisibility(View.VISIBLE);
            } else {
                tv_attention.setText("已关注");
                tv_attention.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void clickGoodButton(BaseResults baseResults) {
        if ("1".equals(baseResults.getSuccess())) {
            goodButton = "1";
            //设置显示点赞成功的图片。
            setInfo();
            // Each confirmed like or unlike flips goodButtonChanged. After one like and one unlike
            // it is false again, so setBackInfo reports no change to the caller.
            goodButtonChanged = !goodButtonChanged;
            // Example: a count of 12 becomes 13 after a confirmed like and returns to 12 after a
            // confirmed unlike.
            likeCount++;
            tv_photo_play_view_zan.setText("" + likeCount);

        } else {
            showToast(baseResults.getErrmsg());
        }
    }

    @Override
    public void cancleGoodButton(BaseResults baseResults) {
        if ("1".equals(baseResults.getSuccess())) {
            goodButton = "0";
            setInfo();
            // Toggling here as well as on a like lets setBackInfo skip the result when the user
            // ends where they started.
            goodButtonChanged = !goodButtonChanged;
            likeCount--;
            tv_photo_play_view_zan.setText("" + likeCount);

        } else {
            showToast(baseResults.getErrmsg());
        }
    }

    @Override
    public void getBuyResult(BaseBean baseBean) {
        if ("1".equals(baseBean.getSuccess())) {
            showToast("购买成功");
            // Reloads the post after a successful purchase so the page list reflects what the
            // server now allows, this time sending the user's vip value.
            getNewsInfoByNewsIdPresenter.getDataResults(access_code, firstPageResults.getUserid(), firstPageResults.getNewsid(), userInfoEntity.getVip(), userInfoEntity.getUserid());
        } else {
            showToast(baseBean.getErrmsg());
        }
    }

    @Override
    public void shareToView(BaseBean<ShareBean> shareBeanBaseBean) {
        if ("1".equals(shareBeanBaseBean.getSuccess())) {
            // The server's share payload supplies the thumbnail, title, subtitle and link used by
            // every branch below.
            String thumbnailurl = shareBeanBaseBean.getResult().getThumbnailurl();
            String heading = shareBeanBaseBean.getResult().getHeading();
            String loc = shareBeanBaseBean.getResult().getLoc();
            String subheading = shareBeanBaseBean.getResult().getSubheading();
            // shareType 1 shares a web page to QQ through ShareSDK, 2 shares the same fields to
            // QZone, and any other value goes through ShareApi.
            if (1 == shareType) {

                Platform.ShareParams params = new Platform.ShareParams();

                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                params.setShareType(Platform.SHARE_WEBPAGE);
                params.setImageUrl(thumbnailurl);
                params.setText(subheading);
                params.setTitle(heading);
                params.setUrl(loc);
                params.setTitleUrl(loc);
                //QQ
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                // Only completion shows a toast; errors and cancellation are silent in this
                // branch.
                qq.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        showToast("分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                qq.share(params);

            } else if (2 == shareType) {
                Platform.ShareParams params = new Platform.ShareParams();
                params.setShareType(Platform.SHARE_WEBPAGE);
                params.setImageUrl(thumbnailurl);
                params.setText(subheading);
                params.setTitle(heading);
                params.setUrl(loc);
                params.setTitleUrl(loc);
                //QZone
                Platform qzone = ShareSDK.getPlatform(QZone.NAME);
                // As with QQ, only completion shows a toast here.
                qzone.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        showToast("分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                qzone.share(params);

            } else {
                // The built content is kept in a field before being handed to ShareApi.doShare.
                content = new ShareContent.Builder()
                        .setTitle(heading)
                        .setText(subheading)
                        .setAppIcon(R.mipmap.ic_launcher)
                        .setAppName("眼缘")
                        .setTargetUrl(loc)
                        .build();
                // Keeping the returned instance means onActivityResult forwards the share client's
                // results to the same object that started the share.
                mShareApi = ShareApi.doShare(PhotoPlayView2Activity.this, shareType, content, onShareListener);
            }
        } else {

            showToast(shareBeanBaseBean.getErrmsg());
        }
    }

    /**
     * Set in getNewsInfoByNewsId from the server's commentcount, with an empty value giving 0.
     */
    private int commentCount;

    @Override
    public void showComment(BaseBean<List<ShowComment>> showCommentBaseBean) {
        if ("1".equals(showCommentBaseBean.getSuccess())) {
            // Pages are appended, not replaced. Example: a first page of 10 makes rownumber 10 and
            // pageNum 10, so the next load asks from offset 10; a second page of 4 makes rownumber
            // 14 and pageNum 4, and the load after that only marks the list as complete.
            showCommentList.addAll(showCommentBaseBean.getResult());
            pageNum = showCommentBaseBean.getResult().size();
            rownumber = rownumber + pageNum;
            // Tells LRecyclerView that loading has finished, passing the page size.
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            mDataAdapter.setDataList(showCommentList);
            mDataAdapter.notifyDataSetChanged();
        } else {
            showToast(showCommentBaseBean.getErrmsg());
        }
    }


    @Override
    public void showProgress() {
        // The base class loading dialog is shown and hidden by these three presenter callbacks; a
        // failure only closes it.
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
        // The result has to be set before super finishes the activity, as in the back-button case
        // of onClick.
        setBackInfo();
        super.onBackPressed();

    }

    private void setBackInfo() {
        // Example: like then unlike leaves the flag false and no result is set; a single like sets
        // code 3 with goodButton "1" and the updated likeCount as a string.
        if (goodButtonChanged) {
            Intent intent = new Intent();
            intent.putExtra("goodButton", goodButton);
            intent.putExtra("likeCount", likeCount + "");
            // Echoes the caller's "postion" extra, defaulting to 0, so the caller can find the
            // list item to update.
            intent.putExtra("postion", getIntent().getIntExtra("postion", 0));

            setResult(3, intent);
        }
    }


    // 要分享的内容
    ShareContent content;

    /** 分享按钮点击事件 */
    public void showShare() {
        // A new dialog is built on every call. Each share button stores shareType, requests the
        // share payload for this post and closes the dialog; the share itself happens in
        // shareToView.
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
        // Without a window the dialog is left unshown.
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display d = getWindowManager().getDefaultDisplay(); //获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes();    //获取对话框当前的参值
        // Example: on a screen 1080 pixels wide the sheet is 972 pixels wide and sits 10 pixels
        // above the bottom edge.
        p.y = 10;    //新位置Y坐标
        p.width = (int) (d.getWidth() * 0.9);    //宽度为屏幕宽度的0.9
        dialogWindow.setAttributes(p);     //设置生效
        shareDialog.show();//显示对话框
    }

    public void initComment() {

        // Sets up the comment list with an empty backing list. mDataAdapter and showCommentList
        // must exist before showComment appends to them.
        mDataAdapter = new CommentDialogAdapter(this);
        showCommentList = new ArrayList<>();
        // 1. 初始化RecyclerView
        mRecyclerView = findViewById(R.id.list);

        // The adapter receives the same list object that showComment later fills, and showComment
        // hands it over again before each redraw.
        mDataAdapter.setDataList(showCommentList);

        // The list stays hidden until the comment-count button or process() shows it.
        mRecyclerView.setVisibility(View.GONE);
        // 3. 为RecyclerView设置Adapter
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);

        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // 4. 创建分割线（未添加到列表）
        new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.line_color)
                .build();

        // 5. 其他的正常配置

        mRecyclerView.setHasFixedSize(true);
        // Pull-to-refresh is off, so new pages arrive only through load-more at the bottom.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setPullRefreshEnabled(false);
        // 5. 允许加载更多
        mRecyclerView.setLoadMoreEnabled(true);

        // 6. 监听数据加载状态
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {


                // A last page shorter than REQUEST_COUNT means the server has nothing more, so the
                // footer switches to its no-more state instead of sending another request.
                if (pageNum < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                } else {
                    // The offset is the number of comments already loaded, sent as a decimal
                    // string.
                    showCommentPresenter.getDataResults(firstPageResults.getNewsid(), access_code, String.valueOf(rownumber), userInfoEntity.getUserid());
                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.white, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经没有更多数据", "网络不给力啊，点击再试一次吧");
        mDataAdapter.setOnClickCommentZanView(this);
        // The first page is requested from offset "0" as soon as the list is set up.
        showCommentPresenter.getDataResults(firstPageResults.getNewsid(), access_code, "0", userInfoEntity.getUserid());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the share client first, whatever the request code.
        mShareApi.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the recharge screen started in isGoBuy re-reads the
        // balance, so the next isGoBuy check uses the new amount.
        if (resultCode == Activity.RESULT_OK && requestCode == 122) {
            lastestYandouPresenter.getDataResults(userInfoEntity.getUserid(), access_code);
        }

    }

    @Override
    protected Context getActivityContext() {
        return null;
    }

    @Override
    protected void setListener() {

    }

    public void showChooseDialog() {
        // Bottom sheet with report, blacklist and cancel actions, built anew on each call.
        releaseDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.dialog_choose_report, null);
        contentView.findViewById(R.id.tv_upload_secret).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click arrives on the main thread, so runOnUiThread runs the Runnable at
                // once.
                PhotoPlayView2Activity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        releaseDialog.dismiss();
                        //进入到举报页面
                        Intent intent = new Intent(PhotoPlayView2Activity.this, AddBadReportActivity.class);
                        String newsInfo = getIntent().getStringExtra("newsInfo");
                        intent.putExtra("newsInfo", newsInfo);
                        startActivity(intent);
                    }
                });
            }
        });
        contentView.findViewById(R.id.tv_upload_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPlayView2Activity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Same blacklist request as the popup menu item; the answer arrives in
                        // addBlacklist.
                        addBlacklistPresenter.getDataResults(userInfoEntity.getUserid(), userInfoEntity.getNickname(),
                                firstPageResults.getUserid(), firstPageResults.getNickname(), firstPageResults.getPortraiturl(),
                                firstPageResults.getNewsloc(), access_code);
                        releaseDialog.dismiss();
                    }
                });

            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoPlayView2Activity.this.runOnUiThread(new Runnable() {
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
        Display d = getWindowManager().getDefaultDisplay(); //获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes();    //获取对话框当前的参值
        // The sheet spans the whole screen width, unlike the share sheet at 0.9 of it.
        p.width = d.getWidth() * 1;    //宽度为屏幕宽度
        dialogWindow.setAttributes(p);     //设置生效
        releaseDialog.show();//显示对话框
    }

    @Override
    public void addUserLike(BaseResults baseResults) {
        if ("1".equals(baseResults.getSuccess())) {
            // After a follow succeeds, setAttentionInfo hides the follow button.
            likestatus = "1";
            setAttentionInfo();
            showToast("关注成功");
        } else {
            showToast(baseResults.getErrmsg());
        }
    }

    @Override
    public void delUserLikeById(BaseResults baseResults) {
        if ("1".equals(baseResults.getSuccess())) {
            // Setting "0" makes setAttentionInfo show the follow button again for someone else's
            // post.
            likestatus = "0";
            setAttentionInfo();
            showToast("取消关注成功");
        } else {
            showToast(baseResults.getErrmsg());
        }
    }

    @Override
    public void onCommentZanClick(ShowComment showComment, String isZan) {

        // Whether this is a like or an unlike depends on the like state that the adapter has just
        // set on the comment ("1": now liked), not on its like count. The adapter redraws after a
        // successful reply.
        if ("1".equals(showComment.getCommentlike())) {
            // The request goes out for the comment's id; the reply arrives in insertCommentLike,
            // and the unlike reply in cancleCommentLike.
            insertCommentLikePresenter.getDataResults(userInfoEntity.getUserid(), access_code, showComment.getCommentid());
        } else {
            cancleCommentLikePresenter.getDataResults(userInfoEntity.getUserid(), access_code, showComment.getCommentid());
        }
    }

    @Override
    public void insertCommentLike(BaseBean baseResults) {
        if ("1".equals(baseResults.getSuccess())) {
            // A successful reply only redraws, showing the state the adapter already set on the
            // comment.
            mDataAdapter.notifyDataSetChanged();
        } else {

            showToast(baseResults.getErrmsg());
        }
    }

    @Override
    public void cancleCommentLike(BaseBean baseResults) {
        if ("1".equals(baseResults.getSuccess())) {
            // A failed reply shows the server's errmsg without redrawing.
            mDataAdapter.notifyDataSetChanged();
        } else {

            showToast(baseResults.getErrmsg());
        }
    }
}
