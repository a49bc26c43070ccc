/*
 * Shows a paged feed of posts from people the user follows, and handles likes, replies, avatar
 * taps and opening a post's media. Pages arrive from SelectNewsBesideInfoPresenter in
 * selectNewsBesideInfo, which appends them to dataList, the same list the DynamicDataAdapter
 * draws. Row taps reach onItemClick with a type string. Like and unlike replies come back through
 * clickGoodButton and cancleGoodButton for the row saved in changePosition. A reply typed in the
 * KeyMapDailog is added to the post on screen before AddCommentPresenter sends it. The saved
 * user_info JSON and access_code supply the user id and credentials that every request carries.
 */
package com.bridazo.yanyuan.mvp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.activity.PersonalCenterActivity;
import com.bridazo.yanyuan.mvp.activity.PhotoPlayViewActivity;
import com.bridazo.yanyuan.mvp.activity.VedioPlayActivity;
import com.bridazo.yanyuan.mvp.adapter.DynamicDataAdapter;
import com.bridazo.yanyuan.mvp.base.BaseFragment;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;
import com.bridazo.yanyuan.mvp.entity.NewsBesideInfoCommentEntity;
import com.bridazo.yanyuan.mvp.entity.NewsBesideInfoEntity;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.AddCommentPresenter;
import com.bridazo.yanyuan.mvp.presenter.CancleGoodButtonPresenter;
import com.bridazo.yanyuan.mvp.presenter.ClickGoodButtonPresenter;
import com.bridazo.yanyuan.mvp.presenter.SelectNewsBesideInfoPresenter;
import com.bridazo.yanyuan.mvp.presenter.ShowCommentPresenter;
import com.bridazo.yanyuan.mvp.view.AddCommentView;
import com.bridazo.yanyuan.mvp.view.GoodButtonView;
import com.bridazo.yanyuan.mvp.view.SelectNewsBesideInfoView;
import com.bridazo.yanyuan.util.KeyMapDailog;
import com.bridazo.yanyuan.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragment extends BaseFragment implements SelectNewsBesideInfoView, DynamicDataAdapter.OnItemClickListener, GoodButtonView, AddCommentView {

    private View myView;
    /**
     * Page size: a page shorter than this means the feed has no more posts, and the same number is
     * passed to refreshComplete.
     */
    private static final int REQUEST_COUNT = 10;
    @BindView(R.id.list)
    LRecyclerView mRecyclerView;
    private DynamicDataAdapter mDataAdapter;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    List<View> viewList;
    ArrayList<NewsBesideInfoEntity> dataList;
    private SelectNewsBesideInfoPresenter selectNewsBesideInfoPresenter;
    private String myUserid;
    private String access_code;
    /**
     * Size of the last page received. It is static, so every instance of this class shares it, and
     * load-more compares it with REQUEST_COUNT.
     */
    private static int COUNTER;
    /**
     * Adapter item count after the last page, sent as the offset of the next page request; also
     * static and shared.
     */
    private static int mCurrentCounter;
    private UserInfoEntity userInfoEntity;
    private ClickGoodButtonPresenter clickGoodButtonPresenter;
    private CancleGoodButtonPresenter cancleGoodButtonPresenter;
    /**
     * Row of the latest like or unlike tap; both reply handlers update this row, so it is the row
     * changed when the server answers.
     */
    private int changePosition = 0;
    private AddCommentPresenter addCommentPresenter;
    private ShowCommentPresenter showCommentPresenter;
    /**
     * Comment list of the post chosen for reply; sendBack appends the new comment to it.
     */
    private List<NewsBesideInfoCommentEntity> comment;
    KeyMapDailog dialog;
    private String newsid;
    private String newsUserId;
    private String newsPortraiturl;
    /**
     * Post chosen for reply, which sendBack updates; newsid, newsUserId and newsPortraiturl above
     * hold its id, poster id and poster portrait for the comment request.
     */
    NewsBesideInfoEntity mynewsBesideInfoEntity;
    private NewsBesideInfoEntity newsBesideInfo;

    /**
     * 加载头部和尾部的适配器
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    @Override
    public void onResume() {
        // Reloads the saved user and access code each time the fragment comes back to the front,
        // so later like and comment requests use current values; myUserid is set only in
        // initListener and is not reloaded here.
        super.onResume();
        Gson gson = new Gson();
        String info = (String) SPUtils.get(getActivity(), "user_info", "");
        access_code = (String) SPUtils.get(getActivity(), "access_code", "");
        userInfoEntity = gson.fromJson(info, UserInfoEntity.class);

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        myView = inflater.inflate(R.layout.fragment_wealth, container, false);
        return myView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        Gson gson = new Gson();
        viewList = new ArrayList<>();

        String info = (String) SPUtils.get(getActivity(), "user_info", "");
        access_code = (String) SPUtils.get(getActivity(), "access_code", "");
        userInfoEntity = gson.fromJson(info, UserInfoEntity.class);
        // Expects a saved user_info entry that parses to a UserInfoEntity; its id goes into every
        // feed request.
        myUserid = userInfoEntity.getUserid();
        selectNewsBesideInfoPresenter = new SelectNewsBesideInfoPresenter(this);
        addCommentPresenter = new AddCommentPresenter(this);
        // The first page is requested with offset "0".
        selectNewsBesideInfoPresenter.getDataResults(myUserid, access_code, "0");
        clickGoodButtonPresenter = new ClickGoodButtonPresenter(this);
        cancleGoodButtonPresenter = new CancleGoodButtonPresenter(this);
        comment = new ArrayList<>();
        initRecyerView();
        initCommentDialog();
    }

    private void initRecyerView() {

        // The adapter is given this same list, so appending to dataList and notifying the adapter
        // is all a new page needs.
        dataList = new ArrayList<>();
        mDataAdapter = new DynamicDataAdapter(getActivity());
        mDataAdapter.setDataList(dataList);
        mDataAdapter.setOnItemClickListener(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        //设置显示间距
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.line_color)
                .build();

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first makes the "0" request rebuild the feed from the top instead of
                // appending the first page again.
                dataList.clear();
                selectNewsBesideInfoPresenter.getDataResults(myUserid, access_code, "0");
            }
        });

        mRecyclerView.setLoadMoreEnabled(true);

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: a first page of 10 posts leaves COUNTER at 10 and mCurrentCounter at
                // the adapter's count, so load-more sends that count as the offset. If the next
                // page brings 4 posts, COUNTER becomes 4 and the following load-more only shows
                // the no-more footer.
                if (COUNTER < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                } else {
                    selectNewsBesideInfoPresenter.getDataResults(myUserid, access_code, String.valueOf(mCurrentCounter));

                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        // The three footer texts are for loading, for no more data, and for a failed load that the
        // user can tap to retry.
        mRecyclerView.setFooterViewHint("拼命加载中", "已经没有更多数据", "网络不给力啊，点击再试一次吧");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button has an action, finishing the host activity; every item, handled or
        // not, is reported as consumed by returning true.
        switch (item.getItemId()) {

            case android.R.id.home:
                getActivity().finish();
        }
        return true;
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

    /**
     * 关注人动态
     */

    @Override
    public void selectNewsBesideInfo(BaseBean<List<NewsBesideInfoEntity>> results) {
        // Success is the string "1"; any other value is an error whose errmsg is shown as a toast.
        if ("1".equals(results.getSuccess())) {
            dataList.addAll(results.getResult());
            mRecyclerView.refreshComplete(REQUEST_COUNT);

            mDataAdapter.setDataList(dataList);
            // COUNTER takes the size of this page only, while mCurrentCounter takes the size of
            // the whole list through the adapter and becomes the next offset.
            COUNTER = results.getResult().size();
            mCurrentCounter = mDataAdapter.getItemCount();
            mDataAdapter.notifyDataSetChanged();
            // A successful reply that leaves the feed empty shows the no-data panel with its tip
            // instead of the list.
            if (dataList != null && dataList.size() > 0) {
                ll_no_data.setVisibility(View.GONE);
            } else {
                ll_no_data.setVisibility(View.VISIBLE);
                tv_tips.setText("暂无关注的人动态");
            }
        } else {
            // A refresh has emptied dataList before its request, so the rows follow it here too.
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            mDataAdapter.setDataList(dataList);
            showToast(results.getErrmsg());
        }
    }

    /**
     * 列表项点击：点赞、评论、头像、详情
     */
    @Override
    public void onItemClick(int postion, String type) {
        // Types other than the four below are ignored.
        switch (type) {
            case "zan":
                changePosition = postion;
                // A likeStatus of "0" means not yet liked, so the tap likes the post; any other
                // value unlikes it. The like request also sends the user's nickname and the
                // poster's id, while the unlike sends only user, post and access code.
                if ("0".equals(dataList.get(postion).getLikeStatus())) {
                    clickGoodButtonPresenter.getDataResults(userInfoEntity.getUserid(), dataList.get(postion).getNewsid(), access_code, userInfoEntity.getNickname(), dataList.get(postion).getUserid());
                } else {
                    cancleGoodButtonPresenter.getDataResults(userInfoEntity.getUserid(), dataList.get(postion).getNewsid(), access_code);

                }
                break;
            case "replay":
                //列表中，评论再次评论
                mynewsBesideInfoEntity = dataList.get(postion);
                comment = mynewsBesideInfoEntity.getComment();
                newsid = dataList.get(postion).getNewsid();
                newsUserId = dataList.get(postion).getUserid();
                newsPortraiturl= dataList.get(postion).getPortraiturl();
                dialog.show(getActivity().getSupportFragmentManager(), "dialog");
                break;
            case "avatar":
                //新闻发表者头像
                NewsBesideInfoEntity info = dataList.get(postion);
                // Opens the poster's personal page, passing the poster's user id as the tourid
                // extra.
                Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                intent.putExtra("tourid", info.getUserid());
                startActivity(intent);
                break;
            case "detail":
                NewsBesideInfoEntity propertyinfo = dataList.get(postion);
                // Only the first media entry decides photo or video; a post that shows none (all
                // locked) has nothing to open.
                if (propertyinfo.getDataurl().isEmpty()) {
                    break;
                }
                String datatype = propertyinfo.getDataurl().get(0).getDatatype();
                // The first entry's datatype picks the viewer inside intoPicView.
                intoPicView(propertyinfo, datatype);
                break;

        }
    }

    /**
     * 评论dialog
     */
    public void initCommentDialog() {
        // The dialog is built once and reused; sendBack reads the post saved by the last reply
        // tap, so a reply row must be chosen before the dialog opens.
        dialog = new KeyMapDailog("评论", new KeyMapDailog.SendBackListener() {
            @Override
            public void sendBack(String msg) {

                // This list is the clicked post's own comment list, set when the reply row was
                // chosen, so the post object in dataList is changed directly and its row shows the
                // new comment.
                comment.add(new NewsBesideInfoCommentEntity(userInfoEntity.getNickname(), msg));
                mynewsBesideInfoEntity.setComment(comment);
                mDataAdapter.setDataList(dataList);
                mDataAdapter.notifyDataSetChanged();
                // The request goes out after the row already shows the comment; addComment only
                // shows the server's error on failure, so the comment stays in the list.
                addCommentPresenter.getDataResults(access_code, "", newsid, msg, userInfoEntity.getUserid(), "1", newsUserId, "", userInfoEntity.getNickname(), userInfoEntity.getPortraiturl(), newsPortraiturl);
            }
        });
    }

    /**
     * 新闻点赞成功
     */
    @Override
    public void clickGoodButton(BaseResults results) {
        if ("1".equals(results.getSuccess())) {
            dataList.get(changePosition).setLikeStatus("1");
            // An empty likecount counts as "0", as in intoPicView.
            int likeCount = TextUtils.isEmpty(dataList.get(changePosition).getLikecount()) ? 0 : Integer.parseInt(dataList.get(changePosition).getLikecount());
            // Example: a likecount of "5" becomes "6", and an empty one becomes "1".
            likeCount = likeCount + 1;
            dataList.get(changePosition).setLikecount(String.valueOf(likeCount));
            // Only this row is redrawn, with a payload object passed along with the change.
            mDataAdapter.notifyItemChanged(changePosition, "124");
        } else {
            showToast(results.getErrmsg());
        }
    }

    /**
     * 取消赞
     */
    @Override
    public void cancleGoodButton(BaseResults results) {
        if ("1".equals(results.getSuccess())) {
            dataList.get(changePosition).setLikeStatus("0");
            int likeCount = TextUtils.isEmpty(dataList.get(changePosition).getLikecount()) ? 0 : Integer.parseInt(dataList.get(changePosition).getLikecount());
            // Example: a likecount of "5" becomes "4".
            likeCount = likeCount - 1;
            dataList.get(changePosition).setLikecount(String.valueOf(likeCount));
            mDataAdapter.notifyItemChanged(changePosition, "124");
        } else {
            showToast(results.getErrmsg());
        }
    }

    /**
     * 评论新闻
     */
    @Override
    public void addComment(BaseResults results) {
        if ("1".equals(results.getSuccess())) {
            // The dialog is dismissed here only on success; a failure just shows the error.
            dialog.dismiss();
            showToast("评论提交成功");
        } else {
            showToast(results.getErrmsg());
        }
    }

    /**
     * Copies the post's poster, id, thumbnail, like count and location into a FirstPageResults,
     * turns it into JSON with Gson and opens a viewer with it in the "newsInfo" extra. An empty
     * likecount is sent as "0" and an empty newsloc as "".
     */
    public void intoPicView(NewsBesideInfoEntity info, String datatype) {
        FirstPageResults results = new FirstPageResults();
        results.setUserid(info.getUserid());
        results.setNickname(info.getNickname());
        results.setPortraiturl(info.getPortraiturl());
        results.setNickname(info.getNickname());
        results.setNewsid(info.getNewsid());
        results.setThumbnailurl(info.getThumbnailurl());
        if (TextUtils.isEmpty(info.getLikecount())) {
            results.setLikecount("0");
        } else {
            results.setLikecount(info.getLikecount());
        }
        if (TextUtils.isEmpty(info.getNewsloc())) {
            results.setNewsloc("");
        } else {
            results.setNewsloc(info.getNewsloc());
        }

        Gson gson = new Gson();
        String jsonString = gson.toJson(results);
        // A datatype of "1" opens the photo viewer for a result with request code 3; any other
        // value, null included, opens the video player with no result expected.
        if ("1".equals(datatype)) {
            Intent intent = new Intent(getActivity(), PhotoPlayViewActivity.class);
            intent.putExtra("newsInfo", jsonString);
            intent.putExtra("postion", 1);
            startActivityForResult(intent, 3);
        } else {
            Intent intent = new Intent(getActivity(), VedioPlayActivity.class);
            intent.putExtra("newsInfo", jsonString);
            intent.putExtra("postion", 1);
            startActivity(intent);
        }
    }
}
