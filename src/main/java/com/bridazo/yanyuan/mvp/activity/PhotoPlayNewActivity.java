/*
 * Shows one post's photos in a ViewPager, with buttons to like, follow, comment, share, report or
 * blacklist it, and a paid unlock for locked pages. processLogic reads the post JSON from the
 * intent and the user and access code from SPUtils, then starts the presenters that findViewById
 * created; so findViewById must have run first. Each server answer comes back through one of the
 * view callbacks, which update shared fields such as goodButton, favobutton, likeCount, rownumber
 * and myyuandou. The like state and count go back to the caller through setBackInfo when the
 * screen closes.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 图片浏览页面（可以点赞，分享）
 */

public class PhotoPlayNewActivity extends BaseActivity implements GetNewsInfoByNewsIdView,PhotoFragment.FragmentInteraction,GoodButtonView
        ,AddBlacklistView,ShareToViewView,ShowCommentView,AddCommentView,ClickFavoButtonView,CancleFavoButtonView
        ,InsertCommentLikeView,CancleCommentLikeView,CommentDialogAdapter.onClickCommentZanView,GetLastestYandouView,InsertExpenseForBuy{
    /**
     * 滑动视图
     */
    private ViewPager viewPager;
    /**
     * These fields are injected by ButterKnife.bind(this) in onCreate, so the layout set by
     * loadViewLayout must hold each of these ids when that call runs.
     */
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.fl_top)
    FrameLayout fl_top;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    /**
     * Stays 0 until getLastestYandou succeeds, so an isGoBuy before that answer offers recharge
     * for any price above 0.
     */
    private int myyuandou;//缘豆余额
    /**
     * Rebuilt on each successful detail response: viewable entries first, then the locked ones,
     * which is the page order of the pager.
     */
    private ArrayList<NewsDetailEntity> newsList= new ArrayList<>();
    private GetNewsInfoByNewsIdPresenter getNewsInfoByNewsIdPresenter;
    private UserInfoEntity userInfoEntity;
    private String access_code;
    /**
     * "0" means not liked; setInfo treats any other value as liked. The server sets it in
     * getNewsInfoByNewsId and the like callbacks change it afterwards.
     */
    private String goodButton="0";
    private ClickGoodButtonPresenter clickGoodButtonPresenter;
    private CancleGoodButtonPresenter cancleGoodButtonPresenter;
    /**
     * Flipped on each successful like or unlike, so it is true only after an odd number of
     * changes.
     */
    private boolean goodButtonChanged=false;
    /**
     * Starts from the list row's likecount and moves by one on each successful like or unlike; it
     * is returned to the caller as a string.
     */
    private int likeCount;
    private HintPopupWindow hintPopupWindow;
    private String USERNICKNAME="";
    private AddBlacklistPresenter addBlacklistPresenter;
    KeyMapDailog dialog;
    private ShareToViewPresenter shareToViewPresenter;
    Dialog shareDialog;
    /**
     * Set when an option in the share dialog is tapped and read later in shareToView, once the
     * server has sent the share data: 1 goes to QQ, 2 to QZone, any other value to
     * ShareApi.doShare.
     */
    private int shareType;//分享给朋友:5
    ShareContent content;
    private AddCommentPresenter addCommentPresenter;
    private ShowCommentPresenter showCommentPresenter;
    /**
     * Collects every comment page loaded so far; it is the same list the adapter was given in
     * initComment.
     */
    private List<ShowComment> showCommentList;
    private FirstPageResults firstPageResults;
    private ClickFavoButtonPresenter clickFavoButtonPresenter;
    private CancleFavoButtonPresenter cancleFavoButtonPresenter;
    /**
     * Same "0" / other convention as goodButton, for the follow (favourite) state.
     */
    private String favobutton="0";
    /**
     * Page size of the comment list: a page with fewer rows than this is taken as the last one.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Offset sent with the next comment request, equal to the number of rows loaded so far; after
     * pages of 10 and 10 it is 20.
     */
    private int rownumber=0;
    /**
     * Row count of the last comment page; 0 until the first page arrives.
     */
    private int pageNum=0;

    /**
     * Replaced by the instance that ShareApi.doShare returns, so onActivityResult forwards results
     * to the share that was started last.
     */
    private ShareApi mShareApi;
    /**
     * Used only on the ShareApi path; the QQ and QZone branches of shareToView report through
     * their own PlatformActionListener.
     */
    private ShareApi.OnShareListener onShareListener = new ShareApi.OnShareListener() {
        @Override
        public void onShareOk(int shareType) {
            Toast.makeText(PhotoPlayNewActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
        }
        @Override
        public void onShareFail(int shareType, String errorMessage) {
            Toast.makeText(PhotoPlayNewActivity.this, "分享失败:" + errorMessage, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * The comment adapter is wrapped by mLRecyclerViewAdapter, which is the one actually set on
     * mRecyclerView.
     */
    private CommentDialogAdapter mDataAdapter = null;
    LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_photo_play);
    }

    @Override
    protected void findViewById() {
        // Every presenter is created here with this activity as its view, before processLogic and
        // the click handlers use them.
        mShareApi=new ShareApi(this);
        setHintPopupWindow();
        getNewsInfoByNewsIdPresenter=new GetNewsInfoByNewsIdPresenter(this);
        addBlacklistPresenter=new AddBlacklistPresenter(this);
        clickGoodButtonPresenter=new ClickGoodButtonPresenter(this);
        cancleGoodButtonPresenter=new CancleGoodButtonPresenter(this);
        shareToViewPresenter=new ShareToViewPresenter(this);
        addCommentPresenter=new AddCommentPresenter(this);
        showCommentPresenter=new ShowCommentPresenter(this);
        clickFavoButtonPresenter=new ClickFavoButtonPresenter(this);
        cancleFavoButtonPresenter=new CancleFavoButtonPresenter(this);

        viewPager=findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }
            @Override
            public void onPageSelected(int arg0) {

            }
        });
        // The send callback reads firstPageResults and userInfoEntity when the text is sent, so
        // they must already be parsed; on success addComment reloads the list and closes this
        // dialog.
        dialog=new KeyMapDailog("请输入评论", new KeyMapDailog.SendBackListener() {

            @Override
            public void sendBack(String inputText) {
                //调用评论接口.
                addCommentPresenter.getDataResults(access_code,"",
                        firstPageResults.getNewsid(),inputText,userInfoEntity.getUserid(),
                        "1",firstPageResults.getUserid(),"",
                        userInfoEntity.getNickname(),userInfoEntity.getPortraiturl(),
                        firstPageResults.getThumbnailurl());

            }
        });

    }

    /**
     * Labels and listeners are matched by index, so the two lists must be filled in the same
     * order: share, report, blacklist.
     */
    private void setHintPopupWindow(){
        ArrayList<String> arrayList=new ArrayList<>();
        arrayList.add("分享");
        arrayList.add("举报");
        arrayList.add("加入黑名单");
        ArrayList<View.OnClickListener> listeners = new ArrayList<>();

        View.OnClickListener shareClick=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
                hintPopupWindow.dismissPopupWindow();
            }
        };
        View.OnClickListener reportClick=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PhotoPlayNewActivity.this,AddBadReportActivity.class);
                // Hands the same post JSON that this screen received on to the report screen.
                intent.putExtra("newsInfo",getIntent().getStringExtra("newsInfo"));
                startActivity(intent);
                hintPopupWindow.dismissPopupWindow();
            }
        };
        View.OnClickListener blacklistClick=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blacklists the author of this post, on behalf of the logged-in user; the answer
                // arrives in addBlacklist.
                addBlacklistPresenter.getDataResults(userInfoEntity.getUserid(),
                        userInfoEntity.getNickname(),
                        firstPageResults.getUserid(),
                        firstPageResults.getNickname(),
                        firstPageResults.getPortraiturl(),
                        firstPageResults.getNewsloc(),access_code);
                hintPopupWindow.dismissPopupWindow();
            }
        };
        listeners.add(shareClick);
        listeners.add(reportClick);
        listeners.add(blacklistClick);

        //添加listener
        hintPopupWindow=new HintPopupWindow(this,arrayList,listeners);
    }

    @OnClick({R.id.iv_back,R.id.iv_user,R.id.iv_zan,R.id.iv_like,R.id.iv_share,R.id.iv_comment,R.id.tv_remark})
    void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back://返回按钮
                // setBackInfo runs before finish so that the result is set while the activity is
                // still open.
                setBackInfo();
                finish();
                break;
            case R.id.iv_comment://点击评论按钮
                // The comment list starts hidden (initComment), so the first tap shows it.
                if(mRecyclerView.getVisibility()==View.VISIBLE){
                    mRecyclerView.setVisibility(View.GONE);
                }else{
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_like://点击关注按钮
                // Not followed yet: follow. Otherwise unfollow; the cancel call takes an array of
                // ids, so this post's id is wrapped in a one-element array.
                if("0".equals(favobutton)) {
                    clickFavoButtonPresenter.getDataResults(userInfoEntity.getUserid(), userInfoEntity.getNickname(),
                            firstPageResults.getNewsid(), firstPageResults.getUserid(), access_code);
                }else{
                    List<String> list=new ArrayList<>();
                    list.add(firstPageResults.getNewsid());
                    String[] array=list.toArray(new String[list.size()]);

                    cancleFavoButtonPresenter.getDataResults(userInfoEntity.getUserid(), array,access_code);
                }
                break;
            case R.id.iv_share://点击分享按钮
                // The author sharing their own post gets the share dialog directly; anyone else
                // gets the popup with share, report and blacklist.
                if(userInfoEntity.getUserid().equals(firstPageResults.getUserid())){//是本人的话就分享
                    showShare();
                }else {
                    hintPopupWindow.showPopupWindow(view);
                }
                break;
            case R.id.iv_user://用户头像跳转个人中心
                Intent intent=new Intent(this,PersonalCenterActivity.class);
                intent.putExtra("tourid", firstPageResults.getUserid());
                // Besides the intent extra, the author id is also stored in the static
                // Constant.tourid.
                Constant.tourid=firstPageResults.getUserid();
                startActivity(intent);
                break;
            case R.id.iv_zan://点赞
                // Chooses like or unlike from the current state; the UI only changes when the
                // answer arrives in clickGoodButton or cancleGoodButton.
                if("0".equals(goodButton)) {
                    clickGoodButtonPresenter.getDataResults(userInfoEntity.getUserid(), firstPageResults.getNewsid(),
                            access_code, userInfoEntity.getNickname(), firstPageResults.getUserid());
                }else {
                    cancleGoodButtonPresenter.getDataResults(userInfoEntity.getUserid(),firstPageResults.getNewsid(),access_code);
                }
                break;
            case R.id.tv_remark:
                //调用dialog;
                dialog.show(getSupportFragmentManager(),"dialog");
                break;
        }

    }
    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {
        // Both JSON strings are parsed before any request, since every request below reads
        // userInfoEntity or firstPageResults.
        String newsInfo=getIntent().getStringExtra("newsInfo");
        Gson gson=new Gson();
        String userInfo= (String) SPUtils.get(this,"user_info","");
        access_code=(String) SPUtils.get(this,"access_code","");
        userInfoEntity=gson.fromJson(userInfo,UserInfoEntity.class);
        firstPageResults=gson.fromJson(newsInfo,FirstPageResults.class);
        getNewsInfoByNewsIdPresenter.getDataResults(access_code,firstPageResults.getUserid(),firstPageResults.getNewsid(),userInfoEntity.getVip(),userInfoEntity.getUserid());
        // Integer.parseInt throws NumberFormatException if likecount is not a whole number string.
        likeCount=Integer.parseInt(firstPageResults.getLikecount());
        USERNICKNAME=userInfoEntity.getNickname();
        // Loads the coin balance that isGoBuy compares with the album price.
        new GetLastestYandouPresenter(this).getDataResults(userInfoEntity.getUserid(),access_code);

        // Must come after firstPageResults is parsed, because initComment requests the first
        // comment page for this post.
        initComment();
        tv_title.setText(firstPageResults.getNickname()+"的动态");
    }
    /**
     * Draws both icons from the two state strings; "0" gets the empty icon, any other value the
     * filled one.
     */
    private void setInfo(){
        if("0".equals(goodButton)){
            ivZan.setImageResource(R.drawable.img_no_zan);
        }else{
            ivZan.setImageResource(R.drawable.img_zan);
        }
        if ("0".equals(favobutton)) {
            iv_like.setImageResource(R.drawable.img_no_attention);
        } else {
            iv_like.setImageResource(R.drawable.img_attention);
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
    public void getNewsInfoByNewsId(BaseBean<NewsInfoResults> newsInfoList) {
        // Only a success of "1" changes anything; on any other answer the pager and both flags
        // stay as they were.
        if("1".equals(newsInfoList.getSuccess())) {
            List<NewsDetailEntity> able = newsInfoList.getResult().getAble();
            for (int i = 0; i < able.size(); i++) {
                // Only the viewable entries are marked here; the locked ones keep whatever
                // ableLook value they were parsed with.
                able.get(i).setAbleLook(true);
            }
            List<NewsDetailEntity> unable = newsInfoList.getResult().getUnable();
            newsList.clear();
            newsList.addAll(able);
            if (unable.size() > 0) {
                newsList.addAll(unable);
            }
            // The server's like and follow flags replace the local ones, and setInfo redraws the
            // icons from them.
            goodButton=newsInfoList.getResult().getGoodbutton();
            favobutton=newsInfoList.getResult().getFavobutton();
            setInfo();
            // New pages in a new adapter on each response, so that a reload after a purchase does
            // not show the pages of the last response again. Before the first successful response
            // the pager has no adapter.
            List<Fragment> pages=new ArrayList<>();
            for(NewsDetailEntity news:newsList){
                pages.add(PhotoFragment.newInstance(news));
            }
            viewPager.setAdapter(new ImagePagerNewAdapter(getSupportFragmentManager(),pages));
        }
    }

    @Override
    public void process(boolean isShow) {
        if(isShow){
            fl_top.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
        }else {
            fl_top.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        }
    }
    public void showShare() {
        // A new dialog is built on each call. Each option only stores shareType and asks the
        // server for the share data; the share itself starts in shareToView.
        shareDialog = new Dialog(PhotoPlayNewActivity.this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(PhotoPlayNewActivity.this).inflate(R.layout.dialog_share_layout, null);
        //分享给朋友
        inflate.findViewById(R.id.ll_share_weixin_friend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType=ShareApi.TYPE_WEIXIN;
                shareToViewPresenter.getDataResults(access_code,firstPageResults.getNewsid());
                shareDialog.dismiss();
            }
        });
        //分享到微信
        inflate.findViewById(R.id.ll_share_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType=ShareApi.TYPE_WEIXIN_TIMELINE;
                shareToViewPresenter.getDataResults(access_code,firstPageResults.getNewsid());
                shareDialog.dismiss();
            }
        });
        //分享到QQ
        inflate.findViewById(R.id.ll_share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType=1;
                shareToViewPresenter.getDataResults(access_code,firstPageResults.getNewsid());
                shareDialog.dismiss();
            }
        });
        //分享到QQ空间
        inflate.findViewById(R.id.ll_share_qqzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType=2;
                shareToViewPresenter.getDataResults(access_code,firstPageResults.getNewsid());
                shareDialog.dismiss();
            }
        });
        inflate.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        //将布局设置给Dialog
        shareDialog.setContentView(inflate);
        //获取对话框所在的窗体
        Window dialogWindow = shareDialog.getWindow();
        // Without a window the method returns before show, so no dialog appears.
        if(null == dialogWindow){
            return;
        }
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获取屏幕的宽、高
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        //设置Dialog的参数
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        // With bottom gravity, y is the gap above the bottom edge; the width is 90% of the screen,
        // e.g. 1080 px gives 972 px.
        attributes.y = 10;//设置Dialog距离底部的距离
        attributes.width = (int) (defaultDisplay.getWidth()*0.9);
        //将属性设置给窗体
        dialogWindow.setAttributes(attributes);
        shareDialog.show();
    }

    /**
     * Sets up the comment list and requests its first page; later pages come from the load-more
     * listener.
     */
    public void initComment() {
        mDataAdapter = new CommentDialogAdapter(this);
        showCommentList = new ArrayList<>();

        mRecyclerView = findViewById(R.id.list);
        mDataAdapter.setDataList(showCommentList);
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
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setPullRefreshEnabled(false);
        //设置加载更多监听器
        mRecyclerView.setLoadMoreEnabled(true);
        // pageNum is the size of the last page: if a page of 10 came back, the next page is
        // fetched from offset rownumber; if a page of 7 came back, or no page yet, no request is
        // made and the footer shows that there is no more.
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if(pageNum<REQUEST_COUNT){
                    mRecyclerView.setNoMore(true);
                }else{
                    showCommentPresenter.getDataResults(firstPageResults.getNewsid(),access_code,
                            String.valueOf(rownumber),userInfoEntity.getUserid());
                }

            }
        });
        //设置头部加载颜色
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.black_100 ,android.R.color.white);
        //设置底部加载颜色
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.black_100 , android.R.color.white);
        //设置底部加载文字提示
        mRecyclerView.setFooterViewHint("拼命加载中", "已经没有更多数据", "网络不给力啊，点击再试一次吧");
        // The first page always starts at offset "0"; showComment adds its size to rownumber.
        showCommentPresenter.getDataResults(firstPageResults.getNewsid(),access_code,"0",userInfoEntity.getUserid());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that the current ShareApi instance can finish a share that went through
        // another screen.
        mShareApi.onActivityResult(requestCode, resultCode, data);
        // The recharge screen (request 122) came back paid: the balance is loaded again.
        if(resultCode==RESULT_OK&&requestCode==122){
            new GetLastestYandouPresenter(this).getDataResults(userInfoEntity.getUserid(),access_code);
        }
    }
    @Override
    public void clickGoodButton(BaseResults baseResults) {
        if("1".equals(baseResults.getSuccess())){
            goodButton="1";
            setInfo();
            goodButtonChanged=!goodButtonChanged;
            likeCount=likeCount+1;
        }else {
            showToast(baseResults.getErrmsg());
        }
    }

    @Override
    public void cancleGoodButton(BaseResults baseResults) {
        if("1".equals(baseResults.getSuccess())){
            goodButton="0";
            setInfo();
            goodButtonChanged=!goodButtonChanged;
            likeCount=likeCount-1;
        }else {
            showToast(baseResults.getErrmsg());
        }
    }

    @Override
    public void isGoBuy() {
        // As in PhotoPlayActivity: with fewer coins than the price the dialog leads to the
        // recharge screen, otherwise it buys the album and getBuyResult loads the pages again.
        final int costtolook=Integer.parseInt(firstPageResults.getCosttolook());
        // e.g. a balance of 30 and a price of 50 gives recharge = true, so confirming opens the
        // recharge screen; with a balance of 80, confirming buys at "50". Cancelling only closes
        // the dialog.
        final boolean recharge=myyuandou<costtolook;
        CommomDialog buyDialog=new CommomDialog(this,R.style.my_custom_dialog,"你还未购买该专辑！打赏"+costtolook+"缘豆，解锁整套专辑！",new CommomDialog.OnCloseListener(){
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if(confirm&&recharge){
                    startActivityForResult(new Intent(PhotoPlayNewActivity.this,RechargeActivity.class).putExtra("form","photoPlay"),122);
                }else if(confirm){
                    new InsertExpenseForBuyPresenter(PhotoPlayNewActivity.this).getDataResults(userInfoEntity.getUserid(),access_code,"1",userInfoEntity.getPortraiturl(),userInfoEntity.getUsersex(),firstPageResults.getUserid(),firstPageResults.getNewsid(),costtolook+"",firstPageResults.getThumbnailurl(),userInfoEntity.getNickname());
                }
                dialog.dismiss();
            }
        }).setTitle("温馨提示");
        // Only the recharge case relabels the confirm button; the buy case keeps the dialog's
        // default label.
        if(recharge){
            buyDialog.setPositiveButton("去充值");
        }
        buyDialog.show();
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity.
        setBackInfo();
        super.onBackPressed();
    }
    private void setBackInfo(){
        // A result is only set when the like state changed an odd number of times, because each
        // success flips goodButtonChanged. Liking and then unliking leaves the caller's row
        // untouched.
        if(goodButtonChanged){
            Intent intent=new Intent();
            // All values are sent as strings except the position, which echoes the caller's
            // "postion" extra (0 if none was given), so the caller can update that row.
            intent.putExtra("goodButton",goodButton);
            intent.putExtra("likeCount",""+likeCount);
            intent.putExtra("postion",getIntent().getIntExtra("postion",0));
            setResult(3,intent);
        }
    }

    @Override
    public void addBlacklist(BaseResults baseResults) {
       // A failed answer shows nothing here.
       if("1".equals(baseResults.getSuccess())){
           showToast("加入黑名单成功!");
       }
    }

    @Override
    protected Context getActivityContext() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handler once the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void showComment(BaseBean<List<ShowComment>> showComment) {
        if("1".equals(showComment.getSuccess())){
            showCommentList.addAll(showComment.getResult());
            pageNum=showComment.getResult().size();
            rownumber=rownumber+pageNum;
            // Ends the loading footer state on the list after the page arrives.
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            mDataAdapter.setDataList(showCommentList);
            mDataAdapter.notifyDataSetChanged();
        }else {
            showToast(showComment.getErrmsg());
        }
    }

    @Override
    public void addComment(BaseResults baseResults) {
        if("1".equals(baseResults.getSuccess())){
            // Clearing the list and resetting the offset lets the reloaded first page replace the
            // old rows instead of being appended after them.
            showCommentList.clear();
            rownumber=0;
            showCommentPresenter.getDataResults(firstPageResults.getNewsid(),access_code,"0",
                    userInfoEntity.getUserid());
            dialog.dismiss();
            showToast("评论提交成功");
        }else{
            showToast(baseResults.getErrmsg());
        }
    }

    @Override
    public void clickFavoButton(BaseResults baseResults) {
        if("1".equals(baseResults.getSuccess())){
            favobutton="1";
            setInfo();
        }else{
            showToast(baseResults.getErrmsg());
        }
    }

    @Override
    public void cancleFavoButton(BaseResults baseResults) {
        if("1".equals(baseResults.getSuccess())){
            favobutton="0";
            setInfo();
        }else{
            showToast(baseResults.getErrmsg());
        }
    }

    @Override
    public void shareToView(BaseBean<ShareBean> shareBean) {
        if("1".equals(shareBean.getSuccess())){
            String imageUrl=shareBean.getResult().getThumbnailurl();
            String title=shareBean.getResult().getHeading();
            String url=shareBean.getResult().getLoc();
            String texts=shareBean.getResult().getSubheading();
            if(1==shareType){
                // A web-page share with the post location used both as the link and as the title
                // link; only a completed share shows a message, while errors and cancels are
                // silent.
                Platform.ShareParams sp = new Platform.ShareParams();
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);//本地图片
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setImageUrl(imageUrl);
                sp.setText(texts);
                sp.setTitle(title);
                sp.setUrl(url);
                sp.setTitleUrl(url);
                Platform qqPlatform = ShareSDK.getPlatform(QQ.NAME);
                qqPlatform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                        showToast("分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int action, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int action) {

                    }
                });
                qqPlatform.share(sp);

            }else if(2==shareType){
                // Same parameters as the QQ branch, sent to the QZone platform.
                Platform.ShareParams sp = new Platform.ShareParams();
                BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);//本地图片
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setImageUrl(imageUrl);
                sp.setText(texts);
                sp.setTitle(title);
                sp.setUrl(url);
                sp.setTitleUrl(url);
                Platform qqPlatform = ShareSDK.getPlatform(QZone.NAME);
                qqPlatform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                        showToast("分享成功");
                    }

                    @Override
                    public void onError(Platform platform, int action, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int action) {

                    }
                });
                qqPlatform.share(sp);
            }else {
                // The WeChat options of the share dialog end here; the result is reported through
                // onShareListener.
                content = new ShareContent.Builder()
                        .setTitle(title)
                        .setText(texts)
                        .setAppIcon(R.mipmap.ic_launcher)
                        .setIcon(imageUrl)
                        .setAppName("眼缘")
                        .setTargetUrl(imageUrl)
                        .setTargetUrl(url)
                        .build();
                // Keeps the returned instance, so that onActivityResult forwards to this share.
                mShareApi=ShareApi.doShare(PhotoPlayNewActivity.this,shareType,content,onShareListener);
            }
        }else {
            showToast(shareBean.getErrmsg());
        }

    }

    @Override
    public void onCommentZanClick(ShowComment showComment, String isZan) {
        // isZan is the like state that the adapter has just set on the comment ("1": now liked).
        if("1".equals(isZan)){
            new InsertCommentLikePresenter(this).getDataResults(userInfoEntity.getUserid(),access_code,showComment.getCommentid());
        }else{
            new CancleCommentLikePresenter(this).getDataResults(userInfoEntity.getUserid(),access_code,showComment.getCommentid());
        }
    }

    @Override
    public void insertCommentLike(BaseBean baseBean) {
        // Both answers need the same handling, so this one delegates.
        cancleCommentLike(baseBean);
    }

    /** Both answers redraw the list, so that the heart's next tap flips from the new state. */
    @Override
    public void cancleCommentLike(BaseBean baseBean) {
        if("1".equals(baseBean.getSuccess())){
            mDataAdapter.notifyDataSetChanged();
        }else{
            showToast(baseBean.getErrmsg());
        }
    }

    @Override
    public void getLastestYandou(BaseBean<LastestYandouBean> baseBean) {
        if("1".equals(baseBean.getSuccess())){
            myyuandou=Integer.parseInt(baseBean.getResult().getYuandou());
        }else{
            showToast(baseBean.getErrmsg());
        }
    }

    @Override
    public void getBuyResult(BaseBean baseBean) {
        if("1".equals(baseBean.getSuccess())){
            showToast("购买成功");
            getNewsInfoByNewsIdPresenter.getDataResults(access_code,firstPageResults.getUserid(),firstPageResults.getNewsid(),userInfoEntity.getVip(),userInfoEntity.getUserid());
        }else{
            showToast(baseBean.getErrmsg());
        }
    }
}
