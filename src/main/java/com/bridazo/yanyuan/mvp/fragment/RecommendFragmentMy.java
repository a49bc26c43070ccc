/*
 * initData chooses between feed mode and liked mode and makes both presenters, and initListener
 * wires the grid and starts the first load through onRefresh. Each load goes through requestData,
 * which reads the stored login again and chooses one of four paths. Every answer arrives in
 * getNewsFirstPage, where the swipe layout's refreshing flag decides whether the list is replaced
 * or extended. lastPageSize, set by each successful answer, decides whether reaching the end of
 * the list asks for more.
 */
package com.bridazo.yanyuan.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.Gson;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.activity.LoginActivity;
import com.bridazo.yanyuan.mvp.activity.PhotoPlayViewActivity;
import com.bridazo.yanyuan.mvp.activity.VedioPlayActivity;
import com.bridazo.yanyuan.mvp.base.BaseFragment;
import com.bridazo.yanyuan.mvp.base.ListBaseAdapter;
import com.bridazo.yanyuan.mvp.base.SuperViewHolder;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.GetGoodButtonRecordPresenter;
import com.bridazo.yanyuan.mvp.presenter.GetNewsFirstPagePresenter;
import com.bridazo.yanyuan.mvp.view.GetNewsFirstPageView;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.util.ToolsUtil;

import java.util.List;

/**
 * The posts of the first page feed in a two-column grid, ten at a time: a pull starts again from
 * the first page, the end of the list loads the next one. Made by liked(), it shows instead the
 * posts that the logged-in user liked (首页点赞列表, one answer; nothing for a guest). A tap
 * opens the post (photo viewer or video player) for a logged-in user and the login screen for a
 * guest.
 */
public class RecommendFragmentMy extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GetNewsFirstPageView {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.list)
    LuRecyclerView mRecyclerView;

    /**
     * This number is never sent to the server; it is only compared with lastPageSize and passed to
     * refreshComplete.
     */
    private static final int REQUEST_COUNT = 10;
    private DataAdapter mDataAdapter;
    /**
     * Wraps mDataAdapter to add the loading footer; the rows themselves live in mDataAdapter.
     */
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    private static final String LIKED = "liked";
    private boolean liked;
    private GetNewsFirstPagePresenter getNewsFirstPagePresenter;
    private GetGoodButtonRecordPresenter getGoodButtonRecordPresenter;
    /**
     * access_code and userInfoEntity are read again on each requestData, so the tap handler sees
     * the login as it stood at the last request.
     */
    private String access_code;
    private UserInfoEntity userInfoEntity;
    /** Size of the last page received; a page shorter than REQUEST_COUNT is the last one. */
    private int lastPageSize;

    /** The page of the posts that the logged-in user liked. */
    public static RecommendFragmentMy liked() {
        RecommendFragmentMy fragment = new RecommendFragmentMy();
        Bundle args = new Bundle();
        args.putBoolean(LIKED, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_recommend2, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A fragment made with new RecommendFragmentMy(), with no arguments, is in feed mode.
        liked = getArguments() != null && getArguments().getBoolean(LIKED);
        getNewsFirstPagePresenter = new GetNewsFirstPagePresenter(this);
        // Both presenters are given this fragment as their view, and getNewsFirstPage is the only
        // answer method it offers.
        getGoodButtonRecordPresenter = new GetGoodButtonRecordPresenter(this);
    }

    @Override
    protected void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mDataAdapter = new DataAdapter(getActivity());
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mDataAdapter);
        // Two vertical columns; each cell's height is set in onBindItemHolder.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(mLuRecyclerViewAdapter);
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (TextUtils.isEmpty(access_code)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // The tap position is used directly as an index into the adapter's rows.
                FirstPageResults news = mDataAdapter.getDataList().get(position);
                // Datatype "1" is a photo post; the others are videos.
                Intent intent = new Intent(getActivity(), "1".equals(news.getDatatype()) ? PhotoPlayViewActivity.class : VedioPlayActivity.class);
                intent.putExtra("newsInfo", new Gson().toJson(news));
                intent.putExtra("postion", position);
                startActivity(intent);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // In liked mode there is never a second page. Otherwise, a last page of 7 (less
                // than 10) ends the list, while a page of 10 asks for more. lastPageSize starts at
                // 0, so an end reached before any answer also ends the list.
                if (liked || lastPageSize < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                } else {
                    // The number of rows already loaded is the starting row of the next page: 10
                    // rows ask from row 10, then 20.
                    requestData(mDataAdapter.getItemCount());
                }
            }
        });
        // The footer texts for the loading, no-more and network-error states, in that order.
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // The first load goes through onRefresh, so its answer replaces the list.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Turning the spinner on before the request marks the answer as a refresh in
        // getNewsFirstPage; a load from the end of the list leaves it off, so that answer is
        // appended.
        mSwipeRefreshLayout.setRefreshing(true);
        requestData(0);
    }

    /** Asks for the page that starts at row rownumber, as the stored user or as a guest. */
    private void requestData(int rownumber) {
        access_code = (String) SPUtils.get(getActivity(), "access_code", "");
        // Gson returns null for the empty default, so a missing user_info makes the request a
        // guest one.
        userInfoEntity = new Gson().fromJson((String) SPUtils.get(getActivity(), "user_info", ""), UserInfoEntity.class);
        boolean guest = TextUtils.isEmpty(access_code) || userInfoEntity == null;
        if (liked && guest) {
            // A guest gets no liked list: the spinner stops and the rows are cleared without any
            // request being made.
            mSwipeRefreshLayout.setRefreshing(false);
            mDataAdapter.clear();
        } else if (liked) {
            // The liked list comes in one answer, so rownumber is not used here.
            getGoodButtonRecordPresenter.getDataResults(userInfoEntity.getUserid(), access_code);
        } else if (guest) {
            // A guest asks with an empty user id and an empty access code.
            getNewsFirstPagePresenter.getDataResults(String.valueOf(rownumber), "", "");
        } else {
            getNewsFirstPagePresenter.getDataResults(String.valueOf(rownumber), userInfoEntity.getUserid(), access_code);
        }
    }

    @Override
    public void getNewsFirstPage(BaseBean<List<FirstPageResults>> results) {
        // A page asked for by a pull replaces the list; a page asked for by the end of the list is
        // added after it.
        boolean refresh = mSwipeRefreshLayout.isRefreshing();
        // The refreshing flag is read before it is turned off, since turning it off first would
        // make every answer look like an append.
        mSwipeRefreshLayout.setRefreshing(false);
        // Only success "1" with a non-null result changes the rows; any other answer keeps them
        // and shows errmsg.
        if ("1".equals(results.getSuccess()) && results.getResult() != null) {
            if (refresh) {
                mDataAdapter.clear();
            }
            // A page of 4 sets lastPageSize to 4, so the next end of the list shows no more.
            lastPageSize = results.getResult().size();
            mDataAdapter.addAll(results.getResult());
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            // Rows are added through the inner adapter, so the wrapper is told the data changed.
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            // lastPageSize is left as it was, so after a failed page the end of the list can ask
            // for it again.
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            showToast(results.getErrmsg());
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
        // A network failure stops both the spinner and the footer but keeps the rows, so a pull or
        // a scroll can try again.
        mSwipeRefreshLayout.setRefreshing(false);
        mRecyclerView.refreshComplete(REQUEST_COUNT);
    }

    private class DataAdapter extends ListBaseAdapter<FirstPageResults> {

        DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fragment_recommend;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            FirstPageResults news = mDataList.get(position);
            FrameLayout fl = holder.getView(R.id.fl);
            ImageView iv_thumb = holder.getView(R.id.iv_thumb);
            ImageView iv_video = holder.getView(R.id.iv_video);
            TextView tv_nickname = holder.getView(R.id.tv_nickname);
            TextView tv_attention_count = holder.getView(R.id.tv_attention_count);
            // Half the screen wide (a column), as high as the post's thumb rate makes it.
            float thumbrate = TextUtils.isEmpty(news.getThumbrate()) ? 1f : Float.parseFloat(news.getThumbrate());
            fl.getLayoutParams().height = (int) (ToolsUtil.getAndroiodScreenPropertyPxWidth(getActivity()) / 2 * thumbrate);
            // Only posts with datatype "1" (photos) hide the video mark.
            iv_video.setVisibility("1".equals(news.getDatatype()) ? View.GONE : View.VISIBLE);
            tv_nickname.setText(news.getNickname());
            tv_attention_count.setText(news.getPlaycount() + "人查看");
            // centerCrop fills the cell sized above, whatever shape the thumbnail has.
            RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getActivity()).load(news.getThumbnailurl()).apply(options).into(iv_thumb);
        }
    }
}
