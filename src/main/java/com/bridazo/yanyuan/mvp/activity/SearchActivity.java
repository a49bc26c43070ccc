/*
 * Runs a nickname search over users, one page at a time. A search from the button or the keyboard
 * sets `keywords` and asks for offset 0. Reaching the list's end asks for the next page at an
 * offset equal to the number of users already shown. The reply replaces the list when `offset` is
 * 0 and appends to it otherwise, so the value passed to `searchPage` decides how the reply is
 * used.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.adapter.SearchDataAdapter;
import com.bridazo.yanyuan.mvp.base.BaseActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.SearchUserInfoBean;
import com.bridazo.yanyuan.mvp.presenter.SearchUserInfoPresenter;
import com.bridazo.yanyuan.mvp.view.SearchUserInfoView;
import com.bridazo.yanyuan.util.SPUtils;

import java.util.List;

/**
 * Finds users by nickname (from the home's search button). An empty field is refused with a tip;
 * the users found are listed, and a tap opens the user's personal page, or login for a guest.
 */
public class SearchActivity extends BaseActivity implements SearchUserInfoView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.list)
    LRecyclerView mRecyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    private SearchUserInfoPresenter searchUserInfoPresenter;
    private SearchDataAdapter mDataAdapter;
    private String access_code;
    /** The words of the last search, and the offset of the page asked for last (0: a new search). */
    private String keywords;
    private int offset;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void findViewById() {
        access_code = (String) SPUtils.get(this, "access_code", "");
        searchUserInfoPresenter = new SearchUserInfoPresenter(this);
        mDataAdapter = new SearchDataAdapter(this);
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Pull-to-refresh is off and load-more is on. New searches come only from the search
        // field.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(true);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A guest, one with no saved access code, is sent to login instead of the personal
                // page.
                if (TextUtils.isEmpty(access_code)) {
                    startActivity(new Intent(SearchActivity.this, LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(SearchActivity.this, PersonalCenterActivity.class);
                intent.putExtra("tourid", mDataAdapter.getDataList().get(position).getUserid());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setListener() {
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Paging continues from the number of users already listed. For example, 20 shown
                // gives offset "20". The last searched `keywords` are used, not the field's
                // current text.
                searchPage(mDataAdapter.getItemCount());
            }
        });
        // The keyboard's search key searches like the button.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected Context getActivityContext() {
        return this;
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    private void search() {
        // Surrounding spaces are trimmed, so a field of only spaces counts as empty and is
        // refused.
        keywords = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(keywords)) {
            showToast("请输入要搜索的昵称");
            return;
        }
        hideSoftKeyboard();
        // Offset 0 marks a new search, so the reply will replace the list.
        searchPage(0);
    }

    private void searchPage(int offset) {
        // Remembered so `searchUserInfo` knows whether the reply should replace or append.
        this.offset = offset;
        searchUserInfoPresenter.getDataResults(access_code, keywords, String.valueOf(offset));
    }

    @Override
    public void searchUserInfo(BaseBean<List<SearchUserInfoBean>> bean) {
        // The list's loading state is ended before the result is applied, whatever the result is.
        mRecyclerView.refreshComplete(0);
        if ("1".equals(bean.getSuccess())) {
            if (offset == 0) {
                mDataAdapter.setDataList(bean.getResult());
            } else {
                mDataAdapter.addAll(bean.getResult());
            }
            // The no-data tip shows only when the list is still empty, which can happen only after
            // a new search, because appending never shrinks it.
            if (mDataAdapter.getItemCount() > 0) {
                ll_no_data.setVisibility(View.GONE);
            } else {
                tv_tips.setText("没有找到该用户");
                ll_no_data.setVisibility(View.VISIBLE);
            }
        } else {
            showToast(bean.getErrmsg());
        }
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
        // Also ends the list's loading state, so load-more can trigger again after a failure.
        hideLoadingDialog();
        mRecyclerView.refreshComplete(0);
        showToast("搜索失败，请稍后再试");
    }
}
