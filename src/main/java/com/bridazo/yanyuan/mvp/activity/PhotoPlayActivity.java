/*
 * Shows one photo post as a swipeable pager of PhotoFragment pages, with a top bar and a bottom
 * bar for liking, favouriting, commenting, sharing, reporting and blacklisting its author.
 * processLogic reads the post JSON from the "newsInfo" extra and the signed-in user and access
 * code from SPUtils, then starts the requests. Each presenter is built with this activity and
 * answers through the matching view method here. Those methods update shared state (goodButton,
 * favobutton, likeCount, costtolook, myyuandou, the comment paging counters) and redraw.
 * firstPageResults, userInfoEntity and access_code must be filled before any click handler or
 * callback runs, since almost every request reads them.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.bridazo.yanyuan.mvp.fragment.PhotoFragment;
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
import com.bridazo.yanyuan.widget.yviewpager.ImagePagerNewAdapter;
import com.bridazo.yanyuan.widget.yviewpager.YViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements one view interface per presenter, so a single activity receives every network answer
 * and keeps all page, like, favourite, balance and comment state in its fields.
 */
public class PhotoPlayActivity extends BaseActivity implements GetNewsInfoByNewsIdView, PhotoFragment.FragmentInteraction, GoodButtonView, AddBlacklistView,
        ShareToViewView, ShowCommentView, AddCommentView, ClickFavoButtonView, CancleFavoButtonView, GetLastestYandouView, InsertExpenseForBuy,
        InsertCommentLikeView, CancleCommentLikeView, CommentDialogAdapter.onClickCommentZanView {
    private GetNewsInfoByNewsIdPresenter getNewsInfoByNewsIdPresenter;
    private AddBlacklistPresenter addBlacklistPresenter;
    private ClickGoodButtonPresenter clickGoodButtonPresenter;
    private CancleGoodButtonPresenter cancleGoodButtonPresenter;
    private ShareToViewPresenter shareToViewPresenter;
    private AddCommentPresenter addCommentPresenter;
    private ShowCommentPresenter showCommentPresenter;
    private GetLastestYandouPresenter lastestYandouPresenter;
    private InsertExpenseForBuyPresenter buyPresenter;
    private ClickFavoButtonPresenter clickFavoButtonPresenter;
    private CancleFavoButtonPresenter cancleFavoButtonPresenter;
    private YViewPager viewPager;
    private String USERNICKNAME = "";
    /**
     * Pages in pager order: every viewable page first, then the locked ones; its size is also the
     * denominator of the page counter.
     */
    private ArrayList<NewsDetailEntity> newsList = new ArrayList<>();
    /**
     * Replaced by the instance that ShareApi.doShare returns in shareToView, so onActivityResult
     * forwards results to the share that ran most recently.
     */
    private ShareApi mShareApi;
    @BindView(R.id.fl_top)
    FrameLayout fl_top;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.tv_photo_comment_num)
    TextView tv_photo_comment_num;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    /**
     * "0" means the post is not liked and any other value means liked; it is overwritten by the
     * server's flag in getNewsInfoByNewsId and chooses between the like and unlike request.
     */
    private String goodButton = "0";
    private boolean goodButtonChanged = false;
    /**
     * Seeded from the intent's likecount, then moved by +1 or -1 on each confirmed like or unlike,
     * and returned to the caller in setBackInfo.
     */
    private int likeCount = 0;
    private KeyMapDailog dialog;
    /**
     * Used only to fill or hide the comment badge when the activity starts.
     */
    private int commentCount;
    /**
     * Set by the share sheet before the share-content request and read when shareToView answers: 1
     * and 2 go through ShareSDK, and any other value goes to ShareApi.doShare.
     */
    private int shareType;
    /**
     * Same encoding as goodButton: "0" means not favourited, and it chooses between the favourite
     * and unfavourite request.
     */
    private String favobutton = "0";
    private UserInfoEntity userInfoEntity;
    /**
     * Read from SPUtils in processLogic and passed with every request.
     */
    private String access_code;
    ShareContent content;

    /**
     * Reports only shares made through ShareApi.doShare; the two ShareSDK paths in shareToView use
     * their own listeners.
     */
    private ShareApi.OnShareListener onShareListener = new com.quanenix.social.ShareApi.OnShareListener() {
        @Override
        public void onShareOk(int platform) {
            Toast.makeText(PhotoPlayActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onShareFail(int platform, String errMsg) {
            Toast.makeText(PhotoPlayActivity.this, "分享失败:" + errMsg, Toast.LENGTH_SHORT).show();
        }
    };
    private FirstPageResults firstPageResults;
    /**
     * Price of the locked pages, parsed from the intent's costtolook; an empty value gives 0.
     */
    private int costtolook;
    private String myLastYuandou = "";
    /**
     * Current balance; it stays 0 until getLastestYandou answers and is compared with costtolook
     * in isGoBuy.
     */
    private int myyuandou;
    /**
     * Taken from the server response; an empty value sets isLook to true and any other value sets
     * it to false.
     */
    private String freetolook = "";
    boolean isLook = false;//是否可以查看
    private HintPopupWindow hintPopupWindow;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_photo_play);
    }

    @Override
    protected void findViewById() {
        // The ShareApi must exist before the first onActivityResult, which forwards to it
        // unconditionally.
        mShareApi = new ShareApi(this);
        // Builds the overflow menu early; its listeners read firstPageResults and userInfoEntity
        // only when tapped, after processLogic has filled them.
        setHintPopupWindow();
        getNewsInfoByNewsIdPresenter = new GetNewsInfoByNewsIdPresenter(this);
        addBlacklistPresenter = new AddBlacklistPresenter(this);
        clickGoodButtonPresenter = new ClickGoodButtonPresenter(this);
        cancleGoodButtonPresenter = new CancleGoodButtonPresenter(this);
        shareToViewPresenter = new ShareToViewPresenter(this);
        addCommentPresenter = new AddCommentPresenter(this);
        showCommentPresenter = new ShowCommentPresenter(this);
        lastestYandouPresenter = new GetLastestYandouPresenter(this);
        buyPresenter = new InsertExpenseForBuyPresenter(this);
        clickFavoButtonPresenter = new ClickFavoButtonPresenter(this);
        cancleFavoButtonPresenter = new CancleFavoButtonPresenter(this);

        viewPager = findViewById(R.id.myviewpager);
        viewPager.setOnPageChangeListener(new YViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Updated while scrolling rather than only on selection, so the counter follows
                // the finger; position 0 with 5 pages reads "1/5".
                tv_num.setText(String.valueOf(position + 1) + "/" + newsList.size());
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Text entered in this dialog is posted as a comment on this post, addressed to the post's
        // author with the current user's name and portrait; the answer arrives in addComment,
        // which closes the dialog.
        dialog = new KeyMapDailog("请输入评论", new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String comment) {
                addCommentPresenter.getDataResults(access_code, "", firstPageResults.getNewsid(), comment, userInfoEntity.getUserid(), "1", firstPageResults.getUserid(), "", userInfoEntity.getNickname(), userInfoEntity.getPortraiturl(), firstPageResults.getThumbnailurl());
            }
        });
        showGuide();
    }

    public void showGuide() {
        NewbieGuide.with(this)
                .setLabel("guide1")
                .setShowCounts(1)//设置显示次数
                .alwaysShow(false)//总是显示，调试时可以打开
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.view_guide_simple))
                .show();
    }

    /**
     * Labels and listeners are added in the same order (share, report, blacklist), so the nth
     * label and the nth listener belong together.
     */
    private void setHintPopupWindow() {
        ArrayList<String> texts = new ArrayList<>();
        texts.add("分享");
        texts.add("举报");
        texts.add("加入黑名单");
        ArrayList<View.OnClickListener> listeners = new ArrayList<>();
        View.OnClickListener listener_share = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showShare();
                hintPopupWindow.dismissPopupWindow();
            }
        };
        View.OnClickListener listener_report = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PhotoPlayActivity.this, AddBadReportActivity.class);
                // The report screen gets the same post JSON this activity was started with.
                intent.putExtra("newsInfo", getIntent().getStringExtra("newsInfo"));
                startActivity(intent);
                hintPopupWindow.dismissPopupWindow();
            }
        };
        View.OnClickListener listener_blacklist = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Blacklists the post's author, sending both users' ids and names and the post's
                // location field.
                addBlacklistPresenter.getDataResults(userInfoEntity.getUserid(), userInfoEntity.getNickname(),
                        firstPageResults.getUserid(), firstPageResults.getNickname(), firstPageResults.getPortraiturl(), firstPageResults.getNewsloc(), access_code);
                hintPopupWindow.dismissPopupWindow();
            }
        };
        listeners.add(listener_share);
        listeners.add(listener_report);
        listeners.add(listener_blacklist);
        hintPopupWindow = new HintPopupWindow(this, texts, listeners);
    }

    /**
     * 监听点击事件
     *
     * @param view
     */
    @OnClick({R.id.iv_back, R.id.iv_zan, R.id.iv_like, R.id.tv_remark, R.id.iv_share, R.id.iv_user, R.id.iv_comment})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The result must be set before finish(), or the caller would not see the changed
                // like state.
                setBackInfo();
                finish();
                break;
            case R.id.iv_share:
                showShare();
                break;
            case R.id.iv_zan:
                // The icon and goodButton change only in the callbacks and only on success, so a
                // failed request leaves the displayed state as it was.
                if ("0".equals(goodButton)) {
                    clickGoodButtonPresenter.getDataResults(userInfoEntity.getUserid(), firstPageResults.getNewsid(), access_code, userInfoEntity.getNickname(), firstPageResults.getUserid());
                } else {
                    cancleGoodButtonPresenter.getDataResults(userInfoEntity.getUserid(), firstPageResults.getNewsid(), access_code);
                }
                break;
            case R.id.iv_comment:
                //弹出评论列表
                if (mRecyclerView.getVisibility() == View.VISIBLE) {
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_like:
                if ("0".equals(favobutton)) {
                    clickFavoButtonPresenter.getDataResults(userInfoEntity.getUserid(), userInfoEntity.getNickname(), firstPageResults.getNewsid(), firstPageResults.getUserid(), access_code);
                } else {
                    // The unfavourite request takes an array of post ids, so this post is wrapped
                    // as a one-element array.
                    List<String> strings = new ArrayList<String>();
                    strings.add(firstPageResults.getNewsid());
                    String[] newsids = strings.toArray(new String[strings.size()]);
                    cancleFavoButtonPresenter.getDataResults(userInfoEntity.getUserid(), newsids, access_code);
                }
                break;
            case R.id.tv_remark:
                dialog.show(getSupportFragmentManager(), "dialog");
                break;
            case R.id.iv_user:
                Intent intent = new Intent(this, PersonalCenterActivity.class);
                intent.putExtra("tourid", firstPageResults.getUserid());
                // The author id is stored in the static Constant.tourid as well as in the extra.
                Constant.tourid = firstPageResults.getUserid();
                startActivity(intent);
                break;
        }
    }

    @Override
    protected Context getActivityContext() {
        return null;
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void processLogic() {
        // Both bars stay hidden until a PhotoFragment calls process(true).
        fl_top.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.GONE);
        String info = getIntent().getStringExtra("newsInfo");
        Gson gson = new Gson();
        String user_info = (String) SPUtils.get(this, "user_info", "");
        access_code = (String) SPUtils.get(this, "access_code", "");
        userInfoEntity = gson.fromJson(user_info, UserInfoEntity.class);
        firstPageResults = gson.fromJson(info, FirstPageResults.class);
        // The first load passes "" where getBuyResult passes the user's vip value.
        getNewsInfoByNewsIdPresenter.getDataResults(access_code, firstPageResults.getUserid(), firstPageResults.getNewsid(), "", userInfoEntity.getUserid());
        // Empty counts become 0, and a number such as "12" becomes 12; Integer.parseInt throws
        // NumberFormatException on any non-numeric text.
        if (TextUtils.isEmpty(firstPageResults.getLikecount())) {
            likeCount = 0;
        } else {
            likeCount = Integer.parseInt(firstPageResults.getLikecount());
        }
        if (TextUtils.isEmpty(firstPageResults.getCommentcount())) {
            commentCount = 0;
        } else {
            commentCount = Integer.parseInt(firstPageResults.getCommentcount());
        }
        if (!TextUtils.isEmpty(firstPageResults.getCosttolook())) {
            costtolook = Integer.parseInt(firstPageResults.getCosttolook());
        } else {
            costtolook = 0;
        }
        // A count of 0 hides the badge instead of showing "0".
        if (commentCount == 0) {
            tv_photo_comment_num.setVisibility(View.GONE);
        } else {
            tv_photo_comment_num.setText("" + commentCount);
            tv_photo_comment_num.setVisibility(View.VISIBLE);
        }
        // The balance is fetched alongside the post; isGoBuy uses whatever value has arrived so
        // far.
        lastestYandouPresenter.getDataResults(userInfoEntity.getUserid(), access_code);
        USERNICKNAME = userInfoEntity.getNickname();
        // initComment needs firstPageResults and userInfoEntity, so it runs after they are parsed
        // above.
        initComment();
        tv_title.setText(firstPageResults.getNickname() + "的动态");
    }

    /**
     * Draws both icons from the current flags; it is called after each confirmed state change and
     * after the post loads.
     */
    private void setInfo() {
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
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
    }

    @Override
    public void showLoadFailMsg() {
        // A failed load only removes the loading dialog; nothing is shown to the user.
        hideLoadingDialog();
    }

    /**
     * Marks every "able" entry as viewable and appends the "unable" ones after them. For example,
     * 3 able and 2 unable entries give 5 pages, the first three unlocked, with the counter reading
     * "1/5". The server's like, favourite and free flags replace the local ones. Any answer other
     * than "1" is ignored without a message.
     */
    @Override
    public void getNewsInfoByNewsId(BaseBean<NewsInfoResults> reslut) {
        if ("1".equals(reslut.getSuccess())) {
            List<NewsDetailEntity> ableLook = reslut.getResult().getAble();
            for (int i = 0; i < ableLook.size(); i++) {
                ableLook.get(i).setAbleLook(true);
            }
            newsList.clear();
            List<NewsDetailEntity> unableLook = reslut.getResult().getUnable();
            newsList.addAll(ableLook);
            if (unableLook.size() > 0) {
                newsList.addAll(unableLook);
            }
            goodButton = reslut.getResult().getGoodbutton();
            favobutton = reslut.getResult().getFavobutton();
            freetolook = reslut.getResult().getFreetolook();
            if (TextUtils.isEmpty(freetolook)) {
                isLook = true;
            } else {
                isLook = false;
            }
            setInfo();
            // A new adapter with new pages on each successful response, both on the first load and
            // again after a purchase: the pages made for the last response stay in the fragment
            // manager, and an adapter that found them there would show them locked again.
            List<Fragment> pages = new ArrayList<>();
            for (NewsDetailEntity news : newsList) {
                pages.add(PhotoFragment.newInstance(news));
            }
            viewPager.setAdapter(new ImagePagerNewAdapter(getSupportFragmentManager(), pages));
        }
    }

    @Override
    public void process(boolean isVisibility) {
        if (isVisibility) {
            fl_top.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            fl_top.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void isGoBuy() {
        if (myyuandou < costtolook) {
            //缘豆余额不足，并提示充值
            CommomDialog commomDialog_noyuandou = new CommomDialog(this, R.style.my_custom_dialog, "你还未购买该专辑！打赏"+costtolook+"缘豆，解锁整套专辑！", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        Intent intent = new Intent(PhotoPlayActivity.this, RechargeActivity.class);
                        intent.putExtra("form", "photoPlay");
                        // Request code 122 is matched in onActivityResult, which fetches the
                        // balance again after a successful recharge.
                        startActivityForResult(intent, 122);
                        dialog.dismiss();
                    }
                }
            }).setPositiveButton("去充值").setTitle("温馨提示");
            commomDialog_noyuandou.show();
        } else {
            CommomDialog commomDialog_buy = new CommomDialog(this, R.style.my_custom_dialog, "你还未购买该专辑！打赏"+costtolook+"缘豆，解锁整套专辑！", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        // The price is sent as a string, and the answer arrives in getBuyResult,
                        // which reloads the pages.
                        buyPresenter.getDataResults(userInfoEntity.getUserid(), access_code, "1", userInfoEntity.getPortraiturl(), userInfoEntity.getUsersex(), firstPageResults.getUserid(), firstPageResults.getNewsid(), costtolook + "", firstPageResults.getThumbnailurl(), userInfoEntity.getNickname());
                        dialog.dismiss();
                    }
                }
            }).setTitle("温馨提示");
            commomDialog_buy.show();
        }
    }

    /**
     * Each option only records shareType and asks the server for the share title, text, image and
     * link; the actual share happens in shareToView. Each tap builds a new dialog.
     */
    public void showShare() {
        shareDialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View dialogContentView = LayoutInflater.from(this).inflate(R.layout.dialog_share_layout, null);
        dialogContentView.findViewById(R.id.ll_share_weixin_friend).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareType = ShareApi.TYPE_WEIXIN;
                        shareToViewPresenter.getDataResults(access_code, firstPageResults.getNewsid());
                        shareDialog.dismiss();
                    }
                });
        dialogContentView.findViewById(R.id.ll_share_weixin).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareType = ShareApi.TYPE_WEIXIN_TIMELINE;
                        shareToViewPresenter.getDataResults(access_code, firstPageResults.getNewsid());
                        shareDialog.dismiss();
                    }
                });
        dialogContentView.findViewById(R.id.ll_share_qq).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 1 and 2 are the literal codes shareToView checks to route to the QQ and
                        // QZone platforms of ShareSDK.
                        shareType = 1;
                        shareToViewPresenter.getDataResults(access_code, firstPageResults.getNewsid());
                        shareDialog.dismiss();
                    }
                });
        dialogContentView.findViewById(R.id.ll_share_qqzone).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareType = 2;
                        shareToViewPresenter.getDataResults(access_code, firstPageResults.getNewsid());
                        shareDialog.dismiss();
                    }
                });
        dialogContentView.findViewById(R.id.btn_cancel).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareDialog.dismiss();
                    }
                });
        shareDialog.setContentView(dialogContentView);
        Window dialogWindow = shareDialog.getWindow();
        if (dialogWindow == null) {
            // Without a window the sheet is not shown at all.
            return;
        }
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 10;
        // The sheet takes 90% of the display width; a 1080 px display gives 972 px. With bottom
        // gravity, lp.y lifts it 10 px from the bottom edge.
        lp.width = (int) (d.getWidth() * 0.9);
        dialogWindow.setAttributes(lp);
        shareDialog.show();
    }

    private CommentDialogAdapter mDataAdapter = null;
    LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private List<ShowComment> showCommentList;
    /**
     * Offset of the next comment page, which equals the number of comments already loaded.
     */
    private int rownumber = 0;
    /**
     * Size of the last page received; load-more compares it with REQUEST_COUNT to decide whether
     * more pages exist.
     */
    private int pageNum = 0;
    /**
     * Page size assumed for the comment list: a page with fewer entries is taken as the last one.
     */
    private static final int REQUEST_COUNT = 10;

    /**
     * Sets up the hidden comment list with load-more paging only and requests the first page at
     * offset "0". Answers arrive in showComment.
     */
    public void initComment() {
        mDataAdapter = new CommentDialogAdapter(this);
        showCommentList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.list);
        mDataAdapter.setDataList(showCommentList);
        // Heart taps on a comment come back through onCommentZanClick.
        mDataAdapter.setOnClickCommentZanView(this);
        mRecyclerView.setVisibility(View.GONE);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.line_color)
                .build();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(true);
        //加载更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A short last page means the server has nothing more. A page of 7 stops loading
                // here, while a page of 10 requests the next page at offset rownumber, for example
                // "10".
                if (pageNum < PhotoPlayActivity.REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                } else {
                    //分页查找评论
                    showCommentPresenter.getDataResults(firstPageResults.getNewsid(), access_code, String.valueOf(rownumber), userInfoEntity.getUserid());
                }
            }
        });
        //设置头部加载颜色
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        //设置底部加载颜色
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.white, android.R.color.white);
        //设置底部加载文字提示
        mRecyclerView.setFooterViewHint("拼命加载中", "已经没有更多数据", "网络不给力啊，点击再试一次吧");
        showCommentPresenter.getDataResults(firstPageResults.getNewsid(), access_code, "0", userInfoEntity.getUserid());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded on every result, so the share SDK can finish its own flow whatever the request
        // code.
        mShareApi.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 122) {
            lastestYandouPresenter.getDataResults(userInfoEntity.getUserid(), access_code);
        }
    }

    /**
     * 底部的弹出效果
     */
    Dialog shareDialog;

    @Override
    public void clickGoodButton(BaseResults result) {
        if ("1".equals(result.getSuccess())) {
            goodButton = "1";
            setInfo();
            // goodButtonChanged flips on every confirmed like or unlike. Liking and then unliking
            // leaves it false, so no result is sent back for a net-unchanged state.
            goodButtonChanged = !goodButtonChanged;
            likeCount = likeCount + 1;
        } else {
            showToast(result.getErrmsg());
        }
    }

    @Override
    public void cancleGoodButton(BaseResults result) {
        if ("1".equals(result.getSuccess())) {
            goodButton = "0";
            setInfo();
            goodButtonChanged = !goodButtonChanged;
            likeCount = likeCount - 1;
        } else {
            showToast(result.getErrmsg());
        }
    }

    @Override
    public void onBackPressed() {
        // Back press and the back icon both report the like state before closing.
        setBackInfo();
        super.onBackPressed();
    }

    /**
     * Returns result code 3 with the like flag, the like count as a string and the caller's
     * "postion" extra (default 0), so the caller can update that item. Nothing is returned when
     * the state is unchanged.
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

    @Override
    public void addBlacklist(BaseResults result) {
        if ("1".equals(result.getSuccess())) {
            showToast("加入黑名单成功!");
        } else {
            showToast(result.getErrmsg());
        }
    }

    @Override
    public void shareToView(BaseBean<ShareBean> result) {
        if ("1".equals(result.getSuccess())) {
            final String thumbnailurl = result.getResult().getThumbnailurl();
            final String heading = result.getResult().getHeading();
            final String loc = result.getResult().getLoc();
            final String subheading = result.getResult().getSubheading();
            if (1 == shareType) {
                Platform.ShareParams sp = new Platform.ShareParams();
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setImageUrl(thumbnailurl);
                sp.setText(subheading);
                sp.setTitle(heading);
                sp.setUrl(loc);
                sp.setTitleUrl(loc); // 标题的超链接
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
                qq.share(sp);
            } else if (2 == shareType) {
                Platform.ShareParams sp = new Platform.ShareParams();
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setImageUrl(thumbnailurl);
                sp.setText(subheading);
                sp.setTitle(heading);
                sp.setUrl(loc);
                sp.setTitleUrl(loc); // 标题的超链接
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
                qzone.share(sp);
            } else {
                content = new ShareContent.Builder()
                        .setTitle(heading)
                        .setText(subheading)
                        .setAppIcon(R.mipmap.ic_launcher)
                        .setAppName("眼缘")
                        .setTargetUrl(loc)
                        .build();
                // The returned ShareApi replaces mShareApi, so onActivityResult reaches this
                // share.
                mShareApi = ShareApi.doShare(PhotoPlayActivity.this, shareType, content, onShareListener);
            }
        } else {
            showToast(result.getErrmsg());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields and wires the @OnClick handler; it needs the
        // content view to be set already.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showComment(BaseBean<List<ShowComment>> result) {
        if ("1".equals(result.getSuccess())) {
            showCommentList.addAll(result.getResult());
            pageNum = result.getResult().size();
            rownumber = rownumber + pageNum;
            // Ends the footer's loading state.
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            mDataAdapter.setDataList(showCommentList);
            mDataAdapter.notifyDataSetChanged();
        } else {
            showToast(result.getErrmsg());
        }
    }

    @Override
    public void addComment(BaseResults result) {
        if ("1".equals(result.getSuccess())) {
            // The list is cleared and reloaded from offset "0" so the new comment appears in
            // server order; the paging starts over with it (offset 0, more pages allowed).
            showCommentList.clear();
            rownumber = 0;
            mRecyclerView.setNoMore(false);
            showCommentPresenter.getDataResults(firstPageResults.getNewsid(), access_code, "0", userInfoEntity.getUserid());
            // The dialog closes only on success, so a failed post leaves the typed text in place.
            dialog.dismiss();
            showToast("评论提交成功");
        } else {
            showToast(result.getErrmsg());
        }
    }

    @Override
    public void clickFavoButton(BaseResults result) {
        if ("1".equals(result.getSuccess())) {
            favobutton = "1";
            setInfo();
        } else {
            showToast(result.getErrmsg());
        }
    }

    @Override
    public void cancleFavoButton(BaseResults result) {
        if ("1".equals(result.getSuccess())) {
            favobutton = "0";
            setInfo();
        } else {
            showToast(result.getErrmsg());
        }
    }

    @Override
    public void getBuyResult(BaseBean result) {
        if ("1".equals(result.getSuccess())) {
            showToast("购买成功");
            // The reload passes the user's vip value, and its answer rebuilds every page through
            // getNewsInfoByNewsId.
            getNewsInfoByNewsIdPresenter.getDataResults(access_code, firstPageResults.getUserid(), firstPageResults.getNewsid(), userInfoEntity.getVip(), userInfoEntity.getUserid());
        } else {
            showToast(result.getErrmsg());
        }
    }

    @Override
    public void getLastestYandou(BaseBean<LastestYandouBean> result) {
        if ("1".equals(result.getSuccess())) {
            myLastYuandou = result.getResult().getYuandou();
            // An empty balance counts as 0.
            if (!TextUtils.isEmpty(myLastYuandou)) {
                myyuandou = Integer.parseInt(myLastYuandou);
            } else {
                myyuandou = 0;
            }
        } else {
            showToast(result.getErrmsg());
        }
    }

    @Override
    public void onCommentZanClick(ShowComment showComment, String isZan) {
        // isZan is the like state that the adapter has just set on the comment ("1": now liked).
        if ("1".equals(isZan)) {
            // A new presenter is built for each tap, and both answers come back to this activity.
            new InsertCommentLikePresenter(this).getDataResults(userInfoEntity.getUserid(), access_code, showComment.getCommentid());
        } else {
            new CancleCommentLikePresenter(this).getDataResults(userInfoEntity.getUserid(), access_code, showComment.getCommentid());
        }
    }

    @Override
    public void insertCommentLike(BaseBean result) {
        // A new like and a removed like are handled identically, so this delegates to
        // cancleCommentLike.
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
