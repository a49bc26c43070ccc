/*
 * Shows the stored user's own news records in a two-column staggered grid, with pull-to-refresh
 * and load-more, fetched page by page through SelectNewsRecordInPersonalSpacePresenter.
 * onCreateView reads the saved user_info JSON and access_code, builds the adapter chain and asks
 * for offset 0. The presenter answers through selectNewsRecordInPersonalSpace, which appends the
 * page to dataList or replaces it. isClearList is set just before each request and tells that
 * callback which of the two to do, while COUNTER and mCurrentCounter carry the paging state from
 * one call to the next. Tapping a row opens the photo viewer for a result, and a successful result
 * reloads from offset 0.
 */
package com.bridazo.yanyuan.mvp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.activity.LoginActivity;
import com.bridazo.yanyuan.mvp.activity.PhotoPlayViewActivity;
import com.bridazo.yanyuan.mvp.adapter.PictureDynamicAdapter;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;
import com.bridazo.yanyuan.mvp.entity.RecordInPersonalSpaceEntity;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.SelectNewsRecordInPersonalSpacePresenter;
import com.bridazo.yanyuan.mvp.view.SelectNewsRecordInPersonalSpaceView;
import com.bridazo.yanyuan.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class PcitureDynamicFragment extends HeaderViewPagerFragment implements SelectNewsRecordInPersonalSpaceView {
    private LRecyclerView mRecyclerView;

    // 数据类
    private List<RecordInPersonalSpaceEntity> dataList;
    /**
     * Full page size; onLoadMore treats any shorter last page as the end of the data.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * COUNTER and mCurrentCounter belong to this instance. COUNTER is the size of the last page
     * and mCurrentCounter is the total number of loaded rows, used as the next offset.
     */
    private int COUNTER;
    private int mCurrentCounter;

    // Adapter类
    private PictureDynamicAdapter mDataAdapter;
    private SelectNewsRecordInPersonalSpacePresenter selectNewsRecordInPersonalSpacePresenter;
    /**
     * Wraps mDataAdapter so LRecyclerView can add its refresh header and load-more footer; item
     * clicks are registered on this wrapper, not on mDataAdapter.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private UserInfoEntity userInfoEntity;
    private String access_code;
    /**
     * Set before each request: true makes the next successful response replace dataList, false
     * makes it append.
     */
    private boolean isClearList = false;

    public static PcitureDynamicFragment newInstance() {
        return new PcitureDynamicFragment();
    }

    /**
     * Builds the list UI and sends the first request. user_info must hold stored JSON, because
     * every request calls userInfoEntity.getUserid() and Gson gives null for an empty string.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picture_dynamic, container, false);
        selectNewsRecordInPersonalSpacePresenter = new SelectNewsRecordInPersonalSpacePresenter(this);
        Gson gson = new Gson();
        String user_info = (String) SPUtils.get(getActivity(), "user_info", "");
        access_code = (String) SPUtils.get(getActivity(), "access_code", "");
        userInfoEntity = gson.fromJson(user_info, UserInfoEntity.class);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        // init data
        dataList = new ArrayList<RecordInPersonalSpaceEntity>();
        mDataAdapter = new PictureDynamicAdapter(getActivity());
        // dataList starts empty; selectNewsRecordInPersonalSpace fills it and hands it to the
        // adapter again after each page.
        mDataAdapter.setDataList(dataList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.line_color)
                .build();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(divider);
        // 设置瀑布流布局类型
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // 设置下拉刷新是否可用
        mRecyclerView.setPullRefreshEnabled(true);
        // 下拉刷新
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh asks again from offset 0 and marks the answer to replace the current
                // rows rather than be appended.
                isClearList = true;
                selectNewsRecordInPersonalSpacePresenter.getDataResults(access_code, userInfoEntity.getUserid(), "0");
            }
        });
        mRecyclerView.setLoadMoreEnabled(true);
        // 上拉加载更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // COUNTER is the size of the last page, so a page of fewer than 10 rows, for
                // example 4, ends loading and the footer shows its no-more hint.
                if (COUNTER < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                } else {
                    isClearList = false;
                    // The next page starts at the number of rows already loaded, e.g. offset "20"
                    // after two full pages of 10.
                    selectNewsRecordInPersonalSpacePresenter.getDataResults(access_code, userInfoEntity.getUserid(), String.valueOf(mCurrentCounter));
                }
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经没有更多数据", "网络不给力啊，点击再试一次吧");
        // First page at offset 0; isClearList is still false here, which does no harm because
        // dataList is empty.
        selectNewsRecordInPersonalSpacePresenter.getDataResults(access_code, userInfoEntity.getUserid(), "0");
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 点击某条数据
        mLRecyclerViewAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {
                Log.i("==index", position + "");
                // Without a stored access_code the viewer is not opened and the login screen is
                // shown instead.
                if (!TextUtils.isEmpty(access_code)) {
                    RecordInPersonalSpaceEntity personSpaceNewsInfo = mDataAdapter.getDataList().get(position);
                    // The viewer reads a FirstPageResults JSON, so the row is copied into one;
                    // location and like count get fixed defaults, and the portrait comes from the
                    // stored user, not from the row.
                    FirstPageResults firstPageResult = new FirstPageResults();
                    firstPageResult.setNewsid(personSpaceNewsInfo.getNewsid());
                    firstPageResult.setNickname(personSpaceNewsInfo.getNickname());
                    firstPageResult.setThumbnailurl(personSpaceNewsInfo.getThumbnailurl());
                    firstPageResult.setNewsloc("");
                    firstPageResult.setLikecount("0");
                    firstPageResult.setPortraiturl(userInfoEntity.getPortraiturl());
                    firstPageResult.setUserid(personSpaceNewsInfo.getUserid());
                    Gson gson = new Gson();
                    String firstPageResultJson = gson.toJson(firstPageResult);
                    Intent intent = new Intent(getActivity(), PhotoPlayViewActivity.class);
                    intent.putExtra("newsInfo", firstPageResultJson);
                    // Request code 3 is the one onActivityResult answers by reloading from offset
                    // 0.
                    startActivityForResult(intent, 3);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.activity_open, 0);
                }
            }
        });
    }

    /**
     * Asks for the page starting at mCurrentCounter and keeps the current isClearList.
     */
    private void requestData() {
        selectNewsRecordInPersonalSpacePresenter.getDataResults(access_code, userInfoEntity.getUserid(), String.valueOf(mCurrentCounter));
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    /**
     * Presenter callback for each page. On success "1" it empties dataList only when isClearList
     * is set and rows exist, then appends the page and stores its size in COUNTER. It then ends
     * the header or footer animation and sets mCurrentCounter to the new total, e.g. 10 + 10 = 20.
     * Any other success value only shows errmsg in a Toast, and the rows and counters keep their
     * values.
     */
    @Override
    public void selectNewsRecordInPersonalSpace(BaseBean<List<RecordInPersonalSpaceEntity>> recordInPersonalSpaceResult) {
        if ("1".equals(recordInPersonalSpaceResult.getSuccess())) {
            if (dataList != null && dataList.size() > 0 && isClearList) {
                dataList.clear();
            }
            dataList.addAll(recordInPersonalSpaceResult.getResult());
            COUNTER = recordInPersonalSpaceResult.getResult().size();
            // Ends the pull-refresh or load-more state shown by LRecyclerView.
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            mDataAdapter.setDataList(dataList);
            mCurrentCounter = mDataAdapter.getDataList().size();
            mDataAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(getActivity(), recordInPersonalSpaceResult.getErrmsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * No progress view of its own; the LRecyclerView header and footer show loading.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg() {

    }

    @Override
    public void showProgress() {

    }

    /**
     * Codes 3 and 4 are handled alike: the offset and adapter rows are reset and offset 0 is
     * requested with isClearList set, so the answer replaces the list. Only code 3 is started from
     * this fragment; other codes and non-OK results change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                Log.i("===recom", "NUM3");
                mCurrentCounter = 0;
                mDataAdapter.clear();
                isClearList = true;
                selectNewsRecordInPersonalSpacePresenter.getDataResults(access_code, userInfoEntity.getUserid(), "0");
            } else if (requestCode == 4) {
                Log.i("===recom", "NUM4");
                mCurrentCounter = 0;
                isClearList = true;
                mDataAdapter.clear();
                selectNewsRecordInPersonalSpacePresenter.getDataResults(access_code, userInfoEntity.getUserid(), "0");
            }
        }
    }
}
