/*
 * Plays one video post from a feed, locks it after a free preview unless it has been bought, and
 * handles the social actions around it: like, favorite, follow, chat, comment, share, report,
 * blacklist and delete. processLogic reads the post JSON from the "newsInfo" extra and the stored
 * user and access code, then requests the post details, the first comment page and the user's
 * yuandou balance. Taps go through onClick or dialog listeners to presenters, and each presenter
 * answers through the matching view callback, which updates the shared "0"/"1" string flags and
 * counters and redraws. processLogic relies on the presenters built in findViewById, and the like
 * state goes back to the caller through setBackInfo.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.CountDownTimer;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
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

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 首页视频播放界面
 */
public class VedioPlayActivity extends FullScreenBaseActivity implements GetNewsInfoByNewsIdView,
        GoodButtonView, AddBlacklistView, ShareToViewView, AddCommentView, ShowCommentView, ClickFavoButtonView,
        CancleFavoButtonView, GetLastestYandouView, InsertExpenseForBuy, AddUserLikeView,
        DelUserLikeByIdView, CancleCommentLikeView, InsertCommentLikeView, CommentDialogAdapter.onClickCommentZanView,DeleteNewsView{

    /**
     * The player that shows the post; getNewsInfoByNewsId sets it up and starts it, and onPause
     * and onResume pause and resume it.
     */
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer standardGSYVideoPlayer;
    @BindView(R.id.tv_photo_comment_num)
    TextView tv_photo_comment_num;
    @BindView(R.id.tv_commmtent_num_tips)
    TextView tv_commmtent_num_tips;
    @BindView(R.id.tv_photo_play_view_zan)
    TextView tv_photo_play_view_zan;
    @BindView(R.id.iv_chat)
    ImageView iv_chat;
    @BindView(R.id.tv_attention)
    ImageView tv_attention;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Receives the blurred thumbnail when the free preview runs out in MyCountDownTimer.onFinish.
     */
    @BindView(R.id.iv_nail)
    ImageView iv_nail;
    @BindView(R.id.iv_nail2)
    ImageView iv_nail2;
    @BindView(R.id.fl_top)
    FrameLayout fl_top;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.tv_title)
     TextView tv_title;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_photo_view_desc)
    TextView tv_photo_view_desc;
    /**
     * Lock overlay: hidden once the details report a purchase, made visible when the preview timer
     * finishes.
     */
    @BindView(R.id.ll_lock)
    FrameLayout ll_lock;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.iv_close_view)
    ImageView iv_close_view;
    @BindView(R.id.ll_line)
    RelativeLayout ll_line;
    @BindView(R.id.line_bottom_comment)
    LinearLayout line_bottom_comment;

    //微信分享内容
	ShareContent content;
    /**
     * Page size for comments; a page shorter than this many rows is taken as the last one in
     * onLoadMore.
     */
    private final static int REQUEST_COUNT = 10;
    private HintPopupWindow hintPopupWindow;
    private GetNewsInfoByNewsIdPresenter getNewsInfoByNewsIdPresenter;
    private ClickGoodButtonPresenter clickGoodButtonPresenter;
    private CancleGoodButtonPresenter cancleGoodButtonPresenter;
    private AddCommentPresenter addCommentPresenter;
    private DeleteNewsPresenter deleteNewsPresenter;
    private ShowCommentPresenter showCommentPresenter;
    private ClickFavoButtonPresenter clickFavoButtonPresenter;
    private CancleFavoButtonPresenter cancleFavoButtonPresenter;
    private AddBlacklistPresenter addBlacklistPresenter;
    private ShareToViewPresenter shareToViewPresenter;
    private InsertCommentLikePresenter insertCommentLikePresenter;
    private CancleCommentLikePresenter cancleCommentLikePresenter;
    private GetLastestYandouPresenter lastestYandouPresenter;
    private InsertExpenseForBuyPresenter buyPresenter;
    /**
     * The intent that started this activity, handed back with RESULT_OK after a successful delete.
     */
    private Intent intentFrom;
    private AddUserLikePresenter addUserLikePresenter;
    private DelUserLikeByIdPresenter delUserLikeByIdPresenter;

    private ShareApi mShareApi;
    /**
     * Favorite state as sent by the server; setInfo treats "0" as not favorited and any other
     * value, null included, as favorited.
     */
    private String favobutton="0";
    /**
     * Like state, read the same way as favobutton: only "0" means not liked, and it picks between
     * the like and unlike presenters.
     */
    private String goodButton = "0";
    /**
     * Flipped on every successful like or unlike, so two opposite changes cancel out: liking and
     * then unliking leaves it false and setBackInfo reports nothing.
     */
    private boolean  goodButtonChanged = false;//点赞状态是否变化
    /**
     * Free preview length in seconds from the details response, converted to milliseconds when the
     * timer starts.
     */
    private int stopTime = 0;
    private boolean isHide=false;//是否隐藏
    private final long TIME = 60 * 1000;
    /**
     * Tick interval of the preview timer in milliseconds; the ticks only log the remaining
     * seconds.
     */
    private final  long INTERVAL  =  1000;
    private String access_code;
    private UserInfoEntity userInfoEntity;
    private FirstPageResults firstPageResults;
    /**
     * Whether the user follows the post's author; "0" shows the follow button and lets onClick
     * send a follow request.
     */
    private  String likestatus="";
    private String remarkStatus="";
    /**
     * Live preview timer, or null when none is running; startTimer creates it and cancelTimer
     * clears it.
     */
    private MyCountDownTimer timer;
    LRecyclerView mRecyclerView;
    private CommentDialogAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Offset for the next comment request, equal to the number of comment rows received since the
     * last reset.
     */
    private int rownumber = 0;
    /**
     * Row count of the most recent comment page, compared with REQUEST_COUNT to decide whether
     * more pages exist.
     */
    private int pageNum = 0;
    /**
     * Comment total shown in two labels; first taken from the feed item, then replaced by the
     * value in the details response.
     */
    private int commentCount;
    /**
     * Like total shown on the like button, moved by one on each successful like or unlike and
     * returned in setBackInfo.
     */
    private int likeCount;
    private List<ShowComment> showCommentList;
    private OrientationUtils orientationUtils;
    private String USERNICKNAME = "";
    Dialog releaseDialog;
    /**
     * True when the details report the post as bought; then no preview timer is started.
     */
    private boolean isLook;//是否可以看
    /**
     * Price in yuandou to unlock the video, parsed from the details; an empty value means 0.
     */
    private int costtolook;
    private String myLastYuandou;
    /**
     * Tracks whether the comment list and its bottom bar are showing, so the comment-count tap can
     * toggle both together.
     */
    private boolean isShowCommtent;//是否显示评论
    /**
     * The user's yuandou balance, 0 until getLastestYandou parses a response; buyVideo compares it
     * with costtolook.
     */
    private int myyuandou;
    /**
     * Share target chosen in the share dialog, read later in shareToView when the server's share
     * content arrives: 1 and 2 pick the QQ and QZone branches, anything else goes to ShareApi.
     */
    private int shareType;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_vedio_play_new);
    }

    @Override
    protected void findViewById() {
        // Every presenter gets this activity as its view and reports through the matching callback
        // below; processLogic calls some of them at once, so they have to exist by then.
        mShareApi = new ShareApi(this);
        buyPresenter = new InsertExpenseForBuyPresenter(this);
        lastestYandouPresenter = new GetLastestYandouPresenter(this);
        addUserLikePresenter = new AddUserLikePresenter(this);
        delUserLikeByIdPresenter = new DelUserLikeByIdPresenter(this);
        addBlacklistPresenter =  new AddBlacklistPresenter(this);
        shareToViewPresenter = new ShareToViewPresenter(this);
        getNewsInfoByNewsIdPresenter = new GetNewsInfoByNewsIdPresenter(this);
        clickGoodButtonPresenter = new ClickGoodButtonPresenter(this);
        cancleGoodButtonPresenter  = new CancleGoodButtonPresenter(this);
        addCommentPresenter = new AddCommentPresenter(this);
        deleteNewsPresenter = new DeleteNewsPresenter(this);
        showCommentPresenter = new ShowCommentPresenter(this);
        clickFavoButtonPresenter = new ClickFavoButtonPresenter(this);
        cancleFavoButtonPresenter = new CancleFavoButtonPresenter(this);
        insertCommentLikePresenter = new InsertCommentLikePresenter(this);
        cancleCommentLikePresenter = new CancleCommentLikePresenter(this);

        jzVideoPlayerStandard = findViewById(R.id.videoplayer);
        setHintPopupWindow();
        // Comment input dialog; on send it posts the text with the post id, the author's id and
        // the sender's nickname, portrait and the post thumbnail, and the answer arrives in
        // addComment.
        dialog = new KeyMapDailog("请输入评论", new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String str) {
                addCommentPresenter.getDataResults(access_code,"",firstPageResults.getNewsid(),
                        str,userInfoEntity.getUserid(),"1",firstPageResults.getUserid(),"",userInfoEntity.getNickname(),
                        userInfoEntity.getPortraiturl(), firstPageResults.getThumbnailurl());
            }
        });
    }

    /**
     * One handler for all the bound views, dispatched by view id.
     */
    @OnClick({R.id.iv_back,R.id.iv_chat, R.id.iv_share, R.id.iv_user, R.id.tv_remark,
            R.id.iv_user_more,R.id.iv_like,  R.id.tv_attention,R.id.tv_photo_play_view_zan,
            R.id.iv_close_view, R.id.iv_nail2,
            R.id.tv_photo_comment_num, 2131296705})
    void onClick(View view) {
        switch (view.getId()) {
            // setBackInfo has to run before finish so the like result is set while the activity is
            // still open.
            case R.id.iv_back:
                setBackInfo();
                finish();
                break;
            case R.id.iv_chat:
                // Registers the current user's id, nickname and portrait with RongIM before
                // starting a private chat with the author; a chat with oneself is refused with a
                // toast.
                if(RongIM.getInstance()!=null){

                    Log.i("==", Uri.parse(userInfoEntity.getPortraiturl()) +">>"+userInfoEntity.getPortraiturl());
                    RongIM.getInstance().setCurrentUserInfo(new UserInfo(
                            userInfoEntity.getUserid(), userInfoEntity.getNickname(), Uri.parse(userInfoEntity.getPortraiturl())));

                    if(!userInfoEntity.getUserid().equals(firstPageResults.getUserid())) {

                        RongIM.getInstance().startPrivateChat(this, firstPageResults.getUserid(), firstPageResults.getNickname());
                    }else{
                        Toast.makeText(this,"不能与自己聊天",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.tv_attention:
                // Only a not-yet-followed author can be followed from here; after success
                // addUserLike hides the button through setAttentionInfo.
                if("0".equals(likestatus)) {
                    addUserLikePresenter.getDataResults(userInfoEntity.getUserid(),"",firstPageResults.getUserid(),"",
                            "",access_code,"","");

                }
                break;
            case R.id.tv_photo_play_view_zan:
                // Picks like or unlike from the current flag; the flag and count change only in
                // clickGoodButton or cancleGoodButton after the server agrees.
                if("0".equals(goodButton)) {
                    clickGoodButtonPresenter.getDataResults(userInfoEntity.getUserid(),firstPageResults.getNewsid(),access_code
                            ,userInfoEntity.getNickname(),firstPageResults.getUserid());
                }else{
                    cancleGoodButtonPresenter.getDataResults(userInfoEntity.getUserid(),firstPageResults.getNewsid(),access_code);
                }
                break;
            case R.id.iv_like:
                // Adds or removes the favorite depending on the flag; removal sends an array of
                // post ids, here holding just this post.
                if("0".equals(favobutton)) {
                    clickFavoButtonPresenter.getDataResults(userInfoEntity.getUserid(), userInfoEntity.getNickname(),
                            firstPageResults.getNewsid(),firstPageResults.getUserid(),access_code);
                }else{
                    List<String> requestList = new ArrayList<>();
                    requestList.add(firstPageResults.getNewsid());
                    String[] stringsArray = requestList.toArray(new String[requestList.size()]);
                    cancleFavoButtonPresenter.getDataResults(userInfoEntity.getUserid(), stringsArray,access_code);
                }
                break;

            case R.id.iv_nail2:
                buyVideo();
                break;
            case R.id.iv_user:
                // The author id travels both as the "tourid" extra and through the static
                // Constant.tourid before the profile opens.
                Intent intent = new Intent(this,PersonalCenterActivity.class);
                intent.putExtra("tourid",firstPageResults.getUserid());
                Constant.tourid = firstPageResults.getUserid();
                startActivity(intent);
                break;

            case R.id.iv_share:
                showShare();
                break;
            case R.id.tv_remark:
                dialog.show(getSupportFragmentManager(), "dialog");
                break;
            // Shows or hides the comment list and the bottom comment bar as a pair and records the
            // new state.
            case R.id.tv_photo_comment_num:
                if(isShowCommtent){
                    mRecyclerView.setVisibility(View.GONE);
                    line_bottom_comment.setVisibility(View.GONE);
                    isShowCommtent = false;
                }else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    line_bottom_comment.setVisibility(View.VISIBLE);
                    isShowCommtent = true;
                }
                break;
            // Always hides both, keeping isShowCommtent in step so the next count tap shows them
            // again.
            case R.id.iv_close_view:
                mRecyclerView.setVisibility(View.GONE);
                line_bottom_comment.setVisibility(View.GONE);
                isShowCommtent = false;
                break;
            case  R.id.iv_user_more:
                showChooseDialog();
                break;
        }
    }

    /**
     * 打赏缘豆解锁视频
     */
    public void buyVideo(){
        // Strictly below the price means not enough: a balance of 5 for a price of 10 opens the
        // recharge route, while 10 for 10 goes to the purchase dialog.
        if(myyuandou<costtolook){
            new CommomDialog(VedioPlayActivity.this,
                    R.style.my_custom_dialog,
                    "你还未购买该视频！打赏"+costtolook+"缘豆，解锁完整视频！",
                    new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        // Recharge is started for a result with request code 122; onActivityResult
                        // then reloads the balance so a later tap can buy.
                        Intent intent = new Intent(VedioPlayActivity.this,RechargeActivity.class);

                        intent.putExtra("form","photoPlay");
                        startActivityForResult(intent,122);

                        dialog.dismiss();

                    }
                }
            }).setPositiveButton("去充值").setTitle("温馨提示").show();
        }else{
            new CommomDialog(VedioPlayActivity.this,
                    R.style.my_custom_dialog,
                    "你还未购买该视频！打赏"+costtolook+"缘豆，解锁完整视频！",
                    new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                // On confirm the purchase goes out with buyer, author and post ids
                                // and the price as a string; getBuyResult reloads the details on
                                // success.
                                buyPresenter.getDataResults(userInfoEntity.getUserid(),access_code,"1",userInfoEntity.getPortraiturl(),
                                        userInfoEntity.getUsersex(),
                                        firstPageResults.getUserid(),firstPageResults.getNewsid(),
                                        costtolook+"",firstPageResults.getThumbnailurl(),userInfoEntity.getNickname());
                                dialog.dismiss();

                            }
                        }
                    }).setTitle("温馨提示").show();

        }


    }
    /**
     * Redraws the like and favorite views from the string flags; any value other than "0" shows
     * the selected state.
     */
    private void setInfo(){
        if("0".equals(goodButton)) {
            tv_photo_play_view_zan.setSelected(false);
        }else{

            tv_photo_play_view_zan.setSelected(true);
        }
        if("0".equals(favobutton)) {
            iv_like.setImageResource(R.drawable.icon_no_attentionx);
        }else{
            iv_like.setImageResource(R.drawable.icon_attention2x);
        }

    }
    @Override
    public void onBackPressed() {
        // The result is set first, because when JZVideoPlayer.backPress() reports it handled the
        // press the method returns and the activity stays open.
        setBackInfo();
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the GSY player together with the activity; onResume resumes it.
        standardGSYVideoPlayer.onVideoPause();
    }
    JZVideoPlayerStandard jzVideoPlayerStandard;
    KeyMapDailog dialog;
    @Override
    protected void processLogic() {
        intentFrom = getIntent();
        // The post arrives as a JSON string in "newsInfo"; the user JSON and the access code come
        // from SPUtils, and all three are needed by nearly every request below.
        String dataStr = getIntent().getStringExtra("newsInfo");
        Gson gson = new Gson();
        String userInfo = (String) SPUtils.get(VedioPlayActivity.this, "user_info", "");
        access_code = (String) SPUtils.get(VedioPlayActivity.this, "access_code", "");
        userInfoEntity = gson.fromJson(userInfo, UserInfoEntity.class);
        firstPageResults = gson.fromJson(dataStr, FirstPageResults.class);
        // Requests the full post details; playback, lock state, counts and flags are all set when
        // the answer reaches getNewsInfoByNewsId.
        getNewsInfoByNewsIdPresenter.getDataResults(access_code,firstPageResults.getUserid(),
                firstPageResults.getNewsid(),userInfoEntity.getVip(),userInfoEntity.getUserid());
        // Initial comment total from the feed item, with an empty value counted as 0; the details
        // response overwrites it.
        if(!TextUtils.isEmpty(firstPageResults.getCommentcount())) {
            commentCount = Integer.parseInt(firstPageResults.getCommentcount());

        }else{
            commentCount = 0;
        }
        USERNICKNAME = userInfoEntity.getNickname();
        initComment();
        tv_title.setText(firstPageResults.getNickname()+"的动态");
        // Author avatar: center-cropped, the default portrait on error, cached on disk with
        // DiskCacheStrategy.ALL.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.chouti_portrait_default2x)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(this).load(firstPageResults.getPortraiturl()).apply(options)
                .into(ivUser);

        // Balance is fetched up front so buyVideo can compare it with the price without waiting.
        lastestYandouPresenter.getDataResults(userInfoEntity.getUserid(),access_code);


    }
    //设置弹出框
    private void setHintPopupWindow() {

        // Titles and click listeners are matched by position, so both lists must keep the order
        // share, report, blacklist.
        ArrayList<String> titleStr = new ArrayList<>();
        titleStr.add("分享");
        titleStr.add("举报");
        titleStr.add("加入黑名单");
        ArrayList<View.OnClickListener> onClickListeners = new ArrayList<>();
        //分享
        View.OnClickListener shareOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
                hintPopupWindow.dismissPopupWindow();
            }
        };
        //举报
        View.OnClickListener reportOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(VedioPlayActivity.this,AddBadReportActivity.class);
                // The report screen gets the same post JSON this activity received.
                intent.putExtra("newsInfo",getIntent().getStringExtra("newsInfo"));
                startActivity(intent);
                hintPopupWindow.dismissPopupWindow();
            }
        };
        //加入黑名单
        View.OnClickListener blacklistOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the author's id, nickname, portrait and location to be blacklisted;
                // addBlacklist only toasts on success.
                addBlacklistPresenter.getDataResults(userInfoEntity.getUserid(),userInfoEntity.getNickname(),firstPageResults.getUserid(),
                        firstPageResults.getNickname(),firstPageResults.getPortraiturl(),
                        firstPageResults.getNewsloc(),access_code);
                hintPopupWindow.dismissPopupWindow();
            }
        };
        onClickListeners.add(shareOnClickListener);
        onClickListeners.add(reportOnClickListener);
        onClickListeners.add(blacklistOnClickListener);
        hintPopupWindow = new HintPopupWindow(VedioPlayActivity.this, titleStr, onClickListeners);
    }
    public void initComment(){

        // The adapter and the activity share showCommentList, and showComment appends each page to
        // it.
        mDataAdapter = new CommentDialogAdapter(this);
        showCommentList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.list);

        mDataAdapter.setDataList(showCommentList);
        // The list starts hidden and is shown by the comment-count tap.
        mRecyclerView.setVisibility(View.GONE);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.line_color)
                .build();
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Only load-more paging is used; pull to refresh is off.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A short last page ends paging: a first page of 10 rows gives offset "10" on the
                // next load, and if that returns 4 rows the following load marks no more. Before
                // any page arrives pageNum is 0, which also marks no more.
                if(pageNum < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                }else {
                    showCommentPresenter.getDataResults(firstPageResults.getNewsid(),access_code,String.valueOf(rownumber),userInfoEntity.getUserid());

                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.black_100 ,android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.black_100 , android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经没有更多数据", "网络不给力啊，点击再试一次吧");

        //初始化评论
        showCommentPresenter.getDataResults(firstPageResults.getNewsid(),access_code,"0",userInfoEntity.getUserid());

        // Like taps on a comment come back to onCommentZanClick.
        mDataAdapter.setOnClickCommentZanView(this);
    }
     Dialog shareDialog;
    public void showShare() {
        // A new dialog is built on each call; each option only stores shareType and asks the
        // server for share content, and the share itself runs in shareToView.
        shareDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_share_layout, null);
        //微信好友分享
        inflate.findViewById(R.id.ll_share_weixin_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType = ShareApi.TYPE_WEIXIN;
                shareToViewPresenter.getDataResults(access_code,firstPageResults.getNewsid());
                shareDialog.dismiss();
            }
        });

        //微信朋友圈分享
        inflate.findViewById(R.id.ll_share_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType = ShareApi.TYPE_WEIXIN_TIMELINE;
                shareToViewPresenter.getDataResults(access_code,firstPageResults.getNewsid());
                shareDialog.dismiss();
            }
        });
        //QQ好友分享
        inflate.findViewById(R.id.ll_share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 and 2 are this class's own codes for QQ and QZone, checked first in
                // shareToView; the two ShareApi constants above reach ShareApi.doShare instead.
                shareType = 1;
                shareToViewPresenter.getDataResults(access_code,firstPageResults.getNewsid());
                shareDialog.dismiss();
            }
        });
        //QQ空间分享
        inflate.findViewById(R.id.ll_share_qqzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType = 2;
                shareToViewPresenter.getDataResults(access_code,firstPageResults.getNewsid());
                shareDialog.dismiss();
            }
        });
        //取消分享
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        shareDialog.setContentView(inflate);
        Window dialogWindow = shareDialog.getWindow();
        // Without a window the dialog is neither laid out nor shown.
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        // Pinned to the bottom, 10 pixels up, and 90 percent of the screen width, truncated: a
        // 1080-pixel display gives 972.
        attributes.y = 10;                               //dialog距离下面的距离
        attributes.width = (int) (defaultDisplay.getWidth() * 0.9);            //宽度
        dialogWindow.setAttributes(attributes);
        shareDialog.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ShareApi is given every result first so its share callbacks can complete; code 122 with
        // RESULT_OK is the recharge return and reloads the balance.
        mShareApi.onActivityResult(requestCode,resultCode,data);
        if(resultCode==RESULT_OK&&requestCode==122){
            lastestYandouPresenter.getDataResults(userInfoEntity.getUserid(),access_code);
        }
    }

    @Override
    protected Context getActivityContext() {
        return null;
    }


    @Override
    protected void setListener() {

    }



    /**
     * Reports the like state only after a net change, using result code 3 with the flag, the count
     * as a string and the incoming "postion" extra (0 if absent) so the caller can update that
     * row.
     */
    private void setBackInfo(){

        if(goodButtonChanged){
            Intent intent = new Intent();
            intent.putExtra("goodButton",goodButton);//是否点赞
            intent.putExtra("likeCount",likeCount+"");//点赞数

            intent.putExtra("postion",getIntent().getIntExtra("postion",0));//列表位置
            setResult(3,intent);

        }

    }

    /**
     * 倒计时
     */
    class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *   to {@link #start()} until the countdown is done and {@link #onFinish()}
         *   is called.
         * @param countDownInterval The interval along the way to receive
         *   {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            // The length is fixed at creation: startTimer passes the preview seconds times 1000
            // and ticks every INTERVAL.
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            Log.i("===v", (millisUntilFinished / 1000) +"");
        }

        @Override
        public void onFinish() {
            // When the preview ends the lock appears, every GSY video is released so playback
            // stops, and the thumbnail is loaded with a radius-50 blur behind the lock.
            Log.i("===v", "onFinish");
            ll_lock.setVisibility(View.VISIBLE);

            GSYVideoManager.releaseAllVideos();
            Glide.with(VedioPlayActivity.this).load(firstPageResults.getThumbnailurl())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(50))).into(iv_nail);
            // Clears the reference so a later startTimer builds a new timer.
            cancelTimer();

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        standardGSYVideoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the player and cancelling the timer stops onFinish from touching views after
        // the activity is gone.
        GSYVideoManager.releaseAllVideos();
        cancelTimer();
    }
    private void startTimer(long stopTime){
          // An existing timer is reused and restarted with the length it was built with; the
          // argument only matters when no timer exists.
          if( timer  == null){
            timer = new MyCountDownTimer(stopTime,INTERVAL);
        }

        timer.start();
    }
    private void cancelTimer(){
        if(timer!=null){
            timer.cancel();
            timer = null;
        }

    }
    @Override
    public void getNewsInfoByNewsId(BaseBean<NewsInfoResults> newsInfoResults) {
        // Everything below runs only when success is "1"; otherwise the screen stays without a
        // player source.
        if("1".equals(newsInfoResults.getSuccess())){
            List<NewsDetailEntity> ableList = newsInfoResults.getResult().getAble();
            // Each entry in the able list is flagged as viewable before it joins newsList.
            for(int i=0;i<ableList.size();i++){
                ableList.get(i).setAbleLook(true);
            }

            String stopTime1 = newsInfoResults.getResult().getFreetolook();//免费观看秒数
            // A non-empty isBought unlocks the post: the lock hides and no timer is started.
            // Otherwise freetolook gives the preview length in seconds.
            if(!TextUtils.isEmpty(newsInfoResults.getResult().getIsBought())){

                isLook = true;
                ll_lock.setVisibility(View.GONE);
            }else{
                isLook = false;
                stopTime = Integer.valueOf(stopTime1);
            }
            List<NewsDetailEntity> unabkeList =  newsInfoResults.getResult().getUnable();

            // Able entries come first, then unable ones, and the player takes its URL from the
            // first entry of the combined list.
            newsList.addAll(ableList);
            if(unabkeList.size()>0) {
                newsList.addAll(unabkeList);
            }

            if(!TextUtils.isEmpty(newsInfoResults.getResult().getCosttolook())){
                costtolook = Integer.parseInt(newsInfoResults.getResult().getCosttolook());
            }else{
                costtolook = 0;
            }

            likestatus = newsInfoResults.getResult().getLikestatus();
            remarkStatus = newsInfoResults.getResult().getRemark();
            // The remark is shown with a leading space; an empty remark leaves the label as it
            // was.
            if(!TextUtils.isEmpty(remarkStatus)){
                tv_photo_view_desc.setText(" "+remarkStatus);
            }

            if(TextUtils.isEmpty(newsInfoResults.getResult().getLikecount())) {
                likeCount = 0;
            }else{
                likeCount = Integer.parseInt(newsInfoResults.getResult().getLikecount());
            }
            if(TextUtils.isEmpty(newsInfoResults.getResult().getCommentcount())) {
                commentCount = 0;
            }else{
                commentCount = Integer.parseInt(newsInfoResults.getResult().getCommentcount());
            }
            Glide.with(this).asGif().
                    load(R.drawable.icon_chat_gif).into(iv_chat);
            // The preview runs in milliseconds: 15 free seconds become a 15000 ms timer ticking
            // each second.
            if(!isLook) {
                startTimer(stopTime * 1000L);
            }
            tv_photo_comment_num.setText(commentCount + "");
            tv_commmtent_num_tips.setText("评论(" + commentCount + "条)");

            tv_photo_play_view_zan.setText(likeCount + "");

            // The URL is set lazily with caching on, the player's own back and fullscreen buttons
            // are hidden, and startPlayLogic starts playback.
            standardGSYVideoPlayer.setUpLazy(newsList.get(0).getDataurl(), true, null, null, "");
            standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
            standardGSYVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
            standardGSYVideoPlayer.startPlayLogic();

            // The flags are taken from the response last, then setInfo and setAttentionInfo redraw
            // the buttons from them.
            goodButton = newsInfoResults.getResult().getGoodbutton();
            favobutton = newsInfoResults.getResult().getFavobutton();
            setInfo();
            setAttentionInfo();
        }
    }

    @Override
    public void clickGoodButton(BaseResults baseResults) {
        // With 7 likes, a successful like shows 8 and sets goodButtonChanged to true; a later
        // unlike returns to 7 and false.
        if("1".equals(baseResults.getSuccess())){
            goodButton = "1";
            setInfo();
            goodButtonChanged = !goodButtonChanged;
            likeCount = likeCount + 1;
            tv_photo_play_view_zan.setText(likeCount+"");

        }

    }

    @Override
    public void cancleGoodButton(BaseResults baseResults) {
        // Mirror of clickGoodButton: the flag goes back to "0", the count drops by one and the
        // change flag flips.
        if("1".equals(baseResults.getSuccess())){
            goodButton = "0";
            setInfo();
            goodButtonChanged = !goodButtonChanged;
            likeCount = likeCount - 1;
            tv_photo_play_view_zan.setText(likeCount+"");

        }


    }

    @Override
    public void addBlacklist(BaseResults baseResults) {
        if("1".equals(baseResults.getSuccess())){
            showToast("加入黑名单成功!");

        }

    }
    @Override
    public void shareToView(BaseBean<ShareBean> shareBeanResults) {
        // shareType here is the value stored by the last option tapped in showShare.
        if("1".equals(shareBeanResults.getSuccess())) {
            String thumbnailurl = shareBeanResults.getResult().getThumbnailurl();
            String heading = shareBeanResults.getResult().getHeading();
            String loc = shareBeanResults.getResult().getLoc();
            String subheading = shareBeanResults.getResult().getSubheading();
            if(1==shareType) {
                Platform.ShareParams params = new Platform.ShareParams();
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

                // Shared as a web page: the thumbnail as image, the subheading as text, the
                // heading as title, and loc as both link and title link.
                params.setShareType(Platform.SHARE_WEBPAGE);
                params.setImageUrl(thumbnailurl);
                params.setText(subheading);
                params.setTitle(heading);
                params.setUrl(loc);
                params.setTitleUrl(loc);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                // Only completion gives feedback; errors and cancels pass silently.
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
            }else if(2==shareType){
                Platform.ShareParams params = new Platform.ShareParams();
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

                params.setShareType(Platform.SHARE_WEBPAGE);
                params.setImageUrl(thumbnailurl);
                params.setText(subheading);
                params.setTitle(heading);
                params.setUrl(loc);
                params.setTitleUrl(loc);
                Platform qzone = ShareSDK.getPlatform(QZone.NAME);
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
            }else{
                // Any other shareType goes through ShareApi, whose instance is kept in mShareApi
                // so onActivityResult can pass results to it.
                content = new ShareContent.Builder()
                        //分享到微信相关
                        .setTitle(heading).setText(subheading)
                        .setAppIcon(R.mipmap.ic_launcher).setAppName("眼缘")
                        .setTargetUrl(thumbnailurl)
                        //分享到朋友圈相关
                        .setTargetUrl(loc).build();
                mShareApi = ShareApi.doShare(this, shareType, content, onShareListener);
            }
        }else{
            // A failed share-content request shows the server's error message and shares nothing.
            showToast(shareBeanResults.getErrmsg());

        }
    }




    /**
     * Feedback for the ShareApi branch, with the failure text from ShareApi appended.
     */
    private ShareApi.OnShareListener onShareListener = new ShareApi.OnShareListener() {
        @Override
        public void onShareOk(int shareType) {
            Toast.makeText(VedioPlayActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onShareFail(int shareType, String desc) {
            Toast.makeText(VedioPlayActivity.this, "分享失败:" + desc, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Video entries of the post, filled in getNewsInfoByNewsId; index 0 is the one played.
     */
    private ArrayList<NewsDetailEntity> newsList = new ArrayList<>();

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
    public void addComment(BaseResults baseResults) {
        if("1".equals(baseResults.getSuccess())){
            // The list is emptied before requesting offset "0" again, so the new comment shows up
            // without the old rows being duplicated; the paging starts over (offset 0, more pages
            // allowed).
            showCommentList.clear();
            rownumber = 0;
            mRecyclerView.setNoMore(false);

            showCommentPresenter.getDataResults(firstPageResults.getNewsid(),access_code,"0",userInfoEntity.getUserid());
            // The input dialog closes only after success, so on failure it stays open with the
            // error shown.
            dialog.dismiss();
            showToast("评论提交成功");
        }else{
            showToast(baseResults.getErrmsg());
        }

    }

    @Override
    public void showComment(BaseBean<List<ShowComment>> showCommentResults) {
        if("1".equals(showCommentResults.getSuccess())){
            // Each page is appended to the shared list, and its size moves the offset on: rows 0-9
            // give rownumber 10 for the next request.
            showCommentList.addAll(showCommentResults.getResult());
            pageNum = showCommentResults.getResult().size();
            rownumber += pageNum;
            // Ends the load-more footer state before the list is redrawn.
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            mDataAdapter.setDataList(showCommentList);
            mDataAdapter.notifyDataSetChanged();
        }else{
            showToast(showCommentResults.getErrmsg());
        }
    }

    @Override
    public void clickFavoButton(BaseResults baseResults) {
        // The flag changes only after the server confirms, and setInfo then swaps the icon.
        if("1".equals(baseResults.getSuccess())){
            favobutton = "1";
            setInfo();
        }else{
            showToast(baseResults.getErrmsg());
        }

    }

    @Override
    public void cancleFavoButton(BaseResults baseResults) {
        if("1".equals(baseResults.getSuccess())){
            favobutton = "0";
            setInfo();
        }else{
            showToast(baseResults.getErrmsg());
        }

    }

    @Override
    public void getBuyResult(BaseBean baseResults) {
        if("1".equals(baseResults.getSuccess())){
            showToast("购买成功");

            // Reloads the details; the reloaded response decides whether the lock hides and the
            // timer is skipped.
            getNewsInfoByNewsIdPresenter.getDataResults(access_code,firstPageResults.getUserid(),
                    firstPageResults.getNewsid(),userInfoEntity.getVip(),userInfoEntity.getUserid());


        }else{
            showToast(baseResults.getErrmsg());

        }
    }

    @Override
    public void getLastestYandou(BaseBean<LastestYandouBean> baseResults) {
        if("1".equals(baseResults.getSuccess())){
            // An empty balance string counts as 0, so buyVideo then routes to recharge for any
            // price above 0.
            myLastYuandou = baseResults.getResult().getYuandou();
            if(!TextUtils.isEmpty(myLastYuandou)) {
                myyuandou = Integer.parseInt(myLastYuandou);
            }else{
                myyuandou = 0;
            }



        }else{
            showToast(baseResults.getErrmsg());

        }
    }

    @Override
    public void addUserLike(BaseResults baseResults) {
        // Marks the author as followed and redraws, which hides the follow button.
        if("1".equals(baseResults.getSuccess())){
            likestatus = "1";
            setAttentionInfo();
        }else{
            showToast(baseResults.getErrmsg());

        }
    }

    @Override
    public void delUserLikeById(BaseResults baseResults) {
        if("1".equals(baseResults.getSuccess())){
            likestatus = "0";
            setAttentionInfo();
        }else{
            showToast(baseResults.getErrmsg());

        }
    }
    private void setAttentionInfo(){
        // Does nothing while either user id is empty; one's own post never shows the follow
        // button, and for others it shows only when likestatus is "0".
        if(TextUtils.isEmpty(userInfoEntity.getUserid())  || TextUtils.isEmpty(firstPageResults.getUserid())) return;
        if(userInfoEntity.getUserid().equals(firstPageResults.getUserid())){//是否是自己
            tv_attention.setVisibility(View.GONE);
        }else {
            if("0".equals(likestatus)) {
                tv_attention.setVisibility(View.VISIBLE);
            }else{
                tv_attention.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void cancleCommentLike(BaseBean baseResults) {
        if("1".equals(baseResults.getSuccess())){

            // Only redraws the list; nothing here reverts the comment's local like state, and a
            // failure only shows a toast.
            mDataAdapter.notifyDataSetChanged();
        }else{
            showToast(baseResults.getErrmsg());

        }
    }

    @Override
    public void insertCommentLike(BaseBean baseResults) {
        if("1".equals(baseResults.getSuccess())){

            mDataAdapter.notifyDataSetChanged();

        }else{
            showToast(baseResults.getErrmsg());

        }
    }

    @Override
    public void onCommentZanClick(ShowComment showComment, String isZan) {
        // commentlike, just set by the adapter, is "1" when the tap likes the comment (the count,
        // commentcountlike, says nothing of this user). The success callbacks only redraw the list.
        if("1".equals(showComment.getCommentlike())){
            // The comment id and the user id are all the server needs; the result lands in
            // insertCommentLike or cancleCommentLike.
            insertCommentLikePresenter.getDataResults(userInfoEntity.getUserid(),access_code,
                    showComment.getCommentid());
        }else{
            cancleCommentLikePresenter.getDataResults(userInfoEntity.getUserid(),access_code,
                    showComment.getCommentid());
        }

    }

    @Override
    public void deleteNewsInfo(BaseBean baseBean) {
        if("1".equals(baseBean.getSuccess())) {
            // The launching intent goes back with RESULT_OK before the screen closes, so the
            // caller can react to the removed post.
            if(intentFrom!=null) {
                setResult(RESULT_OK, intentFrom);
            }

            finish();
        }else {
            showToast(baseBean.getErrmsg());


        }
    }

    /**
     * 举报选择框
     */
    public void showChooseDialog() {
        releaseDialog = new Dialog(VedioPlayActivity.this
                ,R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(VedioPlayActivity.this)
                .inflate(R.layout.dialog_choose_report, null);
        TextView tv_delete_secret= inflate.findViewById(R.id.tv_delete_secret);
        // Delete appears only when the viewer is the post's author.
        if(userInfoEntity.getUserid().equals(firstPageResults.getUserid())) {
            tv_delete_secret.setVisibility(View.VISIBLE);
        }else{
            tv_delete_secret.setVisibility(View.GONE);
        }
        tv_delete_secret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Delete does not close the dialog; on success deleteNewsInfo finishes the
                // activity, on failure a toast shows.
                deleteNewsPresenter.getDataResults(access_code,
                        userInfoEntity.getUserid(),firstPageResults.getNewsid(), "2");

            }
        });
        inflate.findViewById(R.id.tv_upload_secret).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {

                // Click listeners already run on the UI thread, where runOnUiThread runs the block
                // at once.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        releaseDialog.dismiss();

                        Intent intent=new Intent(VedioPlayActivity.this, AddBadReportActivity.class);
                        intent.putExtra("newsInfo",getIntent().getStringExtra("newsInfo"));
                        startActivity(intent);

                    }
                });
            }
        });
        inflate.findViewById(R.id.tv_upload_gallery).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The same blacklist request as the popup menu, then the dialog closes
                        // without waiting for the result.
                        addBlacklistPresenter.getDataResults(userInfoEntity.getUserid(),userInfoEntity.getNickname(),firstPageResults.getUserid(),
                                firstPageResults.getNickname(),firstPageResults.getPortraiturl(),
                                firstPageResults.getNewsloc(),access_code);
                        releaseDialog.dismiss();                    }
                });
            }
        });
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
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


        releaseDialog.setContentView(inflate);
        Window dialogWindow = releaseDialog.getWindow();
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        // Full screen width, unlike the share dialog's 90 percent.
        attributes.width = defaultDisplay.getWidth() * 1;
        dialogWindow.setAttributes(attributes);
        releaseDialog.show();

    }
}
