/*
 * Lists the users the signed-in user follows, one per row, with pull-to-refresh and load-more
 * paging by row offset. GetUserLikeByUserIdPresenter delivers each page to getUserLikeByUserId,
 * where isClear decides whether the page replaces or extends the shared dataList. The adapter
 * reports follow-button taps to addAttentionClick, which adds or deletes a follow through its own
 * presenter; on success the list is fetched again from offset 0. Tapping a row opens that user's
 * personal center, or the login screen when no access code is stored.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.adapter.MyAttentionAdapter;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.entity.UserLikeEntity;
import com.bridazo.yanyuan.mvp.entity.UserLikeListResults;
import com.bridazo.yanyuan.mvp.presenter.AddUserLikePresenter;
import com.bridazo.yanyuan.mvp.presenter.DelUserLikeByIdPresenter;
import com.bridazo.yanyuan.mvp.presenter.GetUserLikeByUserIdPresenter;
import com.bridazo.yanyuan.mvp.view.AddUserLikeView;
import com.bridazo.yanyuan.mvp.view.DelUserLikeByIdView;
import com.bridazo.yanyuan.mvp.view.GetUserLikeByUserIdView;
import com.bridazo.yanyuan.util.SPUtils;

import java.util.ArrayList;

/**
 * 我的关注
 *
 */
public class MyAttentionActivity extends BaseActivity implements GetUserLikeByUserIdView, MyAttentionAdapter.OnAddAttentionView, AddUserLikeView, DelUserLikeByIdView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list)
    LRecyclerView mRecyclerView;

    /**
     * Page size: load-more stops once a page returns fewer rows than this, and the value is also
     * passed to refreshComplete.
     */
    private static final int REQUEST_COUNT = 10;
    private MyAttentionAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private GetUserLikeByUserIdPresenter getUserLikeByUserIdPresenter;

    /**
     * One list instance shared with MyAttentionAdapter; results are cleared from it and appended
     * to it in place.
     */
    ArrayList<UserLikeEntity> dataList;
    private UserInfoEntity userInfoEntity;
    private String access_code;
    /**
     * Offset sent with each request. It is 0 on first load, on refresh or after a follow change,
     * and then grows by each page's size.
     */
    private int rownumber = 0;
    /**
     * Row count of the latest page. It starts at 0, so a load-more before any result sets no-more
     * at once.
     */
    private int pageNum = 0;
    /**
     * True when the next result must replace the list rather than extend it.
     */
    private boolean isClear = false;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_my_attention);
    }

    @Override
    protected void findViewById() {
        tvTitle.setText("我的关注");
        // Both presenters are created before initLRecyclerView, which wires up the adapter's
        // follow callback that uses them.
        addUserLikePresenter = new AddUserLikePresenter(this);
        delUserLikeByIdPresenter = new DelUserLikeByIdPresenter(this);
        initLRecyclerView();
    }


    private void initLRecyclerView() {
        dataList = new ArrayList<>();
        getUserLikeByUserIdPresenter = new GetUserLikeByUserIdPresenter(this);
        Gson gson = new Gson();
        String info = (String) SPUtils.get(MyAttentionActivity.this, "user_info", "");
        access_code = (String) SPUtils.get(MyAttentionActivity.this, "access_code", "");

        // Every request below reads the user id from userInfoEntity, so stored user info has to be
        // present.
        userInfoEntity = gson.fromJson(info, UserInfoEntity.class);
        // 创建Adapter
        mDataAdapter = new MyAttentionAdapter(this);
        mDataAdapter.setDataList(dataList);
        // 设置Adapter
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);


        // 设置分隔线
        DividerDecoration divider = new DividerDecoration.Builder(this)
              .setHeight(R.dimen.default_divider_height)
              .setPadding(R.dimen.default_divider_padding)
              .setColorResource(R.color.line_color)
              .build();

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(divider);

        // 设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 设置下拉刷新开启
        mRecyclerView.setPullRefreshEnabled(true);
        // 设置下拉刷新监听
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 刷新请求
                rownumber = 0;
                // Replace mode is asked for here so the fresh first page does not land after the
                // old rows.
                isClear = true;
                getUserLikeByUserIdPresenter.getDataResults(userInfoEntity.getUserid(), String.valueOf(rownumber), access_code);
            }
        });

        // 设置上拉加载
        mRecyclerView.setLoadMoreEnabled(true);
        // 设置上拉加载监听
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // 上拉加载请求
                if (pageNum < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                } else {
                    // Append mode: rownumber already counts every row held, so the request
                    // continues after them.
                    isClear = false;
                    getUserLikeByUserIdPresenter.getDataResults(userInfoEntity.getUserid(), String.valueOf(rownumber), access_code);
                }
            }
        });

        // 设置头部加载颜色
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        // 设置底部加载颜色
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        // 设置底部加载文字提示
        mRecyclerView.setFooterViewHint("拼命加载中", "已经没有更多数据", "网络不给力啊，点击再试一次吧");

        // 请求数据
        getUserLikeByUserIdPresenter.getDataResults(userInfoEntity.getUserid(), String.valueOf(rownumber), access_code);

        // Follow and unfollow taps inside rows come back to addAttentionClick.
        mDataAdapter.setAttentionClickView(this);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("hot", "" + position);
                Intent intent;
                // position indexes dataList directly, and the empty check skips clicks while no
                // rows are loaded.
                if (dataList != null && dataList.size() > 0) {
                    // A stored access code is treated as signed in; without one, the login screen
                    // opens instead of the profile.
                    if (!TextUtils.isEmpty(access_code)) {
                        intent = new Intent(MyAttentionActivity.this, PersonalCenterActivity.class);
                        intent.putExtra("tourid", dataList.get(position).getLikeuser());
                        startActivity(intent);
                    } else {
                        intent = new Intent(MyAttentionActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            finish();
        }

    }


    @Override
    public void getUserLikeByUserId(BaseBean<UserLikeListResults> baseBean) {
        if ("1".equals(baseBean.getSuccess())) {
            // Rows are dropped only in replace mode. An empty list has nothing to drop, so the
            // size check only skips a needless clear.
            if (dataList != null && dataList.size() > 0 && isClear) {
                dataList.clear();
            }
            // No-more is reset on every success. Only the load-more listener sets it again, when
            // pageNum is short.
            mRecyclerView.setNoMore(false);
            dataList.addAll(baseBean.getResult().getUserLikeList());
            pageNum = baseBean.getResult().getUserLikeList().size();
            // With rownumber 10 and a page of 10, the next load-more sends 20. A page of 3 leaves
            // pageNum at 3, and the next load-more ends paging.
            rownumber += pageNum;
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            mDataAdapter.setDataList(dataList);
            mDataAdapter.notifyDataSetChanged();
        } else {
            // A success value other than "1" only shows the server's message.
            showToast(baseBean.getErrmsg());
        }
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

    }


    /**
     * Presenters for adding and deleting a follow. They are created in findViewById and used by
     * addAttentionClick.
     */
    private AddUserLikePresenter addUserLikePresenter;
    private DelUserLikeByIdPresenter delUserLikeByIdPresenter;

    @Override
    public void addAttentionClick(String type, String id) {
        // Type "0" from the adapter adds a follow for this id; any other value deletes the follow
        // by that id. The remaining parameters go out as empty strings.
        if ("0".equals(type)) {
            addUserLikePresenter.getDataResults(userInfoEntity.getUserid(), "", id, "", "", access_code, "", "");
        } else {
            delUserLikeByIdPresenter.getDataResults(userInfoEntity.getUserid(), access_code, "", id);
        }
    }

    @Override
    public void addUserLike(BaseResults baseBean) {
        if ("1".equals(baseBean.getSuccess())) {
            // A row keeps the status it was bound with, so the list is asked for again.
            rownumber = 0;
            isClear = true;
            getUserLikeByUserIdPresenter.getDataResults(userInfoEntity.getUserid(), String.valueOf(rownumber), access_code);
        }
    }

    @Override
    public void delUserLikeById(BaseResults baseBean) {
        if ("1".equals(baseBean.getSuccess())) {
            // A row keeps the status it was bound with, so the list is asked for again.
            rownumber = 0;
            isClear = true;
            getUserLikeByUserIdPresenter.getDataResults(userInfoEntity.getUserid(), String.valueOf(rownumber), access_code);
        }
    }



}
