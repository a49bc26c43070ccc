/*
 * Shows the same two-column grid of InterestPageEntity items as AttentionFragment, but uses
 * LRecyclerView's own pull-to-refresh and load-more instead of a SwipeRefreshLayout. initData
 * creates the presenter, initListener builds the list, and initRecylerView ends by calling
 * onRefresh for the first page. Each request carries the number of items already loaded as its
 * offset, and results arrive through getInterestPage. The pull-to-refresh listener empties the
 * adapter before requesting, so every response is simply appended. Tapping a tile opens a photo or
 * video player, or LoginActivity when the last request found no access code.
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
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnItemLongClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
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
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.util.ToolsUtil;
import com.bridazo.yanyuan.widget.GridItemDecoration;

import java.util.List;

public class AttentionFragmentNew extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GetInterestPageView {
    @BindView(R.id.recommend_list)
    LRecyclerView mRecyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Page size: a page shorter than this ends paging, and refreshComplete is passed this value.
     */
    private static final int REQUEST_COUNT = 10;
    private DataAdapter mDataAdapter = null;
    /**
     * Offset sent with each request. It is static, so every instance of this class shares one
     * value.
     */
    private static int mCurrentCounter = 0;
    private LRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    /**
     * Size of the latest successful page, also static and shared; the load-more listener compares
     * it with REQUEST_COUNT.
     */
    private static int COUNTER = 0;
    private GetInterestPagePresenter getInterestPagePresenter;
    /**
     * Set on each requestData call; the click handler checks it to choose between opening content
     * and LoginActivity.
     */
    private String access_code;
    private UserInfoEntity userInfoEntity;


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter reports back through this fragment's GetInterestPageView methods.
        getInterestPagePresenter = new GetInterestPagePresenter(AttentionFragmentNew.this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_recommend, container, false);
    }


    @Override
    protected void initListener() {
        // initListener is the only place that hides the empty-state view; requestData and
        // showLoadFailMsg show it.
        ll_no_data.setVisibility(View.GONE);
        initRecylerView();

    }

    private void initRecylerView() {

        mDataAdapter = new AttentionFragmentNew.DataAdapter(getActivity());
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Wraps the data adapter; the click positions it reports are used directly as indexes into
        // mDataAdapter's list.
        mLuRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLuRecyclerViewAdapter);
        mRecyclerView.setHasFixedSize(true);
        // The list handles pull-to-refresh itself and calls the OnRefreshListener set below.
        mRecyclerView.setPullRefreshEnabled(true);

        int spacingInPixels = getResources().getColor(R.color.bg_page);
        mRecyclerView.addItemDecoration(new GridItemDecoration(getActivity(), 1, spacingInPixels) {
            // 返回需要偏移的item位置
            @Override
            public boolean[] getItemSidesIsHaveOffsets(int position) {
                // 通过取余，判断位于每行的哪一列
                boolean[] array = {false, false, false, false};
                // position % 2 picks the column: even positions set flags 0 and 3, and odd
                // positions set flags 2 and 3, the opposite sides from AttentionFragment.
                switch (position % 2) {
                    case 0:
                        // 位于每行的首部
                        array[0] = true;
                        array[3] = true;
                        break;
                    case 1:
                        array[2] = true;
                        array[3] = true;
                        break;
                }
                return array;
            }
        });

        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int i) {
                Log.i("==index", i + "");
                // An empty access code from the last request opens LoginActivity instead of the
                // content.
                if (!TextUtils.isEmpty(access_code)) {
                    InterestPageEntity mInterestPageEntity = mDataAdapter.getDataList().get(i);
                    String type = mInterestPageEntity.getDatatype();
                    String newsInfo = new Gson().toJson(mInterestPageEntity);
                    // A datatype of "1" opens PhotoPlayViewActivity for a result with request code
                    // 3. Any other value opens the video player, with the item as JSON under
                    // "newsInfo" and its position under "postion".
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

        mLuRecyclerViewAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, int position) {
            }
        });


        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                // A short last page stops paging. For example, a page of 6 shows the no-more
                // footer, while a full page of 10 requests again at offset mCurrentCounter.
                if (COUNTER < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                } else {
                    requestData();
                }
            }
        });

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the offset and empties the adapter before requesting, so getInterestPage
                // can always append without knowing whether the page came from a refresh.
                mCurrentCounter = 0;
                isRefresh = true;
                mDataAdapter.clear();
                requestData();
            }
        });

        mRecyclerView.setLoadMoreEnabled(true);

        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // Loads the first page directly. This path does not clear the adapter, which was just
        // created and is still empty.
        onRefresh();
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
        ll_no_data.setVisibility(View.VISIBLE);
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

            int width = ToolsUtil.getAndroiodScreenProperty(getActivity());
            FrameLayout fl = holder.getView(R.id.fl);
            ImageView iv_thumb = holder.getView(R.id.iv_thumb);
            ImageView iv_video = holder.getView(R.id.iv_video);
            TextView tv_nickname = holder.getView(R.id.tv_nickname);
            TextView tv_attention_count = holder.getView(R.id.tv_attention_count);

            float thumbrate = Float.parseFloat(homeInfo.getThumbrate());
            // Tile frames are three quarters of the measured width tall; a width of 1080 px, for
            // example, gives 810 px.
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
            // DiskCacheStrategy.ALL caches both the downloaded image and the cropped result, so
            // rebinding a recycled tile avoids another download.
            RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(getActivity()).load(thumbnailurl).apply(options).into(iv_thumb);

        }

    }

    private void addItems(List<InterestPageEntity> newItems) {
        mDataAdapter.addAll(newItems);
        // getInterestPage overwrites this running total with the adapter's list size right after
        // the call.
        mCurrentCounter += newItems.size();
    }

    @Override
    public void onRefresh() {
        // Called from initRecylerView for the first page; pull-to-refresh goes through the list's
        // own listener instead.
        mCurrentCounter = 0;
        requestData();
    }

    private void requestData() {

        Gson gson = new Gson();
        String userjson = (String) SPUtils.get(getActivity(), "user_info", "");
        access_code = (String) SPUtils.get(getActivity(), "access_code", "");
        userInfoEntity = gson.fromJson(userjson, UserInfoEntity.class);

        // Without an access code or parsed user info, no request is made and the empty-state view
        // is shown.
        if (TextUtils.isEmpty(access_code) || userInfoEntity == null) {
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            // The offset is sent as a string, for example "10" after one full page.
            getInterestPagePresenter.getDataResults(userInfoEntity.getUserid(), access_code, String.valueOf(mCurrentCounter));
        }


    }

    private boolean isRefresh = false;

    @Override
    public void getInterestPage(BaseBean<List<InterestPageEntity>> baseBean) {
        if ("1".equals(baseBean.getSuccess())) {
            //最后一次加载10的倍数，才显示加载更多
            COUNTER = baseBean.getResult().size();
            addItems(baseBean.getResult());
            // The adapter's list size becomes the next offset: 10 after the first full page, 20
            // after the second.
            mCurrentCounter = mDataAdapter.getDataList().size();
            mRecyclerView.refreshComplete(REQUEST_COUNT);

            mLuRecyclerViewAdapter.notifyDataSetChanged();

        } else {
            // Ends the list's refresh or loading state on failure as well, then shows the server's
            // error message.
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            showToast(baseBean.getErrmsg());
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes the hosting activity; returning true marks every menu item as handled.
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }
        return true;
    }


    @Override
    protected void loadData() {

    }
}
