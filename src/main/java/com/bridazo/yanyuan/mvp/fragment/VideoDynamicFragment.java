/*
 * Shows the signed-in user's video records as a two-column, pull-to-refresh, load-more list, and
 * opens a player or the login screen when an item is tapped. The user info JSON and access code
 * are read from SPUtils storage once, in onCreateView, and every request goes through the
 * presenter, which answers through selectNewsVedioRecordInPersonalSpace. Refresh, the first load
 * and a return from another activity replace the list. Load more appends to it. The isClearList
 * flag, set just before each request, tells the shared callback which of the two to do.
 */
package com.bridazo.yanyuan.mvp.fragment;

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
import com.bridazo.yanyuan.mvp.activity.VedioPlayActivity;
import com.bridazo.yanyuan.mvp.adapter.VideoDynamicAdapter;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;
import com.bridazo.yanyuan.mvp.entity.RecordInPersonalSpaceEntity;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.SelectNewsVedioRecordInPersonalSpacePresenter;
import com.bridazo.yanyuan.mvp.view.SelectNewsVedioRecordInPersonalSpaceView;
import com.bridazo.yanyuan.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *   视频动态 页面  =======视频列表页面
 */
public class VideoDynamicFragment extends HeaderViewPagerFragment implements SelectNewsVedioRecordInPersonalSpaceView {

    /**
     * Backing list handed to the adapter; each successful response is appended here, after a clear
     * when isClearList is true.
     */
    private List<RecordInPersonalSpaceEntity> dataList;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private SelectNewsVedioRecordInPersonalSpacePresenter selectNewsVedioRecordInPersonalSpacePresenter;
    private LRecyclerView mRecyclerView;
    private VideoDynamicAdapter mDataAdapter;
    public static VideoDynamicFragment newInstance(){
        return new VideoDynamicFragment();
    }

    /**
     * True for the first load, pull refresh and a return from an activity (replace the list); set
     * false only by load more (append).
     */
    private boolean isClearList = false;
    /**
     * Both counters belong to this instance.
     */
    private int  mCurrentCounter = 0;
    /**
     * Page size; a page shorter than this ends paging, and it is also what refreshComplete is
     * told.
     */
    private static final int REQUEST_COUNT = 10;
    private String access_code;
    private  UserInfoEntity userInfoEntity;
    /**
     * Size of the last page received, not the running total, which is kept in mCurrentCounter.
     */
    private int COUNTER=0;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picture_dynamic, container, false);
        selectNewsVedioRecordInPersonalSpacePresenter = new SelectNewsVedioRecordInPersonalSpacePresenter(this);
        isClearList = true;

        Gson  gson = new Gson();
        String userInfo = (String) SPUtils.get(getActivity(),"user_info","");
        // An empty access_code is what the item click handler treats as not logged in.
        access_code=(String) SPUtils.get(getActivity(),"access_code","");
        userInfoEntity = gson.fromJson(userInfo,UserInfoEntity.class);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        dataList = new ArrayList<>();
        mDataAdapter = new VideoDynamicAdapter(getActivity());
        mDataAdapter.setDataList(dataList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);

        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //添加分割线
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.line_color)
                .build();

        //设置布局管理器
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(divider);
        // Two vertical columns; the divider above is added before the layout manager.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // 设置可下拉刷新
        mRecyclerView.setPullRefreshEnabled(true);

        //设置下拉刷新监听
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isClearList = true;
                // Refresh always asks from "0", the same argument as the first load in this
                // method.
                selectNewsVedioRecordInPersonalSpacePresenter.getDataResults(access_code,userInfoEntity.getUserid(),"0");
            }
        });
        // 设置可加载更多
        mRecyclerView.setLoadMoreEnabled(true);

        //设置加载更多监听
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // The last page was short, so nothing more is requested; for example, a page of 4
                // gives COUNTER 4 < 10, and the footer shows its no-more hint.
                if (COUNTER < REQUEST_COUNT) {
                    // 加载更多,显示没有更多数据的布局
                    mRecyclerView.setNoMore(true);


                }else {
                    isClearList = false;
                  // Sends the number of items already held; after one full page of 10 it sends
                  // "10".
                  selectNewsVedioRecordInPersonalSpacePresenter.getDataResults(access_code,userInfoEntity.getUserid(),String.valueOf(mCurrentCounter));
                }
            }
        });

        //条目点击监听
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("==index",position+"");

            if (!TextUtils.isEmpty(access_code)) {
                //跳转到视频播放页面
                RecordInPersonalSpaceEntity  entity=mDataAdapter.getDataList().get(position);
                // The tapped record is rebuilt as a FirstPageResults with an empty location and a
                // like count of "0". Its portrait comes from the stored user info rather than from
                // the record.
                FirstPageResults results=new FirstPageResults();
                results.setNewsid(entity.getNewsid());
                results.setNickname(entity.getNickname());
                results.setThumbnailurl(entity.getThumbnailurl());
                results.setNewsloc("");
                results.setLikecount("0");
                results.setPortraiturl(userInfoEntity.getPortraiturl());
                results.setUserid(entity.getUserid());

                Gson gson = new Gson();
                String newsInfo = gson.toJson(results);

                Intent intent = new Intent(getActivity(), VedioPlayActivity.class);
                intent.putExtra("newsInfo", newsInfo);
                // Request code 4 makes onActivityResult reload the list from the start when the
                // player returns.
                startActivityForResult(intent,4);
            }else{
                // Without an access code the item is not played; the login screen opens with a
                // custom enter animation.
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_open, 0);
            }
            }


        });

        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        //设置底部加载颜色
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        //设置底部加载文字提示
        mRecyclerView.setFooterViewHint("拼命加载中","已经没有更多数据", "网络不给力啊，点击再试一次吧");
        //请求数据
        selectNewsVedioRecordInPersonalSpacePresenter.getDataResults(access_code,userInfoEntity.getUserid(),"0");
        return view;
    }
    /**
     * Sends the current mCurrentCounter, so callers that want a full reload set it to 0 first, as
     * onActivityResult does.
     */
    private void requestData() {
        selectNewsVedioRecordInPersonalSpacePresenter.getDataResults(access_code,userInfoEntity.getUserid(),String.valueOf(mCurrentCounter));
    }
    /**
     * The progress and failure callbacks do nothing; loading state shows only through the list's
     * header and footer.
     */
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
    public View getScrollableView() {
        return mRecyclerView;
    }

    @Override
    public void selectNewsVedioRecordInPersonalSpace(BaseBean<List<RecordInPersonalSpaceEntity>> bean) {
        // Only a success value of "1" touches the list; anything else goes to the branch below.
        if ("1".equals(bean.getSuccess())){
            // Trace: a refresh on 14 items clears them, then adds the new page. A load more keeps
            // them and appends.
            if (dataList!=null && dataList.size()>0 && isClearList) dataList.clear();
            dataList.addAll(bean.getResult());
            // Read by the next onLoadMore to decide whether to request again.
            COUNTER=bean.getResult().size();
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            mDataAdapter.setDataList(dataList);
            // The total held, used by the next load more; for example, 10 after the first page and
            // 14 after a page of 4.
            mCurrentCounter = mDataAdapter.getDataList().size();
            mDataAdapter.notifyDataSetChanged();
        } else {
            // On failure the list and both counters are left as they were; the header or footer
            // stops loading.
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            // Shows the server's error message as a short toast.
            Toast.makeText(getActivity(),bean.getErrmsg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 根据requestCode刷新数据
        if(requestCode ==3){
            Log.i("===recom","NUM3");
            // Codes 3 and 4 get the same reload whatever the resultCode: counter to 0, adapter
            // cleared, then replace mode, so the response refills the list from the start.
            mCurrentCounter = 0;
            mDataAdapter.clear();
            isClearList = true;
            requestData();
        }else if(requestCode ==4){
            Log.i("===recom","NUM4");
            mCurrentCounter = 0;
            isClearList = true;
            mDataAdapter.clear();
            requestData();
        }
    }
}
