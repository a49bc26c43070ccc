/*
 * Lists system messages in a pull-to-refresh list and lets the user clear them all. findViewById
 * reads the stored "user_info" JSON and "access_code", creates three presenters and sets up the
 * list. It then asks for the messages and sends the unread-count update, and the presenters answer
 * through getMessageInfo, deleteAllInfo and showUpdateUnreadCount. dataList is the same list
 * object the adapter holds, so each callback edits it and hands it back to the adapter. rownumber
 * and pageNum carry the paging state between the refresh listener, the load-more listener and
 * getMessageInfo.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.adapter.SystemMessageAdapter;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.DynamicMessageBean;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.DeleteJiGuangInfoPresenter;
import com.bridazo.yanyuan.mvp.presenter.JiGuangMessagePresenter;
import com.bridazo.yanyuan.mvp.presenter.UpdateUnreadCountPresenter;
import com.bridazo.yanyuan.mvp.view.DeleteJiGuangInfoView;
import com.bridazo.yanyuan.mvp.view.JiGuangMessageView;
import com.bridazo.yanyuan.mvp.view.UpdateUnreadCountView;
import com.bridazo.yanyuan.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity extends BaseActivity implements JiGuangMessageView, DeleteJiGuangInfoView, UpdateUnreadCountView {

    @BindView(R.id.list)
    LRecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_clear_message)
    TextView tvClearMessage;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    private List<DynamicMessageBean> dataList;
    private SystemMessageAdapter messageAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Page size passed to refreshComplete and compared with pageNum in the load-more listener.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Rows received since the last refresh, where 0 means the next answer replaces the list; for
     * example, answers of 10 and then 4 rows take it to 10 and then 14.
     */
    private int rownumber = 0;
    /**
     * Row count of the most recent successful answer, 0 until one arrives.
     */
    private int pageNum = 0;
    private JiGuangMessagePresenter presenter;
    private UpdateUnreadCountPresenter unreadCountPresenter;
    private DeleteJiGuangInfoPresenter deleteJiGuangInfoPresenter;
    private String access_code;
    private String userid;
    private UserInfoEntity userInfoEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_system_message);
    }

    @Override
    protected void findViewById() {
        dataList = new ArrayList<>();
        tvTitle.setText("系统消息");
        presenter = new JiGuangMessagePresenter(this);
        unreadCountPresenter = new UpdateUnreadCountPresenter(this);
        deleteJiGuangInfoPresenter = new DeleteJiGuangInfoPresenter(this);
        Gson gson = new Gson();
        String user_info = (String) SPUtils.get(this, "user_info", "");
        access_code= (String) SPUtils.get(this, "access_code", "");
        // Needs a stored user_info: for an empty string Gson returns null, and getUserid then
        // throws NullPointerException.
        userInfoEntity = gson.fromJson(user_info, UserInfoEntity.class);
        userid = userInfoEntity.getUserid();

        initLRecyclerView();
        // Both requests go out at once; rownumber is still 0, so the first answer fills the list
        // from empty.
        presenter.getDataResults(userid, access_code, "1");
        unreadCountPresenter.getDataResults(access_code, userid, "1");
    }

    private void initLRecyclerView() {
        messageAdapter = new SystemMessageAdapter(this);
        messageAdapter.setDataList(dataList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(messageAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.line_color)
                .build();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setPullRefreshEnabled(true);
        //滚动到最后一个显示加载更多
        mRecyclerView.setLoadMoreEnabled(true);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The row counter goes back to 0, so the answer replaces the list.
                rownumber = 0;
                presenter.getDataResults(userid, access_code, "1");
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A load-more with fewer than 10 rows in the last page marks the list as complete;
                // otherwise it ends here, as each answer already holds every message.
                if (pageNum < REQUEST_COUNT) {
                    //the end
                    mRecyclerView.setNoMore(true);
                } else {
                    mRecyclerView.refreshComplete(REQUEST_COUNT);
                }
            }
        });
        // Colours for the pull-down header and the load-more footer; the footer hints are its
        // loading, no-more-data and tap-to-retry texts.
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);

        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经没有更多数据", "网络不给力啊，点击再试一次吧");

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
        // Ends the refresh or load-more indicator after a failed request so the list stops
        // spinning; the rows stay as they were.
        mRecyclerView.refreshComplete(REQUEST_COUNT);
    }


    /**
     * One handler serves both clickable views, told apart by id; clearing asks the server first,
     * and the list is emptied only in deleteAllInfo when the server reports success.
     */
    @OnClick({R.id.iv_back, R.id.tv_clear_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clear_message:
                deleteJiGuangInfoPresenter.getDataResults(userid, access_code, "1");
                break;
        }
    }



    @Override
    public void getMessageInfo(BaseBean<List<DynamicMessageBean>> data) {
        if ("1".equals(data.getSuccess())) {
            // After a successful answer the footer shows its no-more state.
            mRecyclerView.setNoMore(true);
            // The first answer, and each after a refresh, replaces the rows; any other is appended.
            if (rownumber == 0) {
                dataList.clear();
            }
            dataList.addAll(data.getResult());
            // The empty view follows the whole list, not just this page.
            if (dataList != null && dataList.size() > 0) {
                ll_no_data.setVisibility(View.GONE);
            } else {
                ll_no_data.setVisibility(View.VISIBLE);
            }
            //刷新完成
            pageNum = data.getResult().size();
            rownumber = rownumber + pageNum;
            mRecyclerView.refreshComplete(REQUEST_COUNT);

            messageAdapter.setDataList(dataList);
            messageAdapter.notifyDataSetChanged();
        } else {
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            showToast(data.getErrmsg());
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteAllInfo(BaseBean data) {
        // Only a success empties the shared list; rownumber is left as it was.
        if ("1".equals(data.getSuccess())) {
            showToast("清除成功");
            dataList.clear();
            messageAdapter.setDataList(dataList);
        } else {
            showToast(data.getErrmsg());
        }
    }

    @Override
    public void showUpdateUnreadCount(BaseBean data) {

    }

}
