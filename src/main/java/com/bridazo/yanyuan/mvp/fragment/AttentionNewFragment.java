/*
 * Loads, page by page, the list of users that the stored user likes, and shows them in an
 * LRecyclerView with pull-to-refresh and load-more. initListener calls initLRecyclerView, which
 * reads the stored user info and access code, builds the adapter over dataList, sets the listeners
 * and sends the first request. The presenter answers through getUserLikeByUserId, which replaces
 * or extends dataList and advances the row offset. dataList, rownumber, lastPageSize and isClear
 * are shared between the listeners and that callback. Tapping a row opens the liked user's
 * profile, or the login screen when there is no access code.
 */
package com.bridazo.yanyuan.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.ItemDecoration.LuDividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.Gson;
import com.bridazo.yanyuan.MyApplication;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.activity.LoginActivity;
import com.bridazo.yanyuan.mvp.activity.PersonalCenterActivity;
import com.bridazo.yanyuan.mvp.base.BaseFragment;
import com.bridazo.yanyuan.mvp.base.ListBaseAdapter;
import com.bridazo.yanyuan.mvp.base.SuperViewHolder;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.entity.UserLikeEntity;
import com.bridazo.yanyuan.mvp.entity.UserLikeListResults;
import com.bridazo.yanyuan.mvp.presenter.GetInterestPagePresenter;
import com.bridazo.yanyuan.mvp.presenter.GetUserLikeByUserIdPresenter;
import com.bridazo.yanyuan.mvp.view.GetUserLikeByUserIdView;
import com.bridazo.yanyuan.util.SPUtils;

import io.rong.imkit.RongIM;

import java.util.ArrayList;

/**
 * Acts as the view for GetUserLikeByUserIdPresenter, which reports results through
 * getUserLikeByUserId and showLoadFailMsg.
 */
public class AttentionNewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, GetUserLikeByUserIdView {
    @BindView(R.id.list)
    LRecyclerView mRecyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private DataAdapter mDataAdapter = null;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;

    /**
     * Page size used as the end-of-data test: a response with fewer rows than this means there are
     * no more pages.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Offset sent with each request; it is reset to 0 on pull-to-refresh and grows by each page
     * received.
     */
    private int rownumber = 0;
    /**
     * Starts at 0, so a load-more fired before any response arrives marks the list as having no
     * more data.
     */
    private int lastPageSize = 0;

    /**
     * True when the next successful response should replace the list (pull-to-refresh) and false
     * when it should be appended (load-more).
     */
    private boolean isClear;

    /**
     * The list that the adapter shows; it is re-handed to the adapter after every successful
     * response.
     */
    ArrayList<UserLikeEntity> dataList;
    private GetUserLikeByUserIdPresenter getUserLikeByUserIdPresenter;

    @Override
    protected View initView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // fragment_wealth: its list is the LRecyclerView bound here (fragment_recommend2 holds a LuRecyclerView).
        return layoutInflater.inflate(R.layout.fragment_wealth, viewGroup, false);
    }

    private UserInfoEntity userInfoEntity;
    /**
     * An empty value means no signed-in session; it decides between a real request and the login
     * screen on click.
     */
    private String access_code = "";
    private GetInterestPagePresenter getInterestPagePresenter;

    @Override
    protected void initListener() {
        // The empty-data placeholder stays hidden until a response or a failure decides whether to
        // show it.
        ll_no_data.setVisibility(View.GONE);
        initLRecyclerView();
    }

    private void initRecylerView() {
        getUserLikeByUserIdPresenter = new GetUserLikeByUserIdPresenter(this);
        mDataAdapter = new DataAdapter(getActivity());

        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLuRecyclerViewAdapter);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        LuDividerDecoration divider = new LuDividerDecoration.Builder(getActivity(), mLuRecyclerViewAdapter)
                .setHeight(R.dimen.default_divider_height)
                .setColorResource(R.color.bg_page)
                .build();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(divider);

        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("==index", position + "");
                if (!TextUtils.isEmpty(access_code)) {
                    Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                    intent.putExtra("tourid", mDataAdapter.getDataList().get(position).getLikeuser());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.activity_open, 0);
                }
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (COUNTER < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                } else {
                    requestData();
                }
            }
        });

        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
    }

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        hideLoadingDialog();
    }

    /**
     * On failure the list is left as it is and only the placeholder is shown over it.
     */
    @Override
    public void showLoadFailMsg() {
        hideLoadingDialog();
        ll_no_data.setVisibility(View.VISIBLE);
    }

    private static int COUNTER = 0;
    private static int mCurrentCounter = 0;

    private void requestData() {

        if (!TextUtils.isEmpty(access_code) && userInfoEntity != null) {

            getUserLikeByUserIdPresenter.getDataResults(userInfoEntity.getUserid(), String.valueOf(mCurrentCounter), access_code);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds each UserLikeEntity into an item_fragment_attention row with portrait, gender icon,
     * nickname, signature and online state.
     */
    private class DataAdapter extends ListBaseAdapter<UserLikeEntity> {

        public DataAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_fragment_attention;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            final UserLikeEntity entity = mDataList.get(position);
            ImageView iv_portrait = holder.getView(R.id.iv_portrait);
            ImageView iv_sex = holder.getView(R.id.iv_sex);
            ImageView iv_online = holder.getView(R.id.iv_online);
            TextView tv_nickname = holder.getView(R.id.tv_nickname);
            TextView tv_signature = holder.getView(R.id.tv_signature);
            TextView tv_yyid = holder.getView(R.id.tv_yyid);

            // Only gender "1" gets the male icon; any other value, including null, gets the female
            // icon.
            if ("1".equals(entity.getGender())){
                iv_sex.setBackgroundResource(R.drawable.img_man2x);
            } else {
                iv_sex.setBackgroundResource(R.drawable.img_woman2x);
            }
            tv_nickname.setText(entity.getNickname());
            // An empty or null signature is replaced by a fixed placeholder sentence.
            if (TextUtils.isEmpty(entity.getSignature())) {
                tv_signature.setText("这个人很懒，什么都没有留下");
            } else {
                tv_signature.setText(entity.getSignature());
            }
            // Online "0" shows the last offline time as text and hides the online icon; any other
            // value hides the text and shows the icon.
            if ("0".equals(entity.getOnline())){
                //展示最后一次离线时间
                tv_yyid.setText(entity.getLastofflinetime() + "在线");
                tv_yyid.setTextColor(getActivity().getResources().getColor(R.color.text_black_b6));
                tv_yyid.setVisibility(View.VISIBLE);
                iv_online.setVisibility(View.GONE);

            } else {
                tv_yyid.setVisibility(View.GONE);
                iv_online.setVisibility(View.VISIBLE);
            }

            // The portrait is center-cropped, falls back to the default portrait on error and is
            // cached on disk, loaded through the application context.
            RequestOptions options = new RequestOptions().centerCrop()
                    .error(R.drawable.chouti_portrait_default2x)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(MyApplication.getContext())
                    .load(entity.getPortraiturl())
                    .apply(options)
                    .into(iv_portrait);
        }
    }

    /**
     * Success is the string "1"; a refresh response clears the old rows first, and a load-more
     * response is appended to them.
     */
    @Override
    public void getUserLikeByUserId(BaseBean<UserLikeListResults> userLikeListResults) {
        if ("1".equals(userLikeListResults.getSuccess())) {

            if (dataList != null && dataList.size() > 0 && isClear) {
                dataList.clear();
            }
            // A short page ends paging: for example, 7 rows is below 10, so the footer switches to
            // its no-more-data state.
            mRecyclerView.setNoMore(userLikeListResults.getResult().getUserLikeList().size() < REQUEST_COUNT);
            dataList.addAll(userLikeListResults.getResult().getUserLikeList());
            // lastPageSize holds the size of the page just received and rownumber the running
            // total, which request() sends as the offset. For example, two full pages of 10 give
            // rownumber 20, so the next request starts at row 20.
            lastPageSize = userLikeListResults.getResult().getUserLikeList().size();
            rownumber += lastPageSize;
            // Ends the header or footer loading state started by the refresh or load-more gesture.
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            mDataAdapter.setDataList(dataList);
            // The placeholder is shown only when the list is still empty after the merge, for
            // example after a refresh that returns no rows.
            if (dataList != null && dataList.size() > 0) {
                ll_no_data.setVisibility(View.GONE);
            } else {
                ll_no_data.setVisibility(View.VISIBLE);
            }
        } else {
            // On any other success value, loading stops and the placeholder is shown; for errcode
            // 10002, stored preferences are cleared, RongIM is logged out and a toast asks the
            // user to log in again.
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            ll_no_data.setVisibility(View.VISIBLE);
            if ("10002".equals(userLikeListResults.getErrcode())) {
                SPUtils.clear(getActivity());
                RongIM.getInstance().logout();
                showToast("账号已过期，请重新登录");
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }

    /**
     * The home (up) button finishes the host activity; true is returned for every item, so all
     * menu selections are consumed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }
        return true;
    }

    private void initLRecyclerView() {

        // dataList must exist before any request, because the response callback adds to it without
        // creating it.
        dataList = new ArrayList<>();
        getUserLikeByUserIdPresenter = new GetUserLikeByUserIdPresenter(this);
        Gson gson = new Gson();
        // user_info holds JSON for UserInfoEntity; with the empty default, Gson returns null,
        // which stops the first request below.
        String userinfoString = (String) SPUtils.get(getActivity(), "user_info", "");
        access_code = (String) SPUtils.get(getActivity(), "access_code", "");
        userInfoEntity = gson.fromJson(userinfoString, UserInfoEntity.class);

        mDataAdapter = new DataAdapter(getActivity());
        mDataAdapter.setDataList(dataList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height)
                .setColorResource(R.color.line_color)
                .build();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(divider);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setPullRefreshEnabled(true);
        //设置下拉刷新监听
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                rownumber = 0;
                isClear = true;
                request();
            }
        });

        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A previous page shorter than 10 means the end was already reached; otherwise the
                // next page is requested from rownumber and appended. For example, after pages of
                // 10 and 10, the request starts at 20.
                if (lastPageSize < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                } else {
                    isClear = false;
                    request();
                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经没有更多数据", "网络不给力啊，点击再试一次吧");
        // The first load happens only when both the user info and the access code are present;
        // otherwise the list stays empty until the user pulls to refresh.
        if (userInfoEntity != null && !TextUtils.isEmpty(access_code)) {
            request();

        }
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("hot", position + "");
                // Clicks are ignored while the list is empty; the row's likeuser is passed as
                // "tourid" to the profile screen.
                if (dataList != null && dataList.size() > 0) {
                    if (!TextUtils.isEmpty(access_code)) {
                        Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                        intent.putExtra("tourid", dataList.get(position).getLikeuser());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);

                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Sends the current offset; without an access code, the user id sent is empty, and otherwise
     * it comes from the stored UserInfoEntity.
     */
    private void request() {

        if (TextUtils.isEmpty(access_code)) {
            getUserLikeByUserIdPresenter.getDataResults("", String.valueOf(rownumber), access_code);
        } else {
            getUserLikeByUserIdPresenter.getDataResults(userInfoEntity.getUserid(), String.valueOf(rownumber), access_code);
        }
    }
}
