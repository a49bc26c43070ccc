/*
 * Shows an earnings leaderboard. A presenter fetches pages of income entries by offset, sending
 * the stored access code, and its callbacks feed a pull-to-refresh, load-more list whose header
 * holds a three-slot podium. On the first successful page, or the first one after a pull refresh,
 * the leading three entries go to the podium (dataListHead) and the rest become rows (dataList);
 * later pages only add rows. The request side and the callbacks share isfirst, the two lists and
 * the static COUNTER and mCurrentCounter, which decide whether load-more asks again and from which
 * offset. initListener must build the list and its header before the first request, because the
 * callbacks use what it builds.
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
import com.bridazo.yanyuan.mvp.adapter.ProfitDataAdapter;
import com.bridazo.yanyuan.mvp.base.BaseFragment;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.IncomeEntity;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.GetIncomeTopPresenter;
import com.bridazo.yanyuan.mvp.view.GetIncomeTopView;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.widget.CommomDialog;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益排行榜
 */
public class ProfitListFragment extends BaseFragment implements GetIncomeTopView, View.OnClickListener {



    /**
     * The list view bound from the layout; initRecyerView gives it its adapter, divider, podium
     * header and both listeners.
     */
    @BindView(R.id.list)
    LRecyclerView mRecyclerView;

    /**
     * Created in initListener with this fragment as its view, so results come back through the
     * GetIncomeTopView methods implemented below.
     */
    private GetIncomeTopPresenter getIncomeTopPresenter;

    /**
     * Row adapter for the entries below the podium; it is given dataList in initRecyerView and
     * again after each successful page.
     */
    private ProfitDataAdapter mDataAdapter;

    /**
     * 每次请求的数据总数
     */
    private static final int REQUEST_COUNT = 10;

    /**
     * Wraps mDataAdapter so the library list can add the podium header and its refresh and
     * load-more rows; it also delivers row clicks.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Size of the last successful page. It is static, so it is shared by every instance of this
     * fragment and outlives any one of them. Load-more asks again only while it is at least
     * REQUEST_COUNT: a page of 10 lets the next pull-up send a request, while a page of 7 ends
     * loading with setNoMore(true).
     */
    private static int COUNTER = 0;
    /**
     * Offset sent as a string with the next load-more request. It is also static, and is set after
     * each successful page.
     */
    private static int mCurrentCounter = 0;
    /**
     * Parsed from the stored "user_info" JSON on listener setup and on each resume.
     */
    private UserInfoEntity userInfoEntity;
    /**
     * Read from stored preferences and sent with every request; each click handler here treats an
     * empty or null value as logged out and opens the login screen.
     */
    private String access_code;

    /**
     * Podium views, one per rank. They live in the list header inflated in initRecyerView, not in
     * the fragment's root layout, so they stay null until that method has run.
     */
    private ImageView iv_top_1_header, iv_top_2_header, iv_top_3_header;
    private LinearLayout ll_top_1, ll_top_2, ll_top_3;
    private LinearLayout line_hot_pic1, line_hot_pic2, line_hot_pic3;
    private TextView tv_nickname_top1, tv_nickname_top2, tv_nickname_top3;
    private TextView tv_top_1_dashang, tv_top_2_dashang, tv_top_3_dashang;
    private ImageView iv_top_1_sex, iv_top_2_sex, iv_top_3_sex;
    /**
     * Shown when the podium has no entries, by setHeadTop or after a failed first load.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    /**
     * Entries received and not moved to the podium, shown as rows; cleared on pull refresh.
     */
    ArrayList<IncomeEntity> dataList;
    /**
     * Podium entries in rank order; setHeadTop and the slot clicks read it by index 0 to 2. Its
     * size also tells showLoadFailMsg whether anything is on screen.
     */
    ArrayList<IncomeEntity> dataListHead;



    /**
     * Rereads the access code and user info on every resume, so a login made on another screen
     * counts when clicks are handled here.
     */
    @Override
    public void onResume() {
        super.onResume();

        Gson gson = new Gson();
        String str = (String) SPUtils.get(getActivity(), "user_info", "");
        access_code = (String) SPUtils.get(getActivity(), "access_code", "");
        userInfoEntity = gson.fromJson(str, UserInfoEntity.class);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_wealth, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Loads the credentials, builds the list and header, then asks for the first page at offset
     * "0".
     */
    @Override
    protected void initListener() {
        Gson gson = new Gson();
        String str = (String) SPUtils.get(getActivity(), "user_info", "");
        access_code = (String) SPUtils.get(getActivity(), "access_code", "");
        userInfoEntity = gson.fromJson(str, UserInfoEntity.class);
        getIncomeTopPresenter = new GetIncomeTopPresenter(this);

        // Must run before the request below, since the callbacks write into the lists, adapter and
        // podium views created there.
        initRecyerView();

        getIncomeTopPresenter.getDataResults("0",access_code);
    }

    private void initRecyerView() {

        dataList = new ArrayList<IncomeEntity>();
        dataListHead = new ArrayList<IncomeEntity>();
        mDataAdapter = new ProfitDataAdapter(getActivity());
        mDataAdapter.setDataList(dataList);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // 添加分割线
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height).setPadding(R.dimen.default_divider_padding).setColorResource(R.color.bg_page).build();

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The content view is at most used for layout parameters, since attachToRoot is false;
        // addHeaderView is what places this header above the rows.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_profit_head,
                (ViewGroup) mRootView.findViewById(android.R.id.content), false);
        mLRecyclerViewAdapter.addHeaderView(view);


        // 设置头部加载颜色
        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        // 设置底部加载颜色
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.black_100, android.R.color.white);
        // 设置底部加载文字提示
        mRecyclerView.setFooterViewHint("拼命加载中", "已经没有更多数据", "网络不给力啊，点击再试一次吧");
        // 打开Pull来刷新功能
        mRecyclerView.setPullRefreshEnabled(true);
        // 打开上拉加载功能
        mRecyclerView.setLoadMoreEnabled(true);

        // 设置下拉刷新监听
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh starts over. Both lists are emptied and isfirst is set, so the
                // first page, again from offset "0", refills the podium.
                dataList.clear();
                dataListHead.clear();
                isfirst = true;
                getIncomeTopPresenter.getDataResults("0",access_code);

            }
        });

        // 设置上拉加载监听
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A page shorter than REQUEST_COUNT is taken as the last one, so no request is
                // made and the footer shows its no-more text.
                if (COUNTER < REQUEST_COUNT) {
                    mRecyclerView.setNoMore(true);
                } else {
                    // The offset is mCurrentCounter as a string.
                    getIncomeTopPresenter.getDataResults(String.valueOf(mCurrentCounter),access_code);
                }
            }
        });

        // Row clicks index dataList by the reported position. When entries are present, a stored
        // access code opens that user's profile by touserid; without one, the login screen opens.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("hot", position + "");

                if (dataList != null && dataList.size() > 0) {
                    if (!TextUtils.isEmpty(access_code)) {
                        Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                        intent.putExtra("tourid", dataList.get(position).getTouserid());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });

        // Looked up in the header view, because the podium lives there.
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


        // All three slots share onClick, which tells them apart by view id.
        ll_top_1.setOnClickListener(this);
        ll_top_2.setOnClickListener(this);
        ll_top_3.setOnClickListener(this);


    }

    @Override
    protected void loadData() {

    }

    /**
     * The toolbar home item finishes the host activity; returning true marks every item as handled
     * here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            getActivity().finish();
        }
        return true;
    }

    /**
     * A load failure ends the refresh or load-more. With no podium held (first load or refresh)
     * the rows go, the podium slots are hidden rather than removed, so the header keeps its
     * height, and the no-data view is shown; a failed load-more keeps what is shown.
     */
    @Override
    public void showLoadFailMsg() {

        mRecyclerView.refreshComplete(REQUEST_COUNT);
        if (dataListHead.size() == 0) {
            mDataAdapter.clear();
            ll_top_1.setVisibility(View.INVISIBLE);
            ll_top_2.setVisibility(View.INVISIBLE);
            ll_top_3.setVisibility(View.INVISIBLE);
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True until a successful page is handled. While it is true, a page of more than three entries
     * fills the podium first. A pull refresh sets it again.
     */
    boolean isfirst = true;

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Handles one page result. Success is the string "1", error code "10002" ends the session, and
     * anything else shows the server's message. Each branch calls refreshComplete so the refresh
     * or load-more indicator stops. The string comparisons are null-safe: a null success value
     * falls through to the error code checks.
     */
    @Override
    public void getIncomeTopList(BaseBean<List<IncomeEntity>> result) {

        if ("1".equals(result.getSuccess())) {
            // New entries join whatever dataList already holds, and the podium split below works
            // on this combined list.
            dataList.addAll(result.getResult());
            mRecyclerView.refreshComplete(REQUEST_COUNT);

            // Strictly more than three. With exactly three or fewer, the else branch puts every
            // entry on the podium and leaves no rows.
            if (dataList.size()>3) {

                // Example: a first page of 10 entries sends entries 0 to 2 to dataListHead, and
                // the other 7 stay in dataList as rows.
                if (isfirst) {
                    dataListHead.add(dataList.get(0));
                    dataListHead.add(dataList.get(1));
                    dataListHead.add(dataList.get(2));
                    // removeAll drops from dataList every element equal to a podium entry, so
                    // podium users are not listed again as rows.
                    dataList.removeAll(dataListHead);
                    setHeadTop();
                }
                mDataAdapter.addAll(dataList);
                COUNTER = result.getResult().size();
                // mCurrentCounter becomes the offset sent with the next load-more request. It is
                // the adapter's item count after this page was added, plus the podium's three.
                mCurrentCounter = mDataAdapter.getItemCount() + 3;
                mDataAdapter.notifyDataSetChanged();
            } else {
                // Example: a first page of 2 entries puts both on the podium; setHeadTop then
                // fills slots 1 and 2 and hides slot 3.
                dataListHead.addAll(dataList);
                dataList.clear(); // all on the podium, none as a row
                setHeadTop();
            }
            // Runs after either branch. It hands dataList to the adapter, ends the first-page
            // state, and records the page size and next offset for onLoadMore.
            mDataAdapter.setDataList(dataList);
            isfirst = false;
            COUNTER = result.getResult().size();
            mCurrentCounter = mDataAdapter.getItemCount() + 3;
            mDataAdapter.notifyDataSetChanged();
        } else if ("10002".equals(result.getErrcode())) {
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            SPUtils.clear(getActivity());
            RongIM.getInstance().logout();
            showLogTips();
        } else {
            mRecyclerView.refreshComplete(REQUEST_COUNT);
            showToast(result.getErrmsg());
        }

    }

    /**
     * 设置头部排行榜头像及昵称
     */
    private void setHeadTop() {

        // Empty podium gives the same state as a failed first load: slots are hidden so the header
        // keeps its height, and the no-data view shows instead.
        if (dataListHead.size()==0) {

            ll_top_1.setVisibility(View.INVISIBLE);
            ll_top_2.setVisibility(View.INVISIBLE);
            ll_top_3.setVisibility(View.INVISIBLE);
            ll_no_data.setVisibility(View.VISIBLE);
        } else {
            ll_no_data.setVisibility(View.GONE);
            // A slot shows when its entry is held, also after a failed load had hidden it.
            ll_top_1.setVisibility(View.VISIBLE);
            ll_top_2.setVisibility(dataListHead.size() > 1 ? View.VISIBLE : View.INVISIBLE);
            ll_top_3.setVisibility(dataListHead.size() > 2 ? View.VISIBLE : View.INVISIBLE);
            // The three option sets are identical: centre crop, the default portrait when loading
            // fails, and disk caching of all image forms.
            RequestOptions options1 = new RequestOptions().centerCrop().error(R.drawable.chouti_portrait_default2x).diskCacheStrategy(DiskCacheStrategy.ALL);
            RequestOptions options2 = new RequestOptions().centerCrop().error(R.drawable.chouti_portrait_default2x).diskCacheStrategy(DiskCacheStrategy.ALL);
            RequestOptions options3 = new RequestOptions().centerCrop().error(R.drawable.chouti_portrait_default2x).diskCacheStrategy(DiskCacheStrategy.ALL);

            // Only sizes 1, 2 and 3 fill slots. Each case fills ranks from the first up to that
            // size, with that rank's image, nickname, amount and sex icon.
            if (1 == dataListHead.size()) {
                Glide
                        .with(getActivity())
                        .load(dataListHead.get(0).getToportraiturl()).apply(options1)
                        .into(iv_top_1_header);

                tv_nickname_top1.setText(dataListHead.get(0).getTonickname());
                // The earned amount from getAmou() is shown as received, between a fixed prefix
                // and the coin unit.
                tv_top_1_dashang.setText("赚取" + dataListHead.get(0).getAmou() + "缘币");
                // Sex "1" picks the male icon; any other value, null included, gets the female
                // icon.
                if ("1".equals((dataListHead.get(0).getTousersex()))) {
                    iv_top_1_sex.setImageResource(R.drawable.img_man2x);
                } else {

                    iv_top_1_sex.setImageResource(R.drawable.img_woman2x);
                }

                // Each rank has its own avatar frame drawable: shape_round_avatar for first place,
                // and shape_round_avatar2 and shape_round_avatar3 for the next two.
                line_hot_pic1.setBackground(getResources().getDrawable(R.drawable.shape_round_avatar));
            }
            if (2 == dataListHead.size()) {
                Glide
                        .with(getActivity())
                        .load(dataListHead.get(0).getToportraiturl()).apply(options1)
                        .into(iv_top_1_header);

                Glide
                        .with(getActivity())
                        .load(dataListHead.get(1).getToportraiturl()).apply(options2)
                        .into(iv_top_2_header);

                line_hot_pic1.setBackground(getResources().getDrawable(R.drawable.shape_round_avatar));
                line_hot_pic2.setBackground(getResources().getDrawable(R.drawable.shape_round_avatar2));

                tv_nickname_top1.setText(dataListHead.get(0).getTonickname());
                tv_top_1_dashang.setText("赚取" + dataListHead.get(0).getAmou() + "缘币");
                if ("1".equals((dataListHead.get(0).getTousersex()))) {
                    iv_top_1_sex.setImageResource(R.drawable.img_man2x);
                } else {

                    iv_top_1_sex.setImageResource(R.drawable.img_woman2x);
                }


                tv_nickname_top2.setText(dataListHead.get(1).getTonickname());
                tv_top_2_dashang.setText("赚取" + dataListHead.get(1).getAmou() + "缘币");
                if ("1".equals((dataListHead.get(1).getTousersex()))) {
                    iv_top_2_sex.setImageResource(R.drawable.img_man2x);
                } else {

                    iv_top_2_sex.setImageResource(R.drawable.img_woman2x);
                }

            }

            if (3 == dataListHead.size()) {
                Glide
                        .with(getActivity())
                        .load(dataListHead.get(0).getToportraiturl()).apply(options1)
                        .into(iv_top_1_header);

                Glide
                        .with(getActivity())
                        .load(dataListHead.get(1).getToportraiturl()).apply(options2)
                        .into(iv_top_2_header);

                Glide
                        .with(getActivity())
                        .load(dataListHead.get(2).getToportraiturl()).apply(options3)
                        .into(iv_top_3_header);

                line_hot_pic1.setBackground(getResources().getDrawable(R.drawable.shape_round_avatar));
                line_hot_pic2.setBackground(getResources().getDrawable(R.drawable.shape_round_avatar2));
                line_hot_pic3.setBackground(getResources().getDrawable(R.drawable.shape_round_avatar3));

                tv_nickname_top1.setText(dataListHead.get(0).getTonickname());
                tv_top_1_dashang.setText("赚取" + dataListHead.get(0).getAmou() + "缘币");
                if ("1".equals((dataListHead.get(0).getTousersex()))) {
                    iv_top_1_sex.setImageResource(R.drawable.img_man2x);
                } else {

                    iv_top_1_sex.setImageResource(R.drawable.img_woman2x);
                }


                tv_nickname_top2.setText(dataListHead.get(1).getTonickname());
                tv_top_2_dashang.setText("赚取" + dataListHead.get(1).getAmou() + "缘币");
                if ("1".equals((dataListHead.get(1).getTousersex()))) {
                    iv_top_2_sex.setImageResource(R.drawable.img_man2x);
                } else {

                    iv_top_2_sex.setImageResource(R.drawable.img_woman2x);
                }


                tv_nickname_top3.setText(dataListHead.get(2).getTonickname());
                tv_top_3_dashang.setText("赚取" + dataListHead.get(2).getAmou() + "缘币");
                if ("1".equals((dataListHead.get(2).getTousersex()))) {
                    iv_top_3_sex.setImageResource(R.drawable.img_man2x);
                } else {

                    iv_top_3_sex.setImageResource(R.drawable.img_woman2x);
                }


            }
        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Podium clicks read dataListHead by slot index; a slot whose entry is not held does
            // nothing. Without an access code they open the login screen instead.
            case R.id.ll_top_1:
                if (TextUtils.isEmpty(access_code)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else if (dataListHead.size() > 0) {
                    Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                    intent.putExtra("tourid", dataListHead.get(0).getTouserid());
                    startActivity(intent);
                }

                break;

            case R.id.ll_top_2:
                if (TextUtils.isEmpty(access_code)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else if (dataListHead.size() > 1) {
                    Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                    intent.putExtra("tourid", dataListHead.get(1).getTouserid());
                    startActivity(intent);
                }

                break;

            case R.id.ll_top_3:
                if (TextUtils.isEmpty(access_code)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else if (dataListHead.size() > 2) {
                    Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
                    intent.putExtra("tourid", dataListHead.get(2).getTouserid());
                    startActivity(intent);
                }

                break;
        }

    }

    /**
     * Builds and shows the expired-account dialog with a single re-login button; this listener
     * acts only when confirm is true.
     */
    public void showLogTips() {
        new CommomDialog(getActivity(), R.style.my_custom_dialog, "您的账号已经过期，需要重新登录！", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // On confirm, the login screen opens and the host activity finishes, so going back
                // from login does not return to this screen.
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
