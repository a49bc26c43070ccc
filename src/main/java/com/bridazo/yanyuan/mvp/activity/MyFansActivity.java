/*
 * Shows the users who follow the logged-in user in a paged list with pull-to-refresh and
 * load-more. dataList is the single list that the adapter displays. rownumber is the offset sent
 * with each request, pageNum is the size of the last page, and isClear tells selectFansRecord
 * whether to replace dataList or append to it. A refresh resets the offset and sets isClear.
 * Load-more either requests the next page or, after a short page, marks the list as having no
 * more.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.adapter.MyFansAdapter;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.SelectFansRecordEntity;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.SelectFansRecordPresenter;
import com.bridazo.yanyuan.mvp.view.SelectFansRecordView;
import com.bridazo.yanyuan.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的粉丝: the users who follow the logged-in user, ten a page; a row opens that user's page.
 */
public class MyFansActivity extends BaseActivity implements SelectFansRecordView {

    /**
     * The expected page size. It is also the count passed to every refreshComplete call.
     */
    private static final int REQUEST_COUNT = 10;

    private ImageView ivBack;
    private TextView tvTitle;
    private LRecyclerView mRecyclerView;
    private MyFansAdapter mDataAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private SelectFansRecordPresenter selectFansRecordPresenter;
    /**
     * The adapter is given this same list object, so rows changed here appear after
     * notifyDataSetChanged.
     */
    private final List<SelectFansRecordEntity> dataList = new ArrayList<>();
    private UserInfoEntity userInfoEntity;
    private String access_code;
    /** Rows loaded so far, the offset of the next page. */
    private int rownumber = 0;
    /** Size of the last page; a short one means there is no more. */
    private int pageNum = 0;
    /**
     * Set by refresh and cleared by load-more. The first load in processLogic leaves it false,
     * which is harmless because dataList starts out empty.
     */
    private boolean isClear = false;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_fans);
    }

    @Override
    protected void findViewById() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        mRecyclerView = findViewById(R.id.list);
        tvTitle.setText("我的粉丝");
        access_code = (String) SPUtils.get(this, "access_code", "");
        userInfoEntity = new Gson().fromJson((String) SPUtils.get(this, "user_info", ""), UserInfoEntity.class);
        selectFansRecordPresenter = new SelectFansRecordPresenter(this);

        mDataAdapter = new MyFansAdapter(this);
        mDataAdapter.setDataList(dataList);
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
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        // The three hints are the texts for loading, no more data, and a failed load.
        mRecyclerView.setFooterViewHint("拼命加载中", "已经没有更多数据", "网络不给力啊，点击再试一次吧");
    }

    @Override
    protected void setListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh goes back to offset 0, and the answer replaces the list.
                rownumber = 0;
                isClear = true;
                selectFansRecordPresenter.getDataResults(userInfoEntity.getUserid(), access_code, String.valueOf(rownumber));
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // If the last page had 7 rows, 7 < 10, so no request is sent and the footer shows
                // that there is no more. After a full page of 10, the next request uses rownumber,
                // for example 10.
                if (pageNum < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                } else {
                    isClear = false;
                    selectFansRecordPresenter.getDataResults(userInfoEntity.getUserid(), access_code, String.valueOf(rownumber));
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps that fall outside the loaded fans are ignored.
                if (position >= 0 && position < dataList.size()) {
                    Intent intent = new Intent(MyFansActivity.this, PersonalCenterActivity.class);
                    intent.putExtra("tourid", dataList.get(position).getUserid());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        selectFansRecordPresenter.getDataResults(userInfoEntity.getUserid(), access_code, String.valueOf(rownumber));
    }

    @Override
    public void selectFansRecord(BaseBean<List<SelectFansRecordEntity>> baseBean) {
        if ("1".equals(baseBean.getSuccess())) {
            if (isClear) {
                // The list is cleared only when the refresh answer arrives, so the old rows stay
                // visible while it loads.
                dataList.clear();
            }
            List<SelectFansRecordEntity> page = baseBean.getResult() == null ? new ArrayList<SelectFansRecordEntity>() : baseBean.getResult();
            dataList.addAll(page);
            // pageNum keeps this page's size for onLoadMore. rownumber becomes the total number of
            // rows, which is the next offset: after two pages of 10 it is 20.
            pageNum = page.size();
            rownumber = dataList.size();
            // Called on both the success path and the error path, so the header or footer stops
            // spinning.
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            mDataAdapter.setDataList(dataList);
            mDataAdapter.notifyDataSetChanged();
        } else {
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            showToast(baseBean.getErrmsg());
        }
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showLoadFailMsg() {
        // Only the spinner stops. isClear, rownumber and dataList are unchanged, so the next
        // attempt sends the same request again.
        mRecyclerView.refreshComplete(REQUEST_COUNT);
    }
}
