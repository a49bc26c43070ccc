/*
 * Shows a feed of first-page results in a two-column staggered grid with pull-to-refresh. initData
 * creates the presenter with this fragment as its view. initListener styles the refresh layout,
 * builds the shared mdata list and its adapter, and then calls onRefresh for the first load.
 * onRefresh resets the offset, turns the spinner on and asks the presenter for data, signing the
 * request with the user id and access code that onResume reads from shared preferences. The
 * presenter answers through getNewsFirstPage or showLoadFailMsg, and the spinner state decides
 * whether an answer replaces the list or extends it.
 */
package com.bridazo.yanyuan.mvp.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.Gson;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.BaseFragment;
import com.bridazo.yanyuan.mvp.base.ListBaseAdapter;
import com.bridazo.yanyuan.mvp.base.SuperViewHolder;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.GetNewsFirstPagePresenter;
import com.bridazo.yanyuan.mvp.view.GetNewsFirstPageView;
import com.bridazo.yanyuan.util.AppUtil;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.util.ToolsUtil;
import com.bridazo.yanyuan.widget.MyCustomAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecommendNewFragment extends BaseFragment implements
        GetNewsFirstPageView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.type_item_swipfreshlayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.type_item_recyclerview)
    RecyclerView type_item_recyclerview;

    private static final int REQUEST_COUNT = 10;
    /**
     * Static, so both counters are shared by every instance of this fragment, not kept per screen.
     */
    private static int COUNTER;
    private static int mCurrentCounter = 0;
    private DataAdapter mDataAdapter = null;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    MyCustomAdapter myCustomAdapter;

    private GetNewsFirstPagePresenter getNewsFirstPagePresenter;

    private UserInfoEntity userInfoEntity;
    private String access_code;
    private List<FirstPageResults> mdata;

    @Override
    public void onResume() {
        super.onResume();
        Gson gson = new Gson();
        // Missing keys fall back to "", and Gson turns an empty json string into null, so
        // userInfoEntity stays null until user info has been saved.
        String json = (String) SPUtils.get(getActivity(), "user_info", "");
        access_code = (String) SPUtils.get(getActivity(), "access_code", "");
        userInfoEntity = gson.fromJson(json, UserInfoEntity.class);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getNewsFirstPagePresenter = new GetNewsFirstPagePresenter(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_recommend_new, container, false);
    }

    @Override
    protected void initListener() {
        if (mSwipeRefreshLayout != null) {
            // Places the spinner's resting position 48dp below the top, converted to pixels for
            // this screen.
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(getActivity(), 48));
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                    android.R.color.holo_orange_light, android.R.color.holo_green_light);
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
        mdata = new ArrayList<>();
        initRecyView();
        // Starts the first load at once, and because onRefresh switches the spinner on,
        // getNewsFirstPage treats this first answer as a refresh too.
        onRefresh();
    }

    @Override
    protected void loadData() {

    }

    private void initRecyView() {
        type_item_recyclerview.setLayoutManager(new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL));
        // The 8 goes straight into item offsets, so it is raw pixels, not dp.
        SpaceItemDecoration decoration = new SpaceItemDecoration(8);
        // The adapter is built over mdata itself, so mdata must exist before this call.
        myCustomAdapter = new MyCustomAdapter(getActivity(), mdata);
        type_item_recyclerview.setAdapter(myCustomAdapter);
        type_item_recyclerview.addItemDecoration(decoration);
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
        // A failed load stops both the dialog and the spinner but leaves the shown items as they
        // were.
        hideLoadingDialog();
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getNewsFirstPage(BaseBean<List<FirstPageResults>> results) {
        // The server reports success as the string "1", and any other value, null included, takes
        // the error branch.
        if ("1".equals(results.getSuccess())) {
            List<FirstPageResults> list = results.getResult();
            // A pull-to-refresh replaces the list rather than appending to it, and its spinner
            // stops with the answer.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mdata.clear();
                mSwipeRefreshLayout.setRefreshing(false);
            }
            mdata.addAll(list);
            // Passes the whole accumulated mdata, not just the page that arrived.
            myCustomAdapter.add(mdata);
        } else {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            showToast(results.getErrmsg());
        }
    }

    private void addItems(List<FirstPageResults> list) {
        mDataAdapter.addAll(list);
        mCurrentCounter += list.size();
    }

    @Override
    public void onRefresh() {
        // Offset back to 0, which requestData sends as the string "0", so a refresh always asks
        // for the start of the feed.
        mCurrentCounter = 0;
        mSwipeRefreshLayout.setRefreshing(true);
        requestData();
    }

    private void requestData() {
        // TextUtils.isEmpty also covers null, so before onResume has read an access code the
        // request goes out with an empty user id and code.
        if (TextUtils.isEmpty(access_code))
            getNewsFirstPagePresenter.getDataResults(String.valueOf(mCurrentCounter), "", "");
        else
            getNewsFirstPagePresenter.getDataResults(String.valueOf(mCurrentCounter), userInfoEntity.getUserid(), access_code);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the host activity, and true is returned for every item, so each one counts
        // as handled here.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }
        return true;
    }

    /**
     * Binds one result per cell: the frame's height scales with the item's thumb rate, the video
     * badge hides for data type "1", and the thumbnail loads through Glide.
     */
    private class DataAdapter extends ListBaseAdapter<FirstPageResults> {

        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fragment_recommend;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            FirstPageResults entity = mDataList.get(position);
            int screenProperty = ToolsUtil.getAndroiodScreenProperty(getActivity());
            FrameLayout fl = holder.getView(R.id.fl);
            ImageView ivThumb = holder.getView(R.id.iv_thumb);
            ImageView ivVideo = holder.getView(R.id.iv_video);
            TextView tvNickname = holder.getView(R.id.tv_nickname);
            TextView tvAttentionCount = holder.getView(R.id.tv_attention_count);

            // Float.parseFloat throws on a missing or non-numeric rate; for example, a screen
            // value of 540 and a rate of "1.5" give a frame height of 810.
            float thumbRate = Float.parseFloat(entity.getThumbrate());
            fl.getLayoutParams().height = (int) (screenProperty * thumbRate);

            String datatype = entity.getDatatype();
            String thumbUrl = entity.getThumbnailurl();
            String nickName = entity.getNickname();
            String playcount = entity.getPlaycount();
            if ("1".equals(datatype))
                ivVideo.setVisibility(View.GONE);
            else
                ivVideo.setVisibility(View.VISIBLE);

            tvNickname.setText(nickName);
            tvAttentionCount.setText(playcount + "人查看");
            // Crops to fill the view and caches both the source and the transformed image on disk,
            // while the thumbnail(0.1f) step shows a tenth-size copy until the full one loads.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getActivity())
                    .load(thumbUrl)
                    .apply(options)
                    .thumbnail(0.1f)
                    .into(ivThumb);
        }
    }

    /**
     * Spaces grid cells by the parity of their layout position.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {

            boolean[] isTop = new boolean[]{false, false, false, false};
            // For space 8, position 4 gets right 8 and bottom 8, and position 3 gets left 8 and
            // bottom 8; a NO_POSITION of -1 gives -1 % 2 = -1, so neither case sets any offset.
            switch (parent.getChildLayoutPosition(view) % 2) {
                case 0:
                    isTop[0] = true;
                    isTop[3] = true;
                    outRect.right = space;
                    outRect.bottom = space;
                    break;
                case 1:
                    isTop[2] = true;
                    isTop[3] = true;
                    outRect.left = space;
                    outRect.right = 0;
                    outRect.bottom = space;
                    break;
            }
        }
    }
}
