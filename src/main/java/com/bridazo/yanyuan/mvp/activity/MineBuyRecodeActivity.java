/*
 * Lists the signed-in user's bought items in a two-column grid with pull-to-refresh and load-more.
 * The user id and access code come from the "user_info" and "access_code" values saved at login.
 * Each request passes rownumber, the number of rows already loaded, as its offset. getBoughtRecord
 * appends each page and advances rownumber and pageNum, and the refresh and load-more listeners
 * read these to decide what to fetch. Tapping an item opens a photo or video viewer, passing the
 * item as JSON.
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
import com.bridazo.yanyuan.mvp.presenter.BoughtRecordPresenter;
import com.bridazo.yanyuan.mvp.view.BoughtRecordView;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MineBuyRecodeActivity extends BaseActivity implements BoughtRecordView {

    @BindView(R.id.list)
    LRecyclerView mRecyclerView = null;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    private CollectDataAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLuRecyclerViewAdapter = null;


    private BoughtRecordPresenter boughtRecordPresenter;

    private UserInfoEntity userInfoEntity;
    private String userid;
    private String access_code;

    /**
     * Every row loaded since the last first-page load; the whole list is handed to the adapter
     * after each page.
     */
    private List<FirstPageResults> dataList;

    private static int COUNTER;

    /**
     * Offset for the next request: the number of rows loaded so far, reset to 0 on refresh.
     */
    private int rownumber = 0;

    /**
     * Row count of the last successful page; a value below REQUEST_COUNT means the end was
     * reached.
     */
    private int pageNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through MineBuyRecodeActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_mine_buy_recode);
    }

    @Override
    protected void findViewById() {
        tvTitle.setText("我的购买");
        Gson gson = new Gson();
        dataList = new ArrayList<>();
        boughtRecordPresenter = new BoughtRecordPresenter(this);

        String user_info = (String) SPUtils.get(this, "user_info", "");
        access_code = (String) SPUtils.get(this, "access_code", "");
        // If no user_info is stored, the empty string parses to null; the request then goes out
        // without a user and the server's answer is shown.
        userInfoEntity = gson.fromJson(user_info, UserInfoEntity.class);
        userid = userInfoEntity == null ? "" : userInfoEntity.getUserid();

        initLRecyclerView();
        boughtRecordPresenter.getDataResult(userid, access_code, rownumber + "");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected Context getActivityContext() {
        return null;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg() {
        // Ends the pull or load animation after a failed request, so the list can be pulled again.
        mRecyclerView.refreshComplete(REQUEST_COUNT);
    }

    /**
     * Page size: a shorter page ends loading, and this value is also passed to refreshComplete.
     */
    private static final int REQUEST_COUNT = 10;
    private static int mCurrentCounter = 0;


    public void initLRecyclerView() {
        mDataAdapter = new CollectDataAdapter(this);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mLuRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLuRecyclerViewAdapter);
        mRecyclerView.setHasFixedSize(true);
        int color = getResources().getColor(R.color.bg_page);
        mRecyclerView.addItemDecoration(new GridItemDecoration(this, 2, color) {
            /**
             * @return boolean[] 各项是否有偏移量的标记，包括左上右下 4项
             */
            @Override
            public boolean[] getItemSidesIsHaveOffsets(int position) {
                boolean[] isHaveOffsets = new boolean[]{false, false, false, false};//需要偏移量的边框（默认都是：false）
                // position % 2 selects the column, and the array order is left, top, right,
                // bottom. For example, position 4 gets right and bottom offsets, while position 5
                // gets left and bottom.
                switch (position % 2) {//position 当前项index
                    case 0://左侧元素，只有底部 右边加上偏移量
                        isHaveOffsets[2] = true;
                        isHaveOffsets[3] = true;
                        break;
                    case 1://右侧元素，只有 左边底部 加上偏移量
                        isHaveOffsets[0] = true;
                        isHaveOffsets[3] = true;
                        break;
                }

                return isHaveOffsets;
            }
        });

        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadMoreEnabled(true);

        //设置下拉刷新
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at offset 0, so getBoughtRecord clears the list before adding
                // the new first page.
                rownumber = 0;
                boughtRecordPresenter.getDataResult(userid, access_code, rownumber + "");

            }

        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // More rows are fetched only when the last page was full. For example, pages of 10
                // and then 4 leave rownumber 14 and pageNum 4, so the next load-more just shows
                // that there is no more.
                if (pageNum < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                } else {
                    boughtRecordPresenter.getDataResult(userid, access_code, rownumber + "");
                }

            }
        });


        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经没有更多数据", "网络不给力啊，点击再试一次吧");

        //点击item
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Reads the row from the adapter's own list at the clicked position.
                FirstPageResults item = mDataAdapter.getDataList().get(position);
                String datatype = item.getDatatype();

                //转json对象
                Gson gson = new Gson();
                String newsInfo = gson.toJson(item);

                // A datatype of "1" opens PhotoPlayViewActivity with request code 3; any other
                // value, null included, opens VedioPlayActivity. Both receive the item as JSON
                // under "newsInfo" and the position under "postion".
                if ("1".equals(datatype)) {
                    Intent intent = new Intent(MineBuyRecodeActivity.this, PhotoPlayViewActivity.class);
                    intent.putExtra("newsInfo", newsInfo);
                    intent.putExtra("postion", position);
                    MineBuyRecodeActivity.this.startActivityForResult(intent, 3);
                } else {
                    Intent intent = new Intent(MineBuyRecodeActivity.this, VedioPlayActivity.class);
                    intent.putExtra("newsInfo", newsInfo);
                    intent.putExtra("postion", position);

                    MineBuyRecodeActivity.this.startActivity(intent);

                }


            }
        });


    }


    //加载视图
    @Override
    public void getBoughtRecord(BaseBean<List<FirstPageResults>> results) {
        if ("1".equals(results.getSuccess())) {

            // The list is cleared only for the first page (a first load or a refresh), so a
            // load-more appends its rows.
            if (rownumber == 0) {
                dataList.clear();
            }
            // No-more is set only when this page is short of a full page.
            mRecyclerView.setNoMore(results.getResult().size() < REQUEST_COUNT);
            dataList.addAll(results.getResult());
            pageNum = results.getResult().size();
            // rownumber grows by this page's size, e.g. from 0 to 10 after a full first page, so
            // the next load-more asks from row 10.
            rownumber += pageNum;
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            mDataAdapter.setDataList(dataList);
            mDataAdapter.notifyDataSetChanged();
        } else {
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            // On failure the list is left unchanged and the server's errmsg is shown.
            showToast(results.getErrmsg());
        }

    }
}
