/*
 * Shows the signed-in user's favourites in a two-column staggered grid with pull-to-refresh and
 * load-more. The user id and access code come from stored preferences. Every fetch goes through
 * FavoRecordPresenter with a row offset, and the presenter answers through getFavoRecord or
 * showLoadFailMsg. rownumber and pageNum carry the paging state between the listeners and that
 * callback: refresh resets the offset, each result advances it, and a short page ends loading.
 * Tapping an item turns it into JSON and opens a photo or video screen, chosen by its datatype.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.adapter.CollectDataAdapter;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.FavoRecordPresenter;
import com.bridazo.yanyuan.mvp.view.FavoRecordView;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MineCollectRecodeActivity extends BaseActivity implements FavoRecordView{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private static int COUNTER = 0;
    /**
     * Page size: a result with fewer rows than this is taken as the last page, and this count is
     * also handed to refreshComplete.
     */
    private static final int REQUEST_COUNT = 10;
    private static int mCurrentCounter = 0;

    @BindView(R.id.list)
    LRecyclerView mRecyclerView;
    private CollectDataAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLuRecyclerViewAdapter;

    private List<FirstPageResults> dataList;
    private FavoRecordPresenter favoRecordPresenter;
    private UserInfoEntity userInfoEntity;
    private String userid;
    private String access_code;

    /**
     * Row offset sent as a string with each request. It is reset to 0 on refresh and advanced by
     * each page's size, so after two full pages it is 20.
     */
    private int rownumber = 0;
    /**
     * Size of the latest page. It stays 0 until the first result arrives, so load-more stops at
     * once if it fires before then.
     */
    private int pageNum =0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_buy_recode);
    }

    @Override
    protected void findViewById() {
        tvTitle.setText("我的收藏");
        Gson gson = new Gson();
        dataList = new ArrayList<>();
        favoRecordPresenter = new FavoRecordPresenter(this);
        String info = (String) SPUtils.get(this, "user_info", "");
        access_code = (String) SPUtils.get(this, "access_code", "");
        userInfoEntity = gson.fromJson(info, UserInfoEntity.class);
        // Gson yields null for an empty stored string, so with no saved user the request goes out
        // with an empty user id.
        userid = userInfoEntity == null ? "" : userInfoEntity.getUserid();
        // The list and adapter are set up before the first fetch, because getFavoRecord writes
        // into mDataAdapter and mRecyclerView.
        initLRecyclerView();
        favoRecordPresenter.getDataResult(userid, access_code, rownumber+"");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MineCollectRecodeActivity.this.finish();
            }
        });

    }

    public void initLRecyclerView(){
            mDataAdapter = new CollectDataAdapter(this);
            // 设置布局管理器
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

            mLuRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            mRecyclerView.setAdapter(mLuRecyclerViewAdapter);
            // The adapter gets this same list instance, which getFavoRecord later clears and fills
            // in place.
            mDataAdapter.setDataList(dataList);

            // 设置固定大小
            mRecyclerView.setHasFixedSize(true);

            int color = getResources().getColor(R.color.bg_page);

            // 分割线
            mRecyclerView.addItemDecoration(new GridItemDecoration(this, 2, color) {
                @Override
                public boolean[] getItemSidesIsHaveOffsets(int childLayoutPosition) {
                    // Four flags per item are chosen by position parity. Even positions set flags
                    // 2 and 3, odd positions set flags 0 and 3, and flag 1 stays false for both.
                    // What each flag means is decided by GridItemDecoration.
                    boolean[] offsets = new boolean[4];
                    switch (childLayoutPosition % 2) {
                        case 0:
                            offsets[0] = false;
                            offsets[1] = false;
                            offsets[2] = true;
                            offsets[3] = true;
                            break;
                        case 1:
                            offsets[0] = true;
                            offsets[1] = false;
                            offsets[2] = false;
                            offsets[3] = true;
                            break;
                        default:
                            break;
                    }
                    return offsets;
                }
            });

            // 设置下拉刷新开启
            mRecyclerView.setPullRefreshEnabled(true);
            // 设置上拉加载开启
            mRecyclerView.setLoadMoreEnabled(true);

            // 下拉刷新
            mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Offset 0 makes getFavoRecord clear the list before adding the new first
                    // page.
                    rownumber = 0;
                    favoRecordPresenter.getDataResult(userid, access_code, rownumber+"");
                }
            });
            // 上拉加载
            mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // pageNum below the page size means the last page came back short, for example
                    // 7 rows. In that case no request is made and the footer shows no more data.
                    if(pageNum < REQUEST_COUNT){
                        mRecyclerView.setNoMore(true);
                    }else {
                        // rownumber already sums every row received, so this asks for the rows
                        // after them.
                        favoRecordPresenter.getDataResult(userid, access_code, rownumber+"");
                    }
                }
            });

            // 设置头部加载颜色
            mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
            // 设置底部加载颜色
            mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.black_100 , android.R.color.white);
            // 设置底部加载文字提示
            mRecyclerView.setFooterViewHint("拼命加载中", "已经没有更多数据", "网络不给力啊，点击再试一次吧");


            mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent;
                    // position indexes the adapter's list, which is dataList.
                    FirstPageResults results = mDataAdapter.getDataList().get(position);
                    String type = results.getDatatype();
                    String info = new Gson().toJson(results);
                    // Datatype "1" opens PhotoPlayViewActivity and expects a result under request
                    // code 3. Any other value, null included, opens VedioPlayActivity without a
                    // result. Both screens get the item as JSON under "newsInfo" and its index
                    // under the key "postion".
                    if("1".equals(type)){
                        intent = new Intent(MineCollectRecodeActivity.this, PhotoPlayViewActivity.class);
                        intent.putExtra("newsInfo",info);
                        intent.putExtra("postion",position);
                        startActivityForResult(intent,3);
                    }else {
                        intent = new Intent(MineCollectRecodeActivity.this, VedioPlayActivity.class);
                        intent.putExtra("newsInfo",info);
                        intent.putExtra("postion",position);
                        startActivity(intent);
                    }
                }
            });
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic() {

    }


    @Override
    protected Context getActivityContext() {
        return null;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg() {
        // Ends the refresh or load-more animation so the list does not stay in its loading state.
        mRecyclerView.refreshComplete(REQUEST_COUNT);
    }

    @Override
    public void getFavoRecord(BaseBean<List<FirstPageResults>> baseBean) {
        // Success is the string "1"; anything else ends loading and shows the server's message.
        if ("1".equals(baseBean.getSuccess())) {
            // Offset 0 means this answers the initial fetch or a refresh, so the old rows are
            // dropped first.
            if (rownumber == 0) {
                dataList.clear();
            }
            // A page of fewer than 10 rows marks the list as finished; a full page leaves
            // load-more open.
            mRecyclerView.setNoMore(baseBean.getResult().size() < REQUEST_COUNT);
            dataList.addAll(baseBean.getResult());
            pageNum = baseBean.getResult().size();
            // Say rownumber is 10 and a page of 4 rows arrives: the offset becomes 14, but pageNum
            // 4 stops the next load-more before it sends anything.
            rownumber += pageNum;
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            mDataAdapter.setDataList(dataList);
            mDataAdapter.notifyDataSetChanged();
        } else {
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            showToast(baseBean.getErrmsg());
        }
    }
}
