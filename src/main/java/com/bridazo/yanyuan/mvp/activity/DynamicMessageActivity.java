/*
 * Shows the user's dynamic-message notifications in a load-more list and lets the user clear them
 * all. findViewById reads the stored user and access code and sets up the list. It then asks
 * JiGuangMessagePresenter for the messages and sends an UpdateUnreadCountPresenter request, each
 * with the same "2" argument. getMessageInfo appends each successful reply to dataList and toggles
 * an empty-state view. deleteAllInfo empties the list once the server confirms a clear that the
 * user requested through a confirmation dialog. Clicks on the back and clear buttons reach
 * onViewClicked through ButterKnife's @OnClick binding set up in onCreate.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.app.Dialog;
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
import com.bridazo.yanyuan.mvp.adapter.DynamicMessageAdapter;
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
import com.bridazo.yanyuan.widget.CommomDialog;

import java.util.ArrayList;
import java.util.List;

public class DynamicMessageActivity extends BaseActivity implements JiGuangMessageView, DeleteJiGuangInfoView, UpdateUnreadCountView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private JiGuangMessagePresenter presenter;
    private DeleteJiGuangInfoPresenter deleteJiGuangInfoPresenter;
    private UpdateUnreadCountPresenter unreadCountPresenter;
    /**
     * Page size: a last reply with fewer items than this marks the list as complete in onLoadMore,
     * and it is also passed to refreshComplete.
     */
    private static final int REQUEST_COUNT = 10;
    @BindView(R.id.list)
    LRecyclerView mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * rownumber sums the sizes of successful replies and pageNum holds the size of the last one;
     * the onRefresh listener resets rownumber to 0.
     */
    private int rownumber = 0;//请求偏移量
    private int pageNum = 0;//单次请求量
    /**
     * Single list object shared with the adapter; replies append to it and a successful clear
     * empties it.
     */
    private List<DynamicMessageBean> dataList;
    @BindView(R.id.tv_clear_message)
    TextView tvClearMessage;
    private DynamicMessageAdapter messageAdapter;
    private UserInfoEntity userInfoEntity;
    private String userid, access_code;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected Context getActivityContext() {
        return null;
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_dynamic_message);
    }

    @OnClick({R.id.iv_back, R.id.tv_clear_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clear_message:
                deleteMessage();
                break;
        }
    }

    /**
     * 删除推送消息
     */
    public void deleteMessage() {
        // Only a confirmed dialog sends the clear request, with the same "2" used for fetching,
        // and dismisses itself; nothing is done here for an unconfirmed close. The server's answer
        // comes back in deleteAllInfo.
        new CommomDialog(DynamicMessageActivity.this, R.style.my_custom_dialog, "确定清除所有通知消息？",
                new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            deleteJiGuangInfoPresenter.getDataResults(userid, access_code, "2");
                            dialog.dismiss();
                        }
                    }
                }).setTitle("温馨提示").show();
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void findViewById() {

        // The list must exist before initLRecyclerView hands it to the adapter.
        dataList = new ArrayList<>();
        tvTitle.setText("动态消息");
        presenter = new JiGuangMessagePresenter(DynamicMessageActivity.this);
        deleteJiGuangInfoPresenter = new DeleteJiGuangInfoPresenter(this);
        Gson gson = new Gson();
        String userInfo_str = (String) SPUtils.get(this, "user_info", "");
        access_code = (String) SPUtils.get(this, "access_code", "");
        userInfoEntity = gson.fromJson(userInfo_str, UserInfoEntity.class);
        userid = userInfoEntity.getUserid();
        initLRecyclerView();

        // Messages are requested only after the adapter is in place, so the reply in
        // getMessageInfo can be shown at once.
        presenter.getDataResults(userid, access_code, "2");
        unreadCountPresenter = new UpdateUnreadCountPresenter(this);
        unreadCountPresenter.getDataResults(access_code, userid, "2");


    }

    @Override
    protected void setListener() {

    }

    private void initLRecyclerView() {
        messageAdapter = new DynamicMessageAdapter(this);
        messageAdapter.setDataList(dataList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(messageAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        final DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.line_color)
                .build();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(true);

        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                rownumber = 0;

            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A last reply smaller than REQUEST_COUNT means no more pages; for example 7 items
                // against 10 sets noMore. Before any reply pageNum is 0, so a load-more at that
                // point also sets noMore.
                if (pageNum < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        //设置头部加载颜色
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        //设置底部加载颜色
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        //设置底部加载文字提示
        mRecyclerView.setFooterViewHint("拼命加载中", "已经没有更多数据", "网络不给力啊，点击再试一次吧");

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

    @Override
    public void getMessageInfo(BaseBean<List<DynamicMessageBean>> bean) {
        if ("1".equals(bean.getSuccess())) {
            // noMore is set on every successful reply, before the items are added.
            mRecyclerView.setNoMore(true);
            // Replies are appended, not swapped in, so earlier items stay; a null result throws
            // NullPointerException here.
            dataList.addAll(bean.getResult());
            if (dataList != null && dataList.size() > 0) {
                ll_no_data.setVisibility(View.GONE);
            } else {
                ll_no_data.setVisibility(View.VISIBLE);
            }
            // For example a first reply of 4 items gives pageNum 4 and rownumber 4, and a second
            // of 3 gives pageNum 3 and rownumber 7.
            pageNum = bean.getResult().size();
            rownumber += pageNum;

            // refreshComplete gets the fixed page size, not the reply's count.
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            messageAdapter.setDataList(dataList);
            messageAdapter.notifyDataSetChanged();
        } else {
            // A failed reply shows the server message and the empty-state view, even if items are
            // already listed.
            showToast(bean.getErrmsg());
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUpdateUnreadCount(BaseBean bean) {

    }

    @Override
    public void deleteAllInfo(BaseBean bean) {
        if ("1".equals(bean.getSuccess())) {
            showToast("清除成功");
            // The same list object is cleared and handed back to the adapter, so later replies
            // keep appending to it.
            dataList.clear();
            messageAdapter.setDataList(dataList);
            messageAdapter.notifyDataSetChanged();
        } else {
            showToast(bean.getErrmsg());
        }
    }
}
