/*
 * Shows a wealth ranking as a podium of three cards above a paged, pull-to-refresh list of the
 * remaining entries. initListener reads the stored access code, asks GetExpenseTopListPresenter
 * for the page at offset "0" and builds the list with its header. Replies are handled by
 * getExpenseTopList and showLoadFailMsg, which split entries between dataListHead (podium) and
 * dataList (rows) and call setHeadTop to draw the cards. Refresh and load-more send further
 * requests whose offset comes from COUNTER and mCurrentCounter. Taps on cards or rows open a
 * personal page for the entry's user id, or the login screen when no access code is stored.
 */
package com.bridazo.yanyuan.mvp.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.activity.LoginActivity;
import com.bridazo.yanyuan.mvp.activity.PersonalCenterActivity;
import com.bridazo.yanyuan.mvp.adapter.ExpenseTopDataAdapter;
import com.bridazo.yanyuan.mvp.base.BaseFragment;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.ExpenseTopEntity;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.GetExpenseTopListPresenter;
import com.bridazo.yanyuan.mvp.view.GetExpenseTopListView;
import com.bridazo.yanyuan.util.GlideCircleTransform;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.widget.CommomDialog;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 财富排行列表
 */

public class WealthListFragment extends BaseFragment implements GetExpenseTopListView, View.OnClickListener {
    private GetExpenseTopListPresenter getExpenseTopListPresenter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Page size: the number of entries a full page is expected to hold, and the value passed to
     * refreshComplete.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Size of the last page received, not a running total; a value below REQUEST_COUNT tells
     * load-more that the end was reached. Being static, it is shared by every instance of this
     * fragment.
     */
    private static int COUNTER;
    /**
     * Offset for the next load-more request: rows in the adapter plus the three podium entries.
     * Also static and shared across instances.
     */
    private static int mCurrentCounter;
    @BindView(R.id.list)
    LRecyclerView mRecyclerView;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    private ExpenseTopDataAdapter mDataAdapter;
    /**
     * True until a successful reply has been handled; refresh sets it back. Only while it is true
     * does a reply with more than three entries fill the podium.
     */
    private boolean isfirst = true;
    private ImageView iv_top_1_header, iv_top_2_header, iv_top_3_header, iv_top_1_sex, iv_top_2_sex, iv_top_3_sex;
    private LinearLayout line_hot_pic1, line_hot_pic2, line_hot_pic3, ll_top_1, ll_top_2, ll_top_3;
    private TextView tv_nickname_top1, tv_nickname_top2, tv_nickname_top3, tv_top_1_dashang, tv_top_2_dashang, tv_top_3_dashang;
    private String access_code;
    private UserInfoEntity userInfoEntity;
    /**
     * Ranked entries shown as list rows once the podium entries are taken out; created in
     * initRecyerView, so it is null before that runs.
     */
    ArrayList<ExpenseTopEntity> dataList;
    /**
     * Podium entries, index 0 to 2 for cards one to three; emptied on refresh and read by
     * setHeadTop, onClick and showLoadFailMsg.
     */
    ArrayList<ExpenseTopEntity> dataListHead;

    @Override
    public void onResume() {
        super.onResume();
        Gson gson = new Gson();
        String saveuserInfo = (String) SPUtils.get(getActivity(), "user_info", "");
        access_code = (String) SPUtils.get(getActivity(), "access_code", "");
        userInfoEntity = gson.fromJson(saveuserInfo, UserInfoEntity.class);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_wealth, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {
        Gson gson = new Gson();
        String saveuserInfo = (String) SPUtils.get(getActivity(), "user_info", "");
        access_code = (String) SPUtils.get(getActivity(), "access_code", "");
        userInfoEntity = gson.fromJson(saveuserInfo, UserInfoEntity.class);

        getExpenseTopListPresenter = new GetExpenseTopListPresenter(this);
        // The presenter gets this fragment as its view; offset "0" asks for the first page.
        getExpenseTopListPresenter.getDataResults("0", access_code);
        initRecyerView();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void showLoadFailMsg() {
        // A failure ends the refresh or load-more. With no podium held (first load or refresh)
        // the rows go, the podium cards are hidden with INVISIBLE rather than GONE, so the header
        // keeps its height, and the empty view is shown; a failed load-more keeps what is shown.
        mRecyclerView.refreshComplete(REQUEST_COUNT);
        if (dataListHead.size() == 0) {
            mDataAdapter.clear();
            ll_top_1.setVisibility(View.INVISIBLE);
            ll_top_2.setVisibility(View.INVISIBLE);
            ll_top_3.setVisibility(View.INVISIBLE);
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    private void initRecyerView() {
        // Both lists are new here, so every handler that reads them depends on this method having
        // run.
        dataList = new ArrayList<>();
        dataListHead = new ArrayList<>();

        mDataAdapter = new ExpenseTopDataAdapter(getActivity());
        mDataAdapter.setDataList(dataList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);//设置适配器

        DividerDecoration itemDecoration = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.bg_page)
                .build();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The content view, if found, only supplies layout parameters; with attach set to false
        // the header stays detached until addHeaderView places it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_wealth_head, (ViewGroup) mRootView.findViewById(android.R.id.content), false);
        mLRecyclerViewAdapter.addHeaderView(view);//添加Header
        mRecyclerView.setPullRefreshEnabled(true);//是否可以下拉刷新
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh empties rows and podium and sets isfirst, so the reply rebuilds the
                // podium from its first three entries and requests start again at offset "0".
                dataList.clear();
                dataListHead.clear();
                isfirst = true;
                getExpenseTopListPresenter.getDataResults("0", access_code);
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("hot", position + "");
                // With three or fewer entries all go to the podium and dataList is empty, so this
                // guard stops a row tap from indexing into an empty list. The position is used
                // directly as an index into dataList.
                if (dataList != null && dataList.size() > 0) {
                    if (!TextUtils.isEmpty(access_code)) {
                        Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                        intent.putExtra("tourid", dataList.get(position).getUserid());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A page shorter than REQUEST_COUNT means the server had no more, so no request is
                // sent.
                if (COUNTER < REQUEST_COUNT) {
                    //the end
                    mRecyclerView.setNoMore(true);
                } else {
                    // The offset counts the podium's three back in. For example, a first page of
                    // 10 puts 3 on the podium and leaves 7 rows, so the next request sends "10".
                    getExpenseTopListPresenter.getDataResults(String.valueOf(mCurrentCounter), access_code);
                }
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        // The three hints are for loading, for no more data, and for a failed load that can be
        // tapped to retry.
        mRecyclerView.setFooterViewHint("拼命加载中", "已经没有更多数据", "网络不给力啊，点击再试一次吧");

        //初始化头部控件
        iv_top_1_header = view.findViewById(R.id.iv_top_1_header);
        iv_top_2_header = view.findViewById(R.id.iv_top_2_header);
        iv_top_3_header = view.findViewById(R.id.iv_top_3_header);

        ll_top_1 = view.findViewById(R.id.ll_top_1);
        ll_top_2 = view.findViewById(R.id.ll_top_2);
        ll_top_3 = view.findViewById(R.id.ll_top_3);

        line_hot_pic1 = view.findViewById(R.id.line_hot_pic);
        line_hot_pic2 = view.findViewById(R.id.line_hot_pic2);
        line_hot_pic3 = view.findViewById(R.id.line_hot_pic3);

        tv_nickname_top1 = view.findViewById(R.id.tv_top_1_nickname);
        tv_nickname_top2 = view.findViewById(R.id.tv_top_2_nickname);
        tv_nickname_top3 = view.findViewById(R.id.tv_top_3_nickname);

        tv_top_1_dashang = view.findViewById(R.id.tv_top_1_dashang);
        tv_top_2_dashang = view.findViewById(R.id.tv_top_2_dashang);
        tv_top_3_dashang = view.findViewById(R.id.tv_top_3_dashang);

        iv_top_1_sex = view.findViewById(R.id.iv_top_1_sex);
        iv_top_2_sex = view.findViewById(R.id.iv_top_2_sex);
        iv_top_3_sex = view.findViewById(R.id.iv_top_3_sex);

        // All three cards share this fragment's onClick, which tells them apart by view id.
        ll_top_1.setOnClickListener(this);
        ll_top_2.setOnClickListener(this);
        ll_top_3.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button acts, finishing the host activity; true is returned for every item,
        // so all are reported as handled.
        if (item.getItemId() == android.R.id.home)
            getActivity().finish();
        return true;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getExpenseTopList(BaseBean<List<ExpenseTopEntity>> baseBean) {
        // A success flag of "1" marks a good reply; the new entries are appended to rows already
        // held.
        if ("1".equals(baseBean.getSuccess())) {
            dataList.addAll(baseBean.getResult());
            // Ends the pull-to-refresh or load-more animation before the lists are split.
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            // With three or fewer entries in total, all of them go to the podium and none stays a
            // row. setHeadTop then chooses one, two or three cards from the count.
            if (dataList.size() <= 3) {
                dataListHead.addAll(dataList);
                dataList.clear();
                setHeadTop();
            } else {
                // The podium is filled only from the first page after a load or refresh; later
                // pages add all their entries as rows. removeAll drops every element equal to one
                // of the three podium entries.
                if (isfirst) {
                    dataListHead.add(dataList.get(0));
                    dataListHead.add(dataList.get(1));
                    dataListHead.add(dataList.get(2));
                    dataList.removeAll(dataListHead);
                    setHeadTop();
                }
                mDataAdapter.addAll(dataList);
                // For example, a page of 6 entries sets COUNTER to 6, so the next load-more marks
                // the end instead of sending a request.
                COUNTER = baseBean.getResult().size();
                mCurrentCounter = mDataAdapter.getItemCount() + 3;
                mDataAdapter.notifyDataSetChanged();
            }
            // Runs after either branch, so the three-or-fewer case also updates the counters. For
            // example, a first page of 2 leaves no rows and COUNTER at 2, so load-more stops at
            // once.
            mDataAdapter.setDataList(dataList);
            isfirst = false;
            COUNTER = baseBean.getResult().size();
            mCurrentCounter = mDataAdapter.getItemCount() + 3;
            mDataAdapter.notifyDataSetChanged();
        } else if ("10002".equals(baseBean.getErrcode())) {
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            SPUtils.clear(getActivity());
            RongIM.getInstance().logout();
            showLogTips();
        } else {
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            showToast(baseBean.getErrmsg());
        }
    }

    private void setHeadTop() {
        // An empty podium means there is nothing to rank: the empty view is shown and the cards
        // are hidden with INVISIBLE so the header keeps its height.
        if (dataListHead.size() == 0) {
            ll_no_data.setVisibility(View.VISIBLE);
            ll_top_1.setVisibility(ViewGroup.INVISIBLE);
            ll_top_2.setVisibility(ViewGroup.INVISIBLE);
            ll_top_3.setVisibility(View.INVISIBLE);
        } else {
            ll_no_data.setVisibility(View.GONE);
            // The three option sets differ only in the circle border colour of the avatar:
            // yellow_2 for first place, grey_1 for second, grey_2 for third. Failed loads show the
            // default portrait.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .error(R.drawable.chouti_portrait_default2x)
                    .transform(new GlideCircleTransform(getActivity(), 2, getResources().getColor(R.color.yellow_2)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            RequestOptions options1 = new RequestOptions()
                    .centerCrop()
                    .error(R.drawable.chouti_portrait_default2x)
                    .transform(new GlideCircleTransform(getActivity(), 2, getResources().getColor(R.color.grey_1)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            RequestOptions options2 = new RequestOptions()
                    .centerCrop()
                    .error(R.drawable.chouti_portrait_default2x)
                    .transform(new GlideCircleTransform(getActivity(), 2, getResources().getColor(R.color.grey_2)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Exactly one branch matches for sizes one to three; a size above three matches none
            // and leaves the cards as they were.
            if (1 == dataListHead.size()) { //只有一个头像
                ll_top_1.setVisibility(View.VISIBLE);
                ll_top_2.setVisibility(View.INVISIBLE);
                ll_top_3.setVisibility(View.INVISIBLE);
                Glide.with(getActivity()).load(dataListHead.get(0).getPortraiturl()).apply(options).into(iv_top_1_header);
                tv_nickname_top1.setText(dataListHead.get(0).getNickname());
                // The amount text is built from getAmou with no formatting, so it shows whatever
                // the entry holds.
                tv_top_1_dashang.setText("打赏" + dataListHead.get(0).getAmou() + "缘豆");
                // A sex value of "1" picks the man icon; any other value, including null, picks
                // the woman icon.
                if ("1".equals(dataListHead.get(0).getUsersex())) {
                    iv_top_1_sex.setImageResource(R.drawable.img_man2x);
                } else {
                    iv_top_1_sex.setImageResource(R.drawable.img_woman2x);
                }
                line_hot_pic1.setBackground(getResources().getDrawable(R.drawable.shape_round_avatar));
            }
            // Second place uses options1 and the second avatar background; card three stays
            // INVISIBLE so the layout does not shift.
            if (2 == dataListHead.size()) { //有两个头像
                ll_top_1.setVisibility(ViewGroup.VISIBLE);
                ll_top_2.setVisibility(ViewGroup.VISIBLE);
                ll_top_3.setVisibility(ViewGroup.INVISIBLE);
                Glide.with(getActivity()).load(dataListHead.get(0).getPortraiturl()).apply(options).into(iv_top_1_header);
                Glide.with(getActivity()).load(dataListHead.get(1).getPortraiturl()).apply(options1).into(iv_top_2_header);
                line_hot_pic1.setBackground(getResources().getDrawable(R.drawable.shape_round_avatar));
                line_hot_pic2.setBackground(getResources().getDrawable(R.drawable.shape_round_avatar2));
                tv_nickname_top1.setText(dataListHead.get(0).getNickname());
                tv_top_1_dashang.setText("打赏" + dataListHead.get(0).getAmou() + "缘豆");
                if ("1".equals(dataListHead.get(0).getUsersex())) {
                    iv_top_1_sex.setImageResource(R.drawable.img_man2x);
                } else {
                    iv_top_1_sex.setImageResource(R.drawable.img_woman2x);
                }
                tv_nickname_top2.setText(dataListHead.get(1).getNickname());
                tv_top_2_dashang.setText("打赏" + dataListHead.get(1).getAmou() + "缘豆");
                if ("1".equals(dataListHead.get(1).getUsersex())) {
                    iv_top_2_sex.setImageResource(R.drawable.img_man2x);
                } else {
                    iv_top_2_sex.setImageResource(R.drawable.img_woman2x);
                }
            }
            // All three cards are shown, each with its own border colour, background drawable,
            // nickname, amount and sex icon.
            if (3 == dataListHead.size()) { //有三个头像
                ll_top_1.setVisibility(View.VISIBLE);
                ll_top_2.setVisibility(View.VISIBLE);
                ll_top_3.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(dataListHead.get(0).getPortraiturl()).apply(options).into(iv_top_1_header);
                Glide.with(getActivity()).load(dataListHead.get(1).getPortraiturl()).apply(options1).into(iv_top_2_header);
                Glide.with(getActivity()).load(dataListHead.get(2).getPortraiturl()).apply(options2).into(iv_top_3_header);
                tv_nickname_top1.setText(dataListHead.get(0).getNickname());
                tv_top_1_dashang.setText("打赏" + dataListHead.get(0).getAmou() + "缘豆");
                line_hot_pic1.setBackground(getResources().getDrawable(R.drawable.shape_round_avatar));
                line_hot_pic2.setBackground(getResources().getDrawable(R.drawable.shape_round_avatar2));
                line_hot_pic3.setBackground(getResources().getDrawable(R.drawable.shape_round_avatar3));
                if ("1".equals(dataListHead.get(0).getUsersex())) {
                    iv_top_1_sex.setImageResource(R.drawable.img_man2x);
                } else {
                    iv_top_1_sex.setImageResource(R.drawable.img_woman2x);
                }
                tv_nickname_top2.setText(dataListHead.get(1).getNickname());
                tv_top_2_dashang.setText("打赏" + dataListHead.get(1).getAmou() + "缘豆");
                if ("1".equals(dataListHead.get(1).getUsersex())) {
                    iv_top_2_sex.setImageResource(R.drawable.img_man2x);
                } else {
                    iv_top_2_sex.setImageResource(R.drawable.img_woman2x);
                }
                tv_nickname_top3.setText(dataListHead.get(2).getNickname());
                tv_top_3_dashang.setText("打赏" + dataListHead.get(2).getAmou() + "缘豆");
                if ("1".equals(dataListHead.get(2).getUsersex())) {
                    iv_top_3_sex.setImageResource(R.drawable.img_man2x);
                } else {
                    iv_top_3_sex.setImageResource(R.drawable.img_woman2x);
                }
            }
        }
    }

    /**
     * Each card reads its own index in dataListHead: card one uses 0, card two uses 1, card three
     * uses 2. A tap on a card whose entry is not held (fewer entries, before loading or during a
     * refresh) does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_1:
                // The login check comes before the entry check, so without an access code a tap
                // opens the login screen even on a card with no entry.
                if (TextUtils.isEmpty(access_code)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else if (dataListHead.size() > 0) {
                    Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                    intent.putExtra("tourid",dataListHead.get(0).getUserid());
                    startActivity(intent);
                }
                break;
            case R.id.ll_top_2:
                if (TextUtils.isEmpty(access_code)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else if (dataListHead.size() > 1) {
                    Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                    intent.putExtra("tourid",dataListHead.get(1).getUserid());
                    startActivity(intent);
                }
                break;
            case R.id.ll_top_3:
                if (TextUtils.isEmpty(access_code)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else if (dataListHead.size() > 2) {
                    Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                    intent.putExtra("tourid",dataListHead.get(2).getUserid());
                    startActivity(intent);
                }
                break;
        }
    }
    //令牌过期，重新登录提示
    public void showLogTips() {
        // Only a confirm press acts: it opens the login screen, finishes the host activity and
        // dismisses the dialog. A callback with confirm set to false is ignored here.
        new CommomDialog(getActivity(), R.style.my_custom_dialog, "您的账号已经过期，需要重新登录！", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                    dialog.dismiss();
                }
            }
        }).setPositiveButton("重新登录").setTitle("账号已过期").show();
    }
}
