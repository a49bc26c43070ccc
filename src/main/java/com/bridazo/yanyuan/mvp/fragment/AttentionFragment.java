/*
 * Shows a list of InterestPageEntity items as a two-column staggered grid, with swipe-to-refresh
 * and paged load-more, fetching each page through GetInterestPagePresenter. The presenter reports
 * back through this fragment's GetInterestPageView methods. initData creates the presenter, and
 * initListener builds the list and then calls onRefresh for the first page. Each request sends the
 * number of items already loaded as its paging offset. getInterestPage clears the adapter only
 * while the swipe spinner is active, so the same callback serves both refresh and load-more.
 * Tapping a tile opens a photo or video player, or the login screen when the last request found no
 * access code.
 */
package com.bridazo.yanyuan.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.ItemDecoration.LuDividerDecoration;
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
import com.bridazo.yanyuan.mvp.entity.InterestPageEntity;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.GetInterestPagePresenter;
import com.bridazo.yanyuan.mvp.view.GetInterestPageView;
import com.bridazo.yanyuan.util.AppUtil;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.util.ToolsUtil;
import com.bridazo.yanyuan.widget.GridItemDecoration;

import java.util.List;

public class AttentionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GetInterestPageView {
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.list)
    LuRecyclerView mRecyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Page size: the load-more listener treats a response with fewer items than this as the last
     * page, and refreshComplete is passed this value.
     */
    private static final int REQUEST_COUNT = 10;
    private DataAdapter mDataAdapter = null;
    /**
     * Paging offset sent with each request. It is static, so every instance of this class shares
     * one value. It is reset to 0 on refresh and set to the adapter's item count after each
     * successful response.
     */
    private static int mCurrentCounter = 0;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    /**
     * Size of the most recent successful page, also static; the load-more listener compares it
     * with REQUEST_COUNT.
     */
    private static int COUNTER = 0;
    private GetInterestPagePresenter getInterestPagePresenter;
    /**
     * Reread from preferences on every request; the item click handler uses it to choose between
     * opening content and sending the user to log in.
     */
    private String access_code;
    private UserInfoEntity userInfoEntity;


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter gets this fragment as its view, so results come back through
        // getInterestPage, showProgress and showLoadFailMsg.
        getInterestPagePresenter = new GetInterestPagePresenter(AttentionFragment.this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_recommend2, container, false);
    }


    @Override
    protected void initListener() {
        // Start with the list visible and the empty-state view hidden; requestData and
        // getInterestPage swap them when there is nothing to show.
        ll_no_data.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        // The list must be set up before onRefresh, because the response handler fills
        // mDataAdapter and notifies the wrapper adapter created there.
        initRecylerView();
        onRefresh();

    }

    private void initRecylerView() {

        if (mSwipeRefreshLayout != null) {
            // Moves the refresh spinner's resting position to 48dp below the top, converted to
            // pixels for the current screen density.
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, AppUtil.dip2px(getActivity(), 48));
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
        mDataAdapter = new AttentionFragment.DataAdapter(getActivity());
        // Two columns scrolling vertically; onBindItemHolder sets each tile's height.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Wraps the data adapter for the list with its load-more footer; click positions reported
        // by this wrapper are used directly as indexes into mDataAdapter's list.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLuRecyclerViewAdapter);
        final LuDividerDecoration divider = new LuDividerDecoration.Builder(getActivity(), mLuRecyclerViewAdapter)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.bg_page)
                .build();
        mRecyclerView.setHasFixedSize(true);
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                showToast("onItemClick" + postion);
            }
        });

        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int i) {
                Log.i("==index", i + "");
                // access_code holds the value read by the last requestData call; when it is empty,
                // LoginActivity opens instead of the content.
                if (!TextUtils.isEmpty(access_code)) {
                    InterestPageEntity mInterestPageEntity = mDataAdapter.getDataList().get(i);
                    String type = mInterestPageEntity.getDatatype();
                    // The whole item goes to the player as JSON under "newsInfo", with its list
                    // position under the key "postion", spelled as shown.
                    String newsInfo = new Gson().toJson(mInterestPageEntity);
                    // A datatype of "1" marks a photo, which opens PhotoPlayViewActivity for a
                    // result with request code 3. Any other value, including null, opens the video
                    // player without expecting a result.
                    if ("1".equals(type)) {
                        Intent intent = new Intent(getActivity(), PhotoPlayViewActivity.class);
                        intent.putExtra("newsInfo", newsInfo);
                        intent.putExtra("postion", i);
                        startActivityForResult(intent, 3);
                    } else {
                        Intent intent = new Intent(getActivity(), VedioPlayActivity.class);
                        intent.putExtra("newsInfo", newsInfo);
                        intent.putExtra("postion", i);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.activity_open, 0);
                }
            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A last page shorter than REQUEST_COUNT means there are no more items. For
                // example, a page of 7 shows the no-more footer, while a full page of 10 triggers
                // another request at offset mCurrentCounter.
                if (COUNTER < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                } else {
                    requestData();
                }
            }
        });

        int spacingInPixels = getResources().getColor(R.color.bg_page);
        mRecyclerView.addItemDecoration(new GridItemDecoration(getActivity(), 1, spacingInPixels) {
            // 返回需要偏移的item位置
            @Override
            public boolean[] getItemSidesIsHaveOffsets(int position) {
                // 通过取余，判断位于每行的哪一列
                boolean[] array = {false, false, false, false};
                // With two columns, position % 2 gives the column: even positions set flags 2 and
                // 3, and odd positions set flags 0 and 3.
                switch (position % 2) {
                    case 0:
                        // 位于每行的首部
                        array[2] = true;
                        array[3] = true;
                        break;
                    case 1:
                        array[0] = true;
                        array[3] = true;
                        break;
                }
                return array;
            }
        });

        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        // Footer texts, in order, for loading, for everything loaded, and for a network failure
        // the user can tap to retry.
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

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
        // On failure the empty-state view replaces the list and the swipe spinner is stopped, so a
        // later refresh can start.
        hideLoadingDialog();
        ll_no_data.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setVisibility(View.GONE);
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    private class DataAdapter extends ListBaseAdapter<InterestPageEntity> {
        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fragment_recommend;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            InterestPageEntity homeInfo = mDataList.get(position);

            int width = ToolsUtil.getAndroiodScreenPropertyPxWidth(getActivity());
            FrameLayout fl = holder.getView(R.id.fl);
            ImageView iv_thumb = holder.getView(R.id.iv_thumb);
            ImageView iv_video = holder.getView(R.id.iv_video);
            TextView tv_nickname = holder.getView(R.id.tv_nickname);
            TextView tv_attention_count = holder.getView(R.id.tv_attention_count);

            float thumbrate = Float.parseFloat(homeInfo.getThumbrate());
            // Each tile's frame is three quarters of the screen width tall, whatever the image.
            // For example, a screen 1080 px wide gives 810 px frames, which centerCrop below
            // fills.
            int fl_height = width * 3 / 4;
            fl.getLayoutParams().height = fl_height;
            String thumbnailurl = homeInfo.getThumbnailurl();
            String nickname = homeInfo.getNickname();
            String playcount = homeInfo.getPlaycount();
            // datatype 1 为照片，照片不显示视频标识
            if ("1".equals(homeInfo.getDatatype())) {
                iv_video.setVisibility(View.GONE);
            } else {
                iv_video.setVisibility(View.VISIBLE);

            }
            tv_nickname.setText(nickname);
            tv_attention_count.setText(playcount + "人查看");
            // DiskCacheStrategy.ALL keeps both the downloaded image and the cropped result in
            // Glide's disk cache, so rebinding a recycled tile avoids another download.
            RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getActivity()).load(thumbnailurl).apply(options).into(iv_thumb);

        }

    }

    private void addItems(List<InterestPageEntity> newItems) {
        mDataAdapter.addAll(newItems);
        // Running count of loaded items; getInterestPage overwrites it with the adapter's list
        // size straight afterwards.
        mCurrentCounter += newItems.size();

    }

    @Override
    public void onRefresh() {
        // Offset 0 asks for the first page again; the old items stay on screen until the response
        // arrives and getInterestPage clears them.
        mCurrentCounter = 0;
        // getInterestPage checks the active swipe spinner to tell a refresh from a load-more, so
        // it must be set before requestData.
        mSwipeRefreshLayout.setRefreshing(true);
        mRecyclerView.setRefreshing(true);
        requestData();
    }

    private void requestData() {

        Gson gson = new Gson();
        // Both stored values are read fresh on each call, so preference changes made since the
        // last request are picked up.
        String userjson = (String) SPUtils.get(getActivity(), "user_info", "");
        access_code = (String) SPUtils.get(getActivity(), "access_code", "");
        userInfoEntity = gson.fromJson(userjson, UserInfoEntity.class);

        // Without an access code or parsed user info, the presenter is not called and the
        // empty-state view replaces the list.
        if (TextUtils.isEmpty(access_code) || userInfoEntity == null) {
            ll_no_data.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        } else {
            // The offset is sent as a string, for example "20" after two full pages.
            getInterestPagePresenter.getDataResults(userInfoEntity.getUserid(), access_code, String.valueOf(mCurrentCounter));
        }


    }


    @Override
    public void getInterestPage(BaseBean<List<InterestPageEntity>> baseBean) {
        if ("1".equals(baseBean.getSuccess())) {
            // The adapter is cleared only during a swipe refresh; on load-more the new page is
            // appended to the existing items.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mDataAdapter.clear();
            }
            //最后一次加载10的倍数，才显示加载更多
            COUNTER = baseBean.getResult().size();
            addItems(baseBean.getResult());
            if(mSwipeRefreshLayout.isRefreshing()){
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // The adapter's list size becomes the next offset: a refresh returning 10 items makes
            // it 10, and a following load-more of 10 makes it 20.
            mCurrentCounter = mDataAdapter.getDataList().size();
            // Ends the list's loading state, passing the page size along.
            mRecyclerView.refreshComplete(REQUEST_COUNT);

            mLuRecyclerViewAdapter.notifyDataSetChanged();
            // If a refresh returns no items, the adapter is left empty and the empty-state view
            // takes the list's place.
            if (mCurrentCounter > 0) {
                ll_no_data.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            } else {
                ll_no_data.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
            }

        } else {
            // When the success field is not "1", the empty-state view is shown along with the
            // server's error message.
            ll_no_data.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
            showToast(baseBean.getErrmsg());
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes the hosting activity. Returning true marks every menu item as handled, not
        // only home.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }
        return true;
    }


    @Override
    protected void loadData() {

    }
}
