/*
 * Lists the users the logged-in user has blacklisted, in a list that supports pull-to-refresh and
 * load-more, and removes ticked users in one batch. findViewById reads the credentials and builds
 * the presenters and list, setListener wires refresh, load-more and row taps, and processLogic
 * fetches the first page. Every fetch goes through loadBlackList, which records the offset so that
 * selectBlackList can choose between replacing and appending. The confirm button switches isEdit
 * through setEdit, and RemoveFromBlacklistPresenter's success callback leaves edit mode and
 * reloads from 0.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.adapter.SelectBlackListAdapter;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.entity.BlackEntity;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.RemoveFromBlacklistPresenter;
import com.bridazo.yanyuan.mvp.presenter.SelectBlackListPresenter;
import com.bridazo.yanyuan.mvp.view.RemoveFromBlacklistView;
import com.bridazo.yanyuan.mvp.view.SelectBlackListView;
import com.bridazo.yanyuan.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单：列出被拉黑的用户；点"管理"进入编辑，勾选后点"移除"把他们移出黑名单。
 */
public class BlackNameActivity extends BaseActivity implements SelectBlackListView, RemoveFromBlacklistView {

    /**
     * BlackNameActivity_ViewBinding fills these four fields and sets them back to null in unbind.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.list)
    LRecyclerView mRecyclerView;

    private SelectBlackListAdapter mDataAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private SelectBlackListPresenter selectBlackListPresenter;
    private RemoveFromBlacklistPresenter removeFromBlacklistPresenter;
    /**
     * userid and access_code are read once in findViewById and sent with every list request and
     * every remove request.
     */
    private String userid;
    private String access_code;
    /**
     * 编辑状态：显示勾选框，点击行切换勾选
     */
    private boolean isEdit = false;
    /**
     * 上次请求的起点：0 时整页替换，否则把这一页接在已有的行后面
     */
    private int offset;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_black_name);
    }

    @Override
    protected void findViewById() {
        tvTitle.setText("黑名单");
        selectBlackListPresenter = new SelectBlackListPresenter(this);
        removeFromBlacklistPresenter = new RemoveFromBlacklistPresenter(this);
        // The logged-in user is kept as JSON under "user_info". Gson turns it into a
        // UserInfoEntity here only to get the userid.
        String user_info = (String) SPUtils.get(this, "user_info", "");
        access_code = (String) SPUtils.get(this, "access_code", "");
        UserInfoEntity userInfoEntity = new Gson().fromJson(user_info, UserInfoEntity.class);
        userid = userInfoEntity.getUserid();

        mDataAdapter = new SelectBlackListAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The wrapper adds the refresh header and the load-more footer around the data adapter.
        // Row clicks are registered on the wrapper, not on the data adapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadMoreEnabled(true);
    }

    @Override
    protected void setListener() {
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again at offset 0, so the reply replaces the whole list.
                loadBlackList(0);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page starts after the rows already shown. With 20 rows loaded, the
                // request goes out with offset "20" and the reply is appended.
                loadBlackList(mDataAdapter.getItemCount());
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Outside edit mode a row tap does nothing. In edit mode it only flips the row's
                // select flag, which the remove step reads later.
                if (isEdit) {
                    BlackEntity item = mDataAdapter.getDataList().get(position);
                    item.setSelect(!item.isSelect());
                    mDataAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        loadBlackList(0);
    }

    /**
     * The offset is stored before the request because selectBlackList receives only the page. It
     * reads the stored offset to tell a first page from a later one.
     */
    private void loadBlackList(int offset) {
        this.offset = offset;
        selectBlackListPresenter.getDataResults(userid, String.valueOf(offset), access_code);
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // The first press only enters edit mode. The label then reads "移除", so the next
                // press removes.
                if (!isEdit) {
                    setEdit(true);
                    return;
                }
                // Collects the blackuser id of each ticked row, in list order.
                List<String> ids = new ArrayList<>();
                for (BlackEntity entity : mDataAdapter.getDataList()) {
                    if (entity.isSelect()) {
                        ids.add(entity.getBlackuser());
                    }
                }
                // 没有勾选时退出编辑
                if (ids.isEmpty()) {
                    setEdit(false);
                    return;
                }
                // 接口的参数顺序：access_code、userid、被移除的用户
                removeFromBlacklistPresenter.getDataResults(access_code, userid, ids.toArray(new String[ids.size()]));
                break;
        }
    }

    /**
     * Applies a mode to the button label and to every loaded row. show controls the tick box, and
     * ticks are cleared both on entering and on leaving, so each edit session starts with nothing
     * ticked.
     */
    private void setEdit(boolean edit) {
        isEdit = edit;
        tvConfirm.setText(edit ? "移除" : "管理");
        for (BlackEntity entity : mDataAdapter.getDataList()) {
            entity.setShow(edit);
            entity.setSelect(false);
        }
        mDataAdapter.notifyDataSetChanged();
    }

    @Override
    protected Context getActivityContext() {
        return null;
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
        // Stops the header or footer spinner after a failed request, so the list can be pulled
        // again.
        mRecyclerView.refreshComplete(0);
    }

    @Override
    public void selectBlackList(BaseBean<List<BlackEntity>> bean) {
        // The spinner stops first, on both the success path and the error path.
        mRecyclerView.refreshComplete(0);
        if ("1".equals(bean.getSuccess())) {
            // A null result counts as an empty page. At offset 0 it empties the list; at a later
            // offset nothing is appended.
            List<BlackEntity> list = bean.getResult() != null ? bean.getResult() : new ArrayList<BlackEntity>();
            for (BlackEntity entity : list) {
                // Rows that arrive while the screen is in edit mode get their tick box too,
                // matching the rows already shown.
                entity.setShow(isEdit);
            }
            if (offset == 0) {
                mDataAdapter.setDataList(list);
            } else {
                mDataAdapter.addAll(list);
            }
        } else {
            showToast(bean.getErrmsg());
        }
    }

    @Override
    public void removeFromBlacklist(BaseResults results) {
        // After a successful removal, edit mode ends and the list reloads from offset 0, so the
        // removed users drop out because the server no longer returns them. On failure, edit mode
        // and the ticks stay so the user can try again.
        if ("1".equals(results.getSuccess())) {
            showToast("移除成功");
            setEdit(false);
            loadBlackList(0);
        } else {
            showToast(results.getErrmsg());
        }
    }
}
