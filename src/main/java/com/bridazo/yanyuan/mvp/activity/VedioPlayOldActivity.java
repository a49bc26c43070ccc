/*
 * Plays one video post with a time-limited free preview and a coin purchase, along with like,
 * favourite, comment, share, report and blacklist actions. processLogic parses the post from the
 * "newsInfo" JSON extra and the user from SPUtils, then asks presenters for the post details, the
 * first comment page and the user's coin balance. Their answers arrive in the view callbacks
 * further down, which update the string flags and counters and redraw the icons through setInfo.
 * When the details carry a free-preview length, a countdown stops all playback when it ends and
 * shows a blurred lock overlay. A net like change is handed back to the caller as result code 3
 * when the screen closes.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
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
import com.bridazo.yanyuan.mvp.base.BaseActivity;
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
import com.bridazo.yanyuan.mvp.presenter.CancleCommentLikePresenter;
import com.bridazo.yanyuan.mvp.presenter.CancleFavoButtonPresenter;
import com.bridazo.yanyuan.mvp.presenter.CancleGoodButtonPresenter;
import com.bridazo.yanyuan.mvp.presenter.ClickFavoButtonPresenter;
import com.bridazo.yanyuan.mvp.presenter.ClickGoodButtonPresenter;
import com.bridazo.yanyuan.mvp.presenter.GetLastestYandouPresenter;
import com.bridazo.yanyuan.mvp.presenter.GetNewsInfoByNewsIdPresenter;
import com.bridazo.yanyuan.mvp.presenter.InsertCommentLikePresenter;
import com.bridazo.yanyuan.mvp.presenter.InsertExpenseForBuyPresenter;
import com.bridazo.yanyuan.mvp.presenter.ShareToViewPresenter;
import com.bridazo.yanyuan.mvp.presenter.ShowCommentPresenter;
import com.bridazo.yanyuan.mvp.view.AddBlacklistView;
import com.bridazo.yanyuan.mvp.view.AddCommentView;
import com.bridazo.yanyuan.mvp.view.CancleCommentLikeView;
import com.bridazo.yanyuan.mvp.view.CancleFavoButtonView;
import com.bridazo.yanyuan.mvp.view.ClickFavoButtonView;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class VedioPlayOldActivity extends BaseActivity implements GetNewsInfoByNewsIdView, GoodButtonView, AddBlacklistView, ShareToViewView, AddCommentView, ShowCommentView, ClickFavoButtonView, CancleFavoButtonView, GetLastestYandouView, InsertExpenseForBuy,
        InsertCommentLikeView, CancleCommentLikeView, CommentDialogAdapter.onClickCommentZanView {

    /**
     * Looked up by id in findViewById() rather than bound by Butter Knife; playback on this screen
     * goes through standardGSYVideoPlayer instead.
     */
    JZVideoPlayerStandard jzVideoPlayerStandard;
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer standardGSYVideoPlayer;
    @BindView(R.id.fl_top)
    FrameLayout fl_top;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.tv_photo_comment_num)
    TextView tv_photo_comment_num;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_line)
    RelativeLayout ll_line;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.iv_nail)
    ImageView iv_nail;
    @BindView(R.id.iv_nail2)
    ImageView iv_nail2;
    /**
     * Lock overlay over the video: hidden when the details have no free-preview limit, and made
     * visible by the countdown's onFinish.
     */
    @BindView(R.id.ll_lock)
    FrameLayout ll_lock;
    private UserInfoEntity userInfoEntity;
    private GetNewsInfoByNewsIdPresenter getNewsInfoByNewsIdPresenter;
    /**
     * True when the details response had an empty freetolook, meaning the whole video may be
     * watched and no countdown is started.
     */
    private boolean isLook;
    /**
     * Price of the full video in coins, parsed from the details response (0 when blank) and
     * compared with myyuandou in buyVideo.
     */
    private int costtolook;
    /**
     * "0" means not liked and any other value means liked; the server value replaces this in
     * getNewsInfoByNewsId, and the like callbacks set "1" or "0".
     */
    private String goodButton = "0";
    /**
     * Same encoding as goodButton, for the favourite state: "0" not favourited, anything else
     * favourited.
     */
    private String favobutton = "0";
    private ClickGoodButtonPresenter clickGoodButtonPresenter;
    private CancleGoodButtonPresenter cancleGoodButtonPresenter;
    private InsertExpenseForBuyPresenter buyPresenter;
    private FirstPageResults firstPageResults;
    ShareContent content;
    private ShareApi mShareApi;
    /**
     * Token read from SPUtils in processLogic and passed along with every presenter request.
     */
    private String access_code;
    private AddBlacklistPresenter addBlacklistPresenter;
    private ShareToViewPresenter shareToViewPresenter;
    private AddCommentPresenter addCommentPresenter;
    private ShowCommentPresenter showCommentPresenter;
    /**
     * Comment input dialog; its send callback posts the comment, and addComment dismisses it once
     * the server accepts.
     */
    KeyMapDailog dialog;
    /**
     * Comment total taken from the post data passed in; it only drives the badge text and is not
     * updated by later comment loads.
     */
    private int commentCount;
    /**
     * Net like change made on this screen, starting from 0: +1 after a like, -1 after an unlike,
     * so a like then an unlike brings it back to 0.
     */
    private int likeCount;
    private ClickFavoButtonPresenter clickFavoButtonPresenter;
    private CancleFavoButtonPresenter cancleFavoButtonPresenter;
    /**
     * Flipped on every successful like or unlike, so it is true only after an odd number of
     * changes; setBackInfo sends a result only then.
     */
    private boolean goodButtonChanged = false;
    /**
     * Free-preview length in seconds from the details response; converted to milliseconds when the
     * countdown starts.
     */
    private int stopTime = 0;

    private GetLastestYandouPresenter lastestYandouPresenter;
    private boolean isHide = false;
    private final long TIME = 60 * 1000;
    private final long INTERVAL = 1000;

    Dialog shareDialog;
    /**
     * Chosen share target; set by the share dialog before the server request, and read in
     * shareToView to pick QQ (1), QZone (2) or ShareApi for other values.
     */
    private int shareType;
    LRecyclerView mRecyclerView;
    private List<ShowComment> showCommentList;
    private CommentDialogAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Offset sent for the next comment page, equal to the number of comments loaded so far; reset
     * to 0 when a new comment forces a reload.
     */
    private int rownumber = 0;
    /**
     * Size of the most recent comment page; a value below REQUEST_COUNT tells the load-more
     * listener that the server has nothing more.
     */
    private int pageNum = 0;
    private String USERNICKNAME = "";
    private static final int REQUEST_COUNT = 10;
    /**
     * User's coin balance, parsed in getLastestYandou (0 when blank); buyVideo compares it with
     * costtolook.
     */
    private int myyuandou;
    private String myLastYuandou;

    private OrientationUtils orientationUtils;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_vedio_play);
    }


    @Override
    protected void findViewById() {
        // Every presenter is built with this activity as its view, and processLogic uses them, so
        // these must exist before it runs.
        mShareApi = new ShareApi(this);
        buyPresenter=new InsertExpenseForBuyPresenter(this);
        lastestYandouPresenter=new GetLastestYandouPresenter(this);
        addBlacklistPresenter = new AddBlacklistPresenter(this);
        shareToViewPresenter = new ShareToViewPresenter(this);
        getNewsInfoByNewsIdPresenter = new GetNewsInfoByNewsIdPresenter(this);
        clickGoodButtonPresenter = new ClickGoodButtonPresenter(this);
        cancleGoodButtonPresenter = new CancleGoodButtonPresenter(this);
        addCommentPresenter = new AddCommentPresenter(this);
        showCommentPresenter = new ShowCommentPresenter(this);
        clickFavoButtonPresenter = new ClickFavoButtonPresenter(this);
        cancleFavoButtonPresenter = new CancleFavoButtonPresenter(this);
        jzVideoPlayerStandard =  findViewById(R.id.videoplayer);
        setHintPopupWindow();
        // The send callback reads firstPageResults and userInfoEntity when a comment is sent, not
        // when the dialog is built; both are set in processLogic.
        dialog = new KeyMapDailog("请输入评论", new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String comment) {
                // Posts the comment for this post and its author, with the sender's id, nickname
                // and portrait and the post thumbnail; the answer comes back in addComment.
                addCommentPresenter.getDataResults(access_code, "", firstPageResults.getNewsid(), comment, userInfoEntity.getUserid(), "1", firstPageResults.getUserid(), "", userInfoEntity.getNickname(), userInfoEntity.getPortraiturl(), firstPageResults.getThumbnailurl());
            }
        });
    }

    @Override
    protected void setListener() {
    }

    /**
     * Butter Knife sends taps on the listed views here; an id without a case below goes to default
     * and does nothing.
     */
    @OnClick({R.id.iv_back, R.id.iv_like, R.id.tv_remark, R.id.iv_user, R.id.iv_share, R.id.iv_zan, R.id.iv_comment,R.id.iv_nail2, 2131296705})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // setBackInfo runs before finish() so that any like result is set while the
                // activity is still open.
                setBackInfo();
                finish();
                break;
            case R.id.iv_like:
                // Toggles the favourite state on the server; the icon changes only when
                // clickFavoButton or cancleFavoButton reports success.
                if ("0".equals(favobutton)) {
                    clickFavoButtonPresenter.getDataResults(userInfoEntity.getUserid(), userInfoEntity.getNickname(), firstPageResults.getNewsid(), firstPageResults.getUserid(), access_code);
                } else {
                    // The cancel request takes an array of post ids, so the single id is wrapped
                    // in a one-element array.
                    List<String> idList = new ArrayList<>();
                    idList.add(firstPageResults.getNewsid());
                    String[] newsId = idList.toArray(new String[idList.size()]);
                    cancleFavoButtonPresenter.getDataResults(userInfoEntity.getUserid(), newsId, access_code);
                }
                break;
            case R.id.tv_remark:
                dialog.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.iv_user:
                Intent personIntent = new Intent(this, PersonalCenterActivity.class);
                personIntent.putExtra("tourid", firstPageResults.getUserid());
                // The author id is passed both as the "tourid" extra and through the static
                // Constant.tourid.
                Constant.tourid = firstPageResults.getUserid();
                startActivity(personIntent);
                break;
            case R.id.iv_share:
                showShare();
                break;
            case R.id.iv_zan:
                if ("0".equals(goodButton)) {
                    // Like and unlike follow the same pattern: the request goes out here, and
                    // goodButton, the icon and likeCount change only in the success callbacks.
                    clickGoodButtonPresenter.getDataResults(userInfoEntity.getUserid(), firstPageResults.getNewsid(), access_code, userInfoEntity.getNickname(), firstPageResults.getUserid());

                } else {
                    cancleGoodButtonPresenter.getDataResults(userInfoEntity.getUserid(), firstPageResults.getNewsid(), access_code);
                }
                break;
            case R.id.iv_comment:
                // Shows or hides the comment list, which initComment starts hidden.
                if (mRecyclerView.getVisibility() == View.VISIBLE) {
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_nail2:
                buyVideo();
                break;
            default:
                break;
        }
    }



    public void buyVideo() {
        // Balance is from the latest getLastestYandou answer. Example: balance 5 and price 10
        // opens the recharge prompt; balance 10 and price 10 opens the purchase prompt, since the
        // check is strictly less-than.
        if (myyuandou < costtolook) {
            new CommomDialog(this, R.style.my_custom_dialog, "你还未购买该视频！打赏" + costtolook + "缘豆，解锁完整视频！", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        Intent intent = new Intent(VedioPlayOldActivity.this, RechargeActivity.class);
                        intent.putExtra("form", "photoPlay");
                        // Request code 122 is the one onActivityResult matches to refresh the
                        // balance after a successful recharge.
                        startActivityForResult(intent, 122);
                        dialog.dismiss();
                    }
                }
            }).setPositiveButton("去充值").setTitle("温馨提示").show();

        } else {
            new CommomDialog(this, R.style.my_custom_dialog, "你还未购买该视频！打赏" + costtolook + "缘豆，解锁完整视频！", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        // Sends the purchase with the price as a string and the buyer's and
                        // author's details; the answer comes back in getBuyResult.
                        buyPresenter.getDataResults(userInfoEntity.getUserid(),access_code,"1",userInfoEntity.getPortraiturl(),userInfoEntity.getUsersex(),firstPageResults.getUserid(),firstPageResults.getNewsid(),costtolook+"",firstPageResults.getThumbnailurl(),userInfoEntity.getNickname());
                        dialog.dismiss();
                    }
                }
            }).setTitle("温馨提示").show();
        }
    }

    private void setInfo() {
        // Maps the two string flags to icons: "0" gives the empty icon, any other value the filled
        // one.
        if ("0".equals(goodButton)) {
            ivZan.setImageResource(R.drawable.img_no_zan);
        } else {
            ivZan.setImageResource(R.drawable.img_zan);
        }

        if ("0".equals(favobutton)) {
            iv_like.setImageResource(R.drawable.icon_no_attention2x);
        } else {
            iv_like.setImageResource(R.drawable.icon_attention2x);
        }
    }


    @Override
    public void onBackPressed() {
        // The like result is set before JZVideoPlayer.backPress() gets the chance to consume the
        // press, so the result is ready whichever path follows.
        setBackInfo();
        // When the JZ player handles the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming are forwarded to the GSY player so playback follows the activity
        // lifecycle.
        standardGSYVideoPlayer.onVideoPause();

    }

    @Override
    protected void processLogic() {
        // Both JSON strings are parsed before anything else because every later request, and
        // initComment, read firstPageResults and userInfoEntity.
        String newsInfo = getIntent().getStringExtra("newsInfo");
        Gson gson = new Gson();
        String userString = (String) SPUtils.get(this, "user_info", "");
        access_code = (String) SPUtils.get(this, "access_code", "");
        userInfoEntity = gson.fromJson(userString, UserInfoEntity.class);
        firstPageResults = gson.fromJson(newsInfo, FirstPageResults.class);
        // Requests the post details with the viewer's VIP flag and id; playback, the preview limit
        // and the price are set up when getNewsInfoByNewsId receives the answer.
        getNewsInfoByNewsIdPresenter.getDataResults(access_code, firstPageResults.getUserid(), firstPageResults.getNewsid(), userInfoEntity.getVip(), userInfoEntity.getUserid());

        // A blank comment count becomes 0; a non-numeric value would make parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(firstPageResults.getCommentcount())) {
            commentCount = Integer.parseInt(firstPageResults.getCommentcount());
        } else {
            commentCount = 0;
        }
        USERNICKNAME= userInfoEntity.getNickname();
        // initComment also sends the request for the first comment page, so it must run after the
        // JSON is parsed.
        initComment();
        tv_title.setText(firstPageResults.getNickname() + "的动态");
        // A zero count hides the badge; otherwise the badge shows the number.
        if (commentCount == 0) {
            tv_photo_comment_num.setVisibility(View.GONE);
        } else {
            tv_photo_comment_num.setText(commentCount + "");
            tv_photo_comment_num.setVisibility(View.VISIBLE);
        }
        // Loads the coin balance that buyVideo compares with the price.
        lastestYandouPresenter.getDataResults(userInfoEntity.getUserid(),access_code);
    }

    private HintPopupWindow hintPopupWindow;

    /**
     * Labels and listeners are matched by index, so the n-th label runs the n-th listener: share,
     * report, then blacklist.
     */
    private void setHintPopupWindow() {
        ArrayList<String> stringList = new ArrayList<>();
        stringList.add("分享");
        stringList.add("举报");
        stringList.add("加入黑名单");

        ArrayList<View.OnClickListener> onClickListenerList = new ArrayList<>();

        View.OnClickListener shareClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
                hintPopupWindow.dismissPopupWindow();
            }
        };
        View.OnClickListener reportClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent reportIntent = new Intent(VedioPlayOldActivity.this, AddBadReportActivity.class);
                // The report screen gets the same raw "newsInfo" JSON this screen was started
                // with.
                reportIntent.putExtra("newsInfo", getIntent().getStringExtra("newsInfo"));
                startActivity(reportIntent);
                hintPopupWindow.dismissPopupWindow();
            }
        };
        View.OnClickListener blacklistClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBlacklistPresenter.getDataResults(userInfoEntity.getUserid(), userInfoEntity.getNickname(), firstPageResults.getUserid(), firstPageResults.getNickname(), firstPageResults.getPortraiturl(), firstPageResults.getNewsloc(), access_code);
                hintPopupWindow.dismissPopupWindow();
            }
        };

        onClickListenerList.add(shareClick);
        onClickListenerList.add(reportClick);
        onClickListenerList.add(blacklistClick);
        hintPopupWindow = new HintPopupWindow(this, stringList, onClickListenerList);
    }

    public void initComment() {
        // Wires the adapter to a list shared with showComment and addComment. This activity
        // receives comment like taps as onCommentZanClick.
        mDataAdapter = new CommentDialogAdapter(this);

        showCommentList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.list);
        mDataAdapter.setDataList(showCommentList);
        mDataAdapter.setOnClickCommentZanView(this);
        // Starts hidden; the comment button toggles it.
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
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // If the last page held fewer than REQUEST_COUNT items, the list is marked as
                // complete; otherwise the next page is requested from offset rownumber. Example: a
                // first page of 10 sets rownumber to 10 and the next request uses "10"; a
                // following page of 4 sets pageNum to 4, so the next scroll marks no more.
                if (pageNum < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                } else {
                    showCommentPresenter.getDataResults(firstPageResults.getNewsid(), access_code, String.valueOf(rownumber), userInfoEntity.getUserid());
                }

            }
        });

        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经没有更多数据", "网络不给力啊，点击再试一次吧");
        // First page at offset "0"; the answer arrives in showComment.
        showCommentPresenter.getDataResults(firstPageResults.getNewsid(), access_code, "0", userInfoEntity.getUserid());

    }

    public void showShare() {

        // Builds a bottom sheet with one row per share target. Each row only records shareType and
        // asks the server for share data, and the sharing itself happens in shareToView.
        shareDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_share_layout, null);
        //设置LinearLayout
        inflate.findViewById(R.id.ll_share_weixin_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ShareApi constant is stored, and the same value is later passed to
                // ShareApi.doShare.
                shareType = ShareApi.TYPE_WEIXIN;
                shareToViewPresenter.getDataResults(access_code, firstPageResults.getNewsid());
                shareDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.ll_share_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType = ShareApi.TYPE_WEIXIN_TIMELINE;
                shareToViewPresenter.getDataResults(access_code, firstPageResults.getNewsid());
                shareDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.ll_share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values 1 and 2 are the ones shareToView checks to send through ShareSDK's QQ and
                // QZone platforms.
                shareType = 1;
                shareToViewPresenter.getDataResults(access_code, firstPageResults.getNewsid());
                shareDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.ll_share_qqzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType = 2;
                shareToViewPresenter.getDataResults(access_code, firstPageResults.getNewsid());
                shareDialog.dismiss();
            }
        });
        //取消按钮
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //销毁弹出框
                shareDialog.dismiss();
            }
        });
        //将布局设置给Dialog
        shareDialog.setContentView(inflate);
        //获取当前Activity所在的窗体
        Window dialogWindow = shareDialog.getWindow();
        // Without a window the dialog cannot be placed and is not shown at all.
        if (dialogWindow == null) {
            return;
        }
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 10;//设置Dialog距离底部的距离
        // The sheet is 90% of the display width and sits 10 px above the bottom; on a 1080 px wide
        // display the width is (int)(1080 * 0.9) = 972.
        lp.width = (int) (d.getWidth() * 0.9);
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        shareDialog.show();//显示对话框
    }


    /**
     * Used only by the ShareApi branch of shareToView; the QQ and QZone branches report through
     * their own PlatformActionListener.
     */
    private ShareApi.OnShareListener onShareListener = new ShareApi.OnShareListener() {
        @Override
        public void onShareOk(int shareType) {
            Toast.makeText(VedioPlayOldActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onShareFail(int shareType, String errmsg) {
            Toast.makeText(VedioPlayOldActivity.this, "分享失败:" + errmsg, Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the share library first; mShareApi is the instance returned by
        // the latest ShareApi.doShare, or the one built in findViewById.
        mShareApi.onActivityResult(requestCode, resultCode, data);
        // After a successful recharge (request 122), the balance is fetched again so that a retry
        // in buyVideo sees the new amount.
        if (resultCode == RESULT_OK && requestCode == 122) {
            lastestYandouPresenter.getDataResults(userInfoEntity.getUserid(),access_code);
        }
    }

    private void setBackInfo() {
        // Sends result code 3 only after a net change. Example: one like leaves goodButton "1",
        // likeCount "1" and the change flag true. A like followed by an unlike leaves the flag
        // false, so no result is set.
        if (goodButtonChanged) {
            Intent intent = new Intent();
            intent.putExtra("goodButton", goodButton);
            intent.putExtra("likeCount", likeCount + "");
            // Echoes back the "postion" extra this screen was started with (0 if absent), so the
            // caller knows which item to update.
            intent.putExtra("postion", getIntent().getIntExtra("postion", 0));
            setResult(3, intent);
        }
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
    public void getNewsInfoByNewsId(BaseBean<NewsInfoResults> results) {
        // Only a success value of "1" is handled; any other answer leaves the screen without a
        // video and without a message.
        if ("1".equals(results.getSuccess())) {
            List<NewsDetailEntity> ableList = results.getResult().getAble();
            // Every item from the able list is marked as viewable; items from the unable list keep
            // their parsed state.
            for (int i = 0; i < ableList.size(); i++) {
                ableList.get(i).setAbleLook(true);
            }
            String freetolook = results.getResult().getFreetolook();
            // An empty freetolook means no limit, so the lock is hidden. Otherwise its value is
            // the preview length in seconds, and Integer.valueOf throws on non-numeric text.
            if (TextUtils.isEmpty(freetolook)){
                isLook=true;
                ll_lock.setVisibility(View.GONE);
            }else{
                isLook=false;
                stopTime=Integer.valueOf(freetolook);
            }
            List<NewsDetailEntity> unableList = results.getResult().getUnable();
            // newsList holds the able items first, then the unable ones, and is only added to,
            // never cleared here.
            newsList.addAll(ableList);
            if (unableList.size() > 0) {
                newsList.addAll(unableList);
            }
            // A blank price becomes 0; non-numeric text would make parseInt throw.
            if (!TextUtils.isEmpty(results.getResult().getCosttolook())) {
                costtolook = Integer.parseInt(results.getResult().getCosttolook())  ;
            } else {
                costtolook = 0;
            }
            // Only the first item's dataurl is played, with caching on; an empty list would throw
            // IndexOutOfBoundsException here. The player's back and fullscreen buttons are hidden,
            // and playback starts at once.
            standardGSYVideoPlayer.setUpLazy(newsList.get(0).getDataurl(), true, null, null, "");
            standardGSYVideoPlayer.getBackButton().setVisibility(View.GONE);
            standardGSYVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
            standardGSYVideoPlayer.startPlayLogic();
            if (isLook){
            }else {
                // Example: freetolook "15" gives stopTime 15 and a 15000 ms countdown.
                startTimer(stopTime*1000L);
            }
            // The server's like and favourite flags replace the "0" defaults, and setInfo redraws
            // both icons.
            goodButton = results.getResult().getGoodbutton();
            favobutton = results.getResult().getFavobutton();
            setInfo();
        }
    }

    private ArrayList<NewsDetailEntity> newsList = new ArrayList<>();

    @Override
    public void clickGoodButton(BaseResults results) {
        // On success the state becomes liked, the change flag flips and the net count rises by
        // one; a failure changes nothing and shows no message.
        if ("1".equals(results.getSuccess())) {
            goodButton = "1";
            setInfo();
            goodButtonChanged = !goodButtonChanged;
            likeCount++;
        }
    }

    @Override
    public void cancleGoodButton(BaseResults results) {
        // Mirror of clickGoodButton: unliked state, flag flipped, net count down by one.
        if ("1".equals(results.getSuccess())) {
            goodButton = "0";
            setInfo();
            goodButtonChanged = !goodButtonChanged;
            likeCount--;
        }
    }

    @Override
    public void addBlacklist(BaseResults results) {
        // Only success gets feedback; a failed blacklist request shows nothing.
        if ("1".equals(results.getSuccess())) {
            showToast("加入黑名单成功!");
        }
    }

    @Override
    public void shareToView(BaseBean<ShareBean> results) {
        // Share data comes from the server: thumbnail, heading, location link and subheading.
        // shareType, set by the dialog row that was tapped, picks the route.
        if ("1".equals(results.getSuccess())) {

            String imageUrl = results.getResult().getThumbnailurl();
            String title = results.getResult().getHeading();
            String weburl = results.getResult().getLoc();
            String subHeading = results.getResult().getSubheading();

            // QQ and QZone are shared as a web page through ShareSDK, with the link as both the
            // target and the title link. Success only shows a toast, while errors and cancels are
            // ignored.
            if (1==shareType){
                Platform.ShareParams params = new Platform.ShareParams();
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                params.setShareType(Platform.SHARE_WEBPAGE);
                params.setImageUrl(imageUrl);
                params.setText(subHeading);
                params.setTitle(title);
                params.setUrl(weburl);
                params.setTitleUrl(weburl);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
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
            }else if (2==shareType){
                Platform.ShareParams params = new Platform.ShareParams();
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                params.setShareType(Platform.SHARE_WEBPAGE);
                params.setImageUrl(imageUrl);
                params.setText(subHeading);
                params.setTitle(title);
                params.setUrl(weburl);
                params.setTitleUrl(weburl);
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
            }else {
                // All other types go through ShareApi with title, subheading, app icon and name,
                // and the web link as target; the outcome reaches onShareListener.
                content = new ShareContent.Builder()
                        .setTitle(title)
                        .setText(subHeading)
                        .setAppIcon(R.mipmap.ic_launcher)
                        .setAppName("眼缘")
                        .setTargetUrl(imageUrl)
                        .setTargetUrl(weburl)
                        .build();
                // The returned instance replaces mShareApi, so onActivityResult forwards later
                // results to this share session.
                mShareApi = ShareApi.doShare(VedioPlayOldActivity.this, shareType, content, onShareListener);
            }
        } else {
            showToast(results.getErrmsg());
        }
    }

    @Override
    public void addComment(BaseResults results) {
        if ("1".equals(results.getSuccess())) {
            // After a new comment the list is cleared and reloaded from offset "0"; the paging
            // starts over with it (offset 0, more pages allowed).
            showCommentList.clear();
            rownumber = 0;
            mRecyclerView.setNoMore(false);
            showCommentPresenter.getDataResults(firstPageResults.getNewsid(), access_code, "0", userInfoEntity.getUserid());
            dialog.dismiss();
            showToast("评论提交成功");
        } else {
            showToast(results.getErrmsg());
        }
    }

    @Override
    public void showComment(BaseBean<List<ShowComment>> results) {
        if ("1".equals(results.getSuccess())) {

            // Pages are appended. Example: pages of 10 and then 3 leave 13 comments, rownumber 13
            // and pageNum 3, so the next scroll marks the list complete.
            showCommentList.addAll(results.getResult());
            pageNum = results.getResult().size();
            rownumber += pageNum;
            // Ends the list's loading state, passing the page size of 10.
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            mDataAdapter.setDataList(showCommentList);
            mDataAdapter.notifyDataSetChanged();

        } else {
            showToast(results.getErrmsg());
        }
    }

    @Override
    public void clickFavoButton(BaseResults results) {
        // Only a successful answer changes the favourite flag and icon; a failure shows the
        // server's message.
        if ("1".equals(results.getSuccess())) {
            favobutton = "1";
            setInfo();
        } else {
            showToast(results.getErrmsg());
        }
    }

    @Override
    public void cancleFavoButton(BaseResults results) {
        if ("1".equals(results.getSuccess())) {
            favobutton = "0";
            setInfo();
        } else {
            showToast(results.getErrmsg());
        }
    }

    @Override
    protected Context getActivityContext() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the GSY player that onPause paused.
        standardGSYVideoPlayer.onVideoResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // All videos are released and the countdown is cancelled, so onFinish cannot run and touch
        // views after the activity is destroyed.
        GSYVideoManager.releaseAllVideos();
        cancelTimer();
    }

    private MyCountDownTimer timer;


    /**
     * Takes milliseconds. An existing timer is restarted with the duration it was built with, so a
     * new value has effect only after cancelTimer has cleared the field.
     */
    private void startTimer(long startSecond) {
        if (timer == null) {
            timer = new MyCountDownTimer(startSecond, 1000);
        }
        timer.start();
    }

    private void cancelTimer() {
        if (timer != null) {
            // The field is cleared so that the next startTimer builds a fresh timer with a new
            // duration.
            timer.cancel();
            timer = null;
        }
    }


    /**
     * Inner class so onFinish can reach the activity's views and firstPageResults; it ticks once
     * per second and acts only at the end.
     */
    class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisFuture) {
            // Logs the whole seconds left; 14500 ms remaining logs "14".
            Log.i("===v", "" + (millisFuture / 1000));
        }

        @Override
        public void onFinish() {
            // Ends the preview: stops every GSY video, shows the lock overlay and loads the post
            // thumbnail blurred with radius 50 into iv_nail behind it.
            GSYVideoManager.releaseAllVideos();
            Log.i("===v", "onFinish");
            ll_lock.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .error(R.mipmap.ic_launcher)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(VedioPlayOldActivity.this).load(firstPageResults.getThumbnailurl()).apply(RequestOptions.bitmapTransform(new BlurTransformation(50))).into(iv_nail);
            // Clears the finished timer so that a later preview, after the details are reloaded,
            // gets a new one.
            cancelTimer();
        }
    }

    @Override
    public void getBuyResult(BaseBean results) {
        // A successful purchase reloads the post details; the new answer decides again whether
        // there is a limit, hides the lock when there is none, and replays the video.
        if ("1".equals(results.getSuccess())) {
            showToast("购买成功");
            getNewsInfoByNewsIdPresenter.getDataResults(access_code, firstPageResults.getUserid(), firstPageResults.getNewsid(), userInfoEntity.getVip(), userInfoEntity.getUserid());
        } else {
            showToast(results.getErrmsg());
        }
    }

    @Override
    public void getLastestYandou(BaseBean<LastestYandouBean> results) {
        if ("1".equals(results.getSuccess())) {
            // A blank balance counts as 0; non-numeric text would make parseInt throw.
            myLastYuandou = results.getResult().getYuandou();

            if (!TextUtils.isEmpty(myLastYuandou)){
                myyuandou  = Integer.parseInt(myLastYuandou);
            }else {
                myyuandou =0;
            }
        }else {
            showToast(results.getErrmsg());
        }
    }

    @Override
    public void onCommentZanClick(ShowComment showComment, String isZan) {
        // isZan is the like state that the adapter has just set on the comment ("1": now liked).
        if ("1".equals(isZan)) {
            // A new presenter is built for each tap; both answers come back through
            // cancleCommentLike.
            new InsertCommentLikePresenter(this).getDataResults(userInfoEntity.getUserid(), access_code, showComment.getCommentid());
        } else {
            new CancleCommentLikePresenter(this).getDataResults(userInfoEntity.getUserid(), access_code, showComment.getCommentid());
        }
    }

    @Override
    public void insertCommentLike(BaseBean result) {
        // Like and unlike answers share the same handling.
        cancleCommentLike(result);
    }

    /** Both answers redraw the list, so that the heart's next tap flips from the new state. */
    @Override
    public void cancleCommentLike(BaseBean result) {
        if ("1".equals(result.getSuccess())) {
            mDataAdapter.notifyDataSetChanged();
        } else {
            showToast(result.getErrmsg());
        }
    }
}
