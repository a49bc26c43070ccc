/*
 * Shows a popularity ranking. The first three entries of the first page fill a podium header with
 * avatar, nickname, heat count and sex icon, and the remaining entries go into a paged list below.
 * initListener reads the stored access_code, creates the presenter and sets up the list before
 * asking for offset "0"; the presenter answers through getHottestTopList or showLoadFailMsg.
 * Pull-to-refresh clears both lists and sets isfirst again, so the next answer rebuilds the
 * podium, while load-more asks from the running offset in mCurrentCounter. Taps on rows or podium
 * slots open a profile, or the login screen when no access_code is stored, and the error code
 * "10002" logs out and prompts to log in again.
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
import com.bridazo.yanyuan.mvp.adapter.HottestTopListAdapter;
import com.bridazo.yanyuan.mvp.base.BaseFragment;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.HottestTopEntity;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.GetHottestTopListPresenter;
import com.bridazo.yanyuan.mvp.view.GetHottestTopListView;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.widget.CommomDialog;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class HotListFragment extends BaseFragment implements GetHottestTopListView, View.OnClickListener {

    /**
     * Rows shown below the podium. The adapter is given this same list, so clearing or appending
     * here changes what it shows after a notify.
     */
    ArrayList<HottestTopEntity> dataList;
    /**
     * Holds the top entries shown in the header. Its size decides which podium slots are visible
     * and which slot clicks act.
     */
    ArrayList<HottestTopEntity> dataListHead;
    @BindView(R.id.list)
    LRecyclerView mRecyclerView;
    private HottestTopListAdapter mDataAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Page size passed to refreshComplete and compared with the last page's size to decide whether
     * more pages exist.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Size of the last successful page. Being static, it is shared by every instance of this
     * fragment; initRecyerView resets it to 0.
     */
    private static int COUNTER;
    /**
     * Offset sent with the next load-more request. It is static as well and is reset together with
     * COUNTER.
     */
    private static int mCurrentCounter;
    /**
     * Stored login token. When it is empty, every tap opens the login screen instead of a profile.
     */
    private String access_code;
    private GetHottestTopListPresenter getHottestTopListPresenter;
    private RequestOptions options2;
    private RequestOptions options3;
    private RequestOptions options4;
    private TextView tv_top_1_dashang;
    private TextView tv_top_2_dashang;
    private TextView tv_top_3_dashang;
    private UserInfoEntity userInfoEntity;

    private ImageView iv_top_1_header;
    private ImageView iv_top_2_header;
    private ImageView iv_top_3_header;

    private LinearLayout ll_top_1;
    private LinearLayout ll_top_2;
    private LinearLayout ll_top_3;

    private LinearLayout line_hot_pic1;
    private LinearLayout line_hot_pic2;
    private LinearLayout line_hot_pic3;

    private TextView tv_nickname_top1;
    private TextView tv_nickname_top2;
    private TextView tv_nickname_top3;

    private ImageView iv_top_1_sex;
    private ImageView iv_top_2_sex;
    private ImageView iv_top_3_sex;
    /**
     * Stays true until a successful answer has been handled. Only while it is true are the first
     * entries moved into the podium.
     */
    boolean isfirst = true;

    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    public HotListFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
        Gson gson = new Gson();
        String saveUserinfo = (String) SPUtils.get(getActivity(), "user_info", "");
        access_code = (String) SPUtils.get(getActivity(), "access_code", "");
        userInfoEntity = gson.fromJson(saveUserinfo, UserInfoEntity.class);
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
        String saveUserinfo = (String) SPUtils.get(getActivity(), "user_info", "");
        access_code = (String) SPUtils.get(getActivity(), "access_code", "");
        userInfoEntity = gson.fromJson(saveUserinfo, UserInfoEntity.class);
        getHottestTopListPresenter = new GetHottestTopListPresenter(this);
        initRecyerView();
        getHottestTopListPresenter.getDataResults("0", access_code);
    }

    /**
     * Wraps HottestTopListAdapter in an LRecyclerViewAdapter, adds the podium header and wires
     * refresh, load-more and row clicks. The header views are looked up at the end, and setHeadTop
     * and showLoadFailMsg can only use them after this has run.
     */
    private void initRecyerView() {
        dataList = new ArrayList<HottestTopEntity>();
        dataListHead = new ArrayList<HottestTopEntity>();
        mDataAdapter = new HottestTopListAdapter(getActivity());
        mDataAdapter.setDataList(dataList);
        mCurrentCounter = 0;
        COUNTER = 0;
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);

        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.bg_page)
                .build();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Inflated without being attached; the wrapper adapter shows it as its header, so the
        // podium scrolls together with the rows.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.item_hot_head, (ViewGroup) mRootView.findViewById(android.R.id.content), false);
        mLRecyclerViewAdapter.addHeaderView(header);
        mRecyclerView.setPullRefreshEnabled(true);

        //下拉刷新
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both lists are emptied before the request so the reply is handled as a first
                // load: entries come again from offset "0" and the top three refill the podium.
                dataList.clear();
                dataListHead.clear();
                isfirst = true;

                getHottestTopListPresenter.getDataResults("0", access_code);
            }
        });

        mRecyclerView.setLoadMoreEnabled(true);
        //上拉加载: 上一页不足一整页时不再加载,否则以当前已加载条数作为查询起点
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, a last page of 6 entries gives COUNTER 6, so the footer reports no
                // more data; a full page of 10 lets the next request go out.
                if (COUNTER < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                } else {
                    getHottestTopListPresenter.getDataResults(String.valueOf(mCurrentCounter), access_code);
                }
            }
        });
        //单条目点击
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("hot", position + "");
                // A tap acts only when rows exist. The position indexes dataList directly, and
                // without a token the login screen opens instead of the profile passed as
                // "tourid".
                if (dataList!=null){
                    if (dataList.size() > 0) {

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

            }
        });
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "已经没有更多数据", "网络不给力啊，点击再试一次吧");
        // The header views are kept in fields because setHeadTop refills them on each first load
        // or refresh.
        iv_top_1_header = header.findViewById(R.id.iv_top_1_header);
        iv_top_2_header = header.findViewById(R.id.iv_top_2_header);
        iv_top_3_header = header.findViewById(R.id.iv_top_3_header);

        ll_top_1 = header.findViewById(R.id.ll_top_1);
        ll_top_2 = header.findViewById(R.id.ll_top_2);
        ll_top_3 = header.findViewById(R.id.ll_top_3);

        line_hot_pic1 = header.findViewById(R.id.line_hot_pic);
        line_hot_pic2 = header.findViewById(R.id.line_hot_pic2);
        line_hot_pic3 = header.findViewById(R.id.line_hot_pic3);


        tv_nickname_top1 = header.findViewById(R.id.tv_top_1_nickname);
        tv_nickname_top2 = header.findViewById(R.id.tv_top_2_nickname);
        tv_nickname_top3 = header.findViewById(R.id.tv_top_3_nickname);

        tv_top_1_dashang = header.findViewById(R.id.tv_top_1_dashang);
        tv_top_2_dashang = header.findViewById(R.id.tv_top_2_dashang);
        tv_top_3_dashang = header.findViewById(R.id.tv_top_3_dashang);
        iv_top_1_sex = header.findViewById(R.id.iv_top_1_sex);
        iv_top_2_sex = header.findViewById(R.id.iv_top_2_sex);
        iv_top_3_sex = header.findViewById(R.id.iv_top_3_sex);

    }

    @Override
    public boolean onOptionsItemSelected ( MenuItem item){
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            default:
                break;
        }
        return true;
    }
    @Override
    protected void loadData() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg() {
        // A failed load ends the refresh or load-more. With no podium held (first load or
        // refresh) the rows go, all three podium slots are hidden and the empty view shows; a
        // failed load-more keeps what is shown.
        mRecyclerView.refreshComplete(REQUEST_COUNT);
        if (dataListHead.size() == 0) {
            mDataAdapter.clear();
            ll_top_1.setVisibility(View.INVISIBLE);
            ll_top_2.setVisibility(View.INVISIBLE);
            ll_top_3.setVisibility(View.INVISIBLE);
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    //设置头像
    private void setHeadTop() {


        // Fills the podium from dataListHead. An empty list shows the no-data view and hides all
        // three slots. One, two or three entries show that many slots from the first onward, each
        // with avatar, nickname, "热度" plus the look count, and a sex icon.
        if (dataListHead.size() == 0) {
            ll_no_data.setVisibility(View.VISIBLE);
            ll_top_1.setVisibility(View.INVISIBLE);
            ll_top_2.setVisibility(View.INVISIBLE);
            ll_top_3.setVisibility(View.INVISIBLE);

        } else {
            ll_no_data.setVisibility(View.GONE);
            // The three option sets are identical: center crop, the default portrait when the
            // image fails to load, and disk caching of both the source and the transformed image.
            options2 = new RequestOptions()
                    .centerCrop()
                    .error(R.drawable.chouti_portrait_default2x)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            options3 = new RequestOptions()
                    .centerCrop()
                    .error(R.drawable.chouti_portrait_default2x)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            options4 = new RequestOptions()
                    .centerCrop()
                    .error(R.drawable.chouti_portrait_default2x)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            if (1 == dataListHead.size()) {
                ll_top_1.setVisibility(View.VISIBLE);
                ll_top_2.setVisibility(View.INVISIBLE);
                ll_top_3.setVisibility(View.INVISIBLE);
                Glide.with(getActivity()).load(dataListHead.get(0).getPortraiturl()).apply(options2).into(iv_top_1_header);//加载用户头像
                tv_nickname_top1.setText(dataListHead.get(0).getNickname());
                tv_top_1_dashang.setText("热度" + dataListHead.get(0).getLookcount());
                // Only the value "1" picks the male icon; any other value, null included, shows
                // the female icon.
                if ("1".equals(dataListHead.get(0).getUsersex())) {
                    iv_top_1_sex.setImageResource(R.drawable.img_man2x);
                } else {
                    iv_top_1_sex.setImageResource(R.drawable.img_woman2x);
                }
                // Each visible rank gets its own ring background. Slots left hidden keep whatever
                // background they already had.
                line_hot_pic1.setBackground(getResources().getDrawable(R.drawable.shape_round_avatar));

            } else if (2 == dataListHead.size()) {
                ll_top_1.setVisibility(View.VISIBLE);
                ll_top_2.setVisibility(View.VISIBLE);
                ll_top_3.setVisibility(View.INVISIBLE);
                Glide.with(getActivity()).load(dataListHead.get(0).getPortraiturl()).apply(options2).into(iv_top_1_header);//加载用户头像
                Glide.with(getActivity()).load(dataListHead.get(1).getPortraiturl()).apply(options3).into(iv_top_2_header);
                line_hot_pic1.setBackground(getResources().getDrawable(R.drawable.shape_round_avatar));
                line_hot_pic2.setBackground(getResources().getDrawable(R.drawable.shape_round_avatar2));
                tv_nickname_top1.setText(dataListHead.get(0).getNickname());
                tv_top_1_dashang.setText("热度" + dataListHead.get(0).getLookcount());
                if ("1".equals(dataListHead.get(0).getUsersex())) {
                    iv_top_1_sex.setImageResource(R.drawable.img_man2x);
                } else {
                    iv_top_1_sex.setImageResource(R.drawable.img_woman2x);
                }
                tv_nickname_top2.setText(dataListHead.get(1).getNickname());
                tv_top_2_dashang.setText("热度" + dataListHead.get(1).getLookcount());
                if ("1".equals(dataListHead.get(1).getUsersex())) {
                    iv_top_2_sex.setImageResource(R.drawable.img_man2x);
                } else {
                    iv_top_2_sex.setImageResource(R.drawable.img_woman2x);
                }
            } else if (3 == dataListHead.size()) {
                ll_top_1.setVisibility(View.VISIBLE);
                ll_top_2.setVisibility(View.VISIBLE);
                ll_top_3.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(dataListHead.get(0).getPortraiturl()).apply(options2).into(iv_top_1_header);
                line_hot_pic1.setBackground(getResources().getDrawable(R.drawable.shape_round_avatar));
                line_hot_pic2.setBackground(getResources().getDrawable(R.drawable.shape_round_avatar2));
                line_hot_pic3.setBackground(getResources().getDrawable(R.drawable.shape_round_avatar3));

                Glide.with(getActivity()).load(dataListHead.get(1).getPortraiturl()).apply(options3).into(iv_top_2_header);
                Glide.with(getActivity()).load(dataListHead.get(2).getPortraiturl()).apply(options4).into(iv_top_3_header);

                tv_nickname_top1.setText(dataListHead.get(0).getNickname());
                tv_top_1_dashang.setText("热度" + dataListHead.get(0).getLookcount());
                if ("1".equals(dataListHead.get(0).getUsersex())) {
                    iv_top_1_sex.setImageResource(R.drawable.img_man2x);
                } else {
                    iv_top_1_sex.setImageResource(R.drawable.img_woman2x);
                }
                tv_nickname_top2.setText(dataListHead.get(1).getNickname());
                tv_top_2_dashang.setText("热度" + dataListHead.get(1).getLookcount());
                if ("1".equals(dataListHead.get(1).getUsersex())) {
                    iv_top_2_sex.setImageResource(R.drawable.img_man2x);
                } else {
                    iv_top_2_sex.setImageResource(R.drawable.img_woman2x);
                }
                tv_nickname_top3.setText(dataListHead.get(2).getNickname());
                tv_top_3_dashang.setText("热度" + dataListHead.get(2).getLookcount());
                if ("1".equals(dataListHead.get(2).getUsersex())) {
                    iv_top_3_sex.setImageResource(R.drawable.img_man2x);
                } else {
                    iv_top_3_sex.setImageResource(R.drawable.img_woman2x);
                }
            }


        }

        // Listeners are attached on every call, even when the list is empty. onClick checks that
        // dataListHead holds the slot's index.
        ll_top_1.setOnClickListener(this);
        ll_top_2.setOnClickListener(this);
        ll_top_3.setOnClickListener(this);
    }

    @Override
    public void getHottestTopList(BaseBean<List<HottestTopEntity>> hottestTopEntityBaseBean) {

        if ("1".equals(hottestTopEntityBaseBean.getSuccess())) {
            dataList.addAll(hottestTopEntityBaseBean.getResult());
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            COUNTER = hottestTopEntityBaseBean.getResult().size();
            // On a first load with more than three entries, the first three move to the podium and
            // the rest stay as rows.
            if (dataList.size() > 3) {
                if (isfirst) {
                    dataListHead.add(dataList.get(0));
                    dataListHead.add(dataList.get(1));
                    dataListHead.add(dataList.get(2));
                    // removeAll drops the podium entries by equals, so the rows start at the
                    // fourth entry.
                    dataList.removeAll(dataListHead);
                    setHeadTop();
                }
                mDataAdapter.setDataList(dataList);
                // The added 3 accounts for the entries moved to the podium. For example, a first
                // page of 10 leaves 7 rows; if the adapter counts those 7, the offset becomes 10,
                // and a second full page of 10 raises it to 20.
                mCurrentCounter = mDataAdapter.getItemCount() + 3;
                mDataAdapter.notifyDataSetChanged();
            } else {
                // With three or fewer entries in total, every entry goes to the podium and the
                // list below stays empty, also after a refresh that had rows before.
                dataListHead.addAll(dataList);
                dataList.clear();
                mDataAdapter.setDataList(dataList);
                setHeadTop();
                mCurrentCounter = mDataAdapter.getItemCount();
            }
            // Cleared after every successful reply, so later load-more pages only append rows and
            // leave the podium unchanged.
            isfirst = false;
            mDataAdapter.notifyDataSetChanged();
        } else {
            // The loading indicator is stopped on failure too; otherwise the refresh header or the
            // footer would keep spinning.
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            // Error code "10002" clears every stored preference, including the token and user
            // info, logs out of RongIM and asks the user to log in again. Any other error shows
            // the server message as a toast.
            if ("10002".equals(hottestTopEntityBaseBean.getErrcode())){

                SPUtils.clear(getActivity());
                RongIM.getInstance().logout();
                showLogTips();
            }else {
                showToast(hottestTopEntityBaseBean.getErrmsg());

            }

        }
    }

    /**
     * Each podium slot opens the profile of the entry at the same index in dataListHead, or sends
     * the user to log in when there is no access_code; a slot whose entry is not held does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_top_1:
                if (TextUtils.isEmpty(access_code)){
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                }else if (dataListHead.size() > 0) {
                    Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                    intent.putExtra("tourid", dataListHead.get(0).getUserid());
                    startActivity(intent);
                }
                break;
            case R.id.ll_top_2:
                if (TextUtils.isEmpty(access_code)){
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                }else if (dataListHead.size() > 1) {
                    Intent intent2 = new Intent(getActivity(), PersonalCenterActivity.class);
                    intent2.putExtra("tourid", dataListHead.get(1).getUserid());
                    startActivity(intent2);
                }
                break;
            case R.id.ll_top_3:
                if (TextUtils.isEmpty(access_code)){
                    startActivity(new Intent(getActivity(),LoginActivity.class));
                }else if (dataListHead.size() > 2) {
                    Intent intent3 = new Intent(getActivity(), PersonalCenterActivity.class);
                    intent3.putExtra("tourid", dataListHead.get(2).getUserid());
                    startActivity(intent3);
                }
                break;
        }
    }

    /**
     * Only the confirm button acts. It opens the login screen, finishes the host activity and
     * dismisses the dialog; no other way of closing the dialog is handled here.
     */
    public void showLogTips() {

        new CommomDialog(getActivity(), R.style.my_custom_dialog, "您的账号已经过期，需要重新登录！", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    Intent intentLogin = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intentLogin);
                    getActivity().finish();
                    dialog.dismiss();
                }
            }
        }).setPositiveButton("重新登录").setTitle("账号已过期").show();
    }
}
