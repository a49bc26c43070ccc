/*
 * Shows a paged list of entries fetched through a presenter, each with a nickname, portrait, sex
 * flag and an amount, and puts the first three entries of the first successful response into a
 * three-slot header above the list. onCreateView reads the stored access code and target id, wires
 * the RecyclerView with the header-wrapping adapter, and asks for the page at offset 0. The
 * presenter answers through getPersonalSpaceNewsInfo or showLoadFailMsg. These callbacks share
 * COUNTER, mCurrentCounter, isfirst and the two entry lists with the scroll listeners, which call
 * requestData when the bottom is reached and the last page was full.
 */
package com.bridazo.yanyuan.mvp.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.cundong.recyclerview.RecyclerViewUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.bridazo.yanyuan.MyApplication;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.common.Constant;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.PersonalSpaceNewsInfoEntity;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.GetPersonalSpaceNewsInfoPresenter;
import com.bridazo.yanyuan.mvp.view.GetPersonalSpaceNewsInfoView;
import com.bridazo.yanyuan.util.GlideCircleTransform;
import com.bridazo.yanyuan.util.HeaderScrollHelperNew;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view callback and hands its RecyclerView to the parent header pager
 * through getScrollableView.
 */
public class VermicelliFragment extends HeaderViewPagerFragment implements GetPersonalSpaceNewsInfoView {
    /**
     * Page size threshold: a received page of at least this many entries means another page may
     * exist, so scrolling to the bottom may ask for it.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Size of the last page received. Each instance keeps its own, so another user's supporters
     * do not decide whether this list asks for more.
     */
    private int COUNTER;
    /**
     * Paging offset passed to the presenter, kept per instance like COUNTER.
     */
    private int mCurrentCounter = 0;
    private RecyclerView mRecyclerView;
    private HeaderScrollHelperNew mScrollable;
    /**
     * Header widgets for the three top slots; setHeadTop fills or hides them, so they must be
     * assigned before a response is handled.
     */
    private ImageView iv_headimg_top1, iv_headimg_top2, iv_headimg_top3, iv_banjianag;
    private LinearLayout ll_top_1, ll_top_2, ll_top_3;
    private TextView tv_nickname_top1, tv_nickname_top2,
            tv_nickname_top3, tv_pay_1, tv_pay_2, tv_pay_3;
    private View headView;

    /**
     * Rows shown below the header; the adapter holds this same list object, so changes here are
     * changes to the adapter's data.
     */
    private List<PersonalSpaceNewsInfoEntity> list;
    /**
     * Holds at most three entries, filled only while isfirst is true: either the first three of a
     * larger first response or all of a response with three or fewer.
     */
    private List<PersonalSpaceNewsInfoEntity> list_head;
    private GetPersonalSpaceNewsInfoPresenter getPersonalSpaceNewsInfoPresenter;
    private UserInfoEntity userInfoEntity;
    private String access_code;
    private RecyclerAdapter mDataAdapter = null;
    private HeaderAndFooterRecyclerViewAdapter mHeaderAndFooterRecyclerViewAdapter = null;
    /**
     * Target id read from Constant.tourid in onCreateView and sent with every request.
     */
    private String touseid = "";
    /**
     * True until the first successful response is handled; decides whether entries go to the
     * header and whether a failure re-arms paging.
     */
    private boolean isfirst = true;

    public VermicelliFragment() {
    }

    public static VermicelliFragment newInstance() {
        return new VermicelliFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ptoto_dynamic, container, false);
        Gson gson = new Gson();
        String userInfo = (String) SPUtils.get(getActivity(), "user_info", "");
        access_code = (String) SPUtils.get(getActivity(), "access_code", "");
        list = new ArrayList<>();
        list_head = new ArrayList<>();
        // Reset together with the fresh lists so a recreated view fills its header again from the
        // first response.
        isfirst = true;
        touseid = Constant.tourid;
        // Parsed from the JSON string saved under "user_info"; with an empty saved string the
        // parsed value is null.
        userInfoEntity = gson.fromJson(userInfo, UserInfoEntity.class);
        mDataAdapter = new RecyclerAdapter(list);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mScrollable = new HeaderScrollHelperNew();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL));
        // A one-column staggered grid, so rows stack vertically like a plain list.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));


        // Inflated without attaching; it is shown as the list's header row through the wrapping
        // adapter, so it scrolls away with the rows.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_vermicelli_head, (ViewGroup) view.findViewById(android.R.id.content), false);

        mHeaderAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        RecyclerViewUtils.setHeaderView(mRecyclerView, headView);
        mRecyclerView.setAdapter(mHeaderAndFooterRecyclerViewAdapter);
        // Created before the first request so that the presenter's answers reach this fragment's
        // callbacks.
        getPersonalSpaceNewsInfoPresenter = new GetPersonalSpaceNewsInfoPresenter(this);
        // The first page always starts at offset 0.
        getPersonalSpaceNewsInfoPresenter.getDataResults(access_code, touseid, "3", String.valueOf(0));

        // View.OnScrollChangeListener exists only from API 23, so older devices listen for
        // scroll-state changes on the RecyclerView instead; both branches apply the same
        // bottom-and-full-page test.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mRecyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    if (!mRecyclerView.canScrollVertically(1)) {//判断是否滑动到了底部

                        // For example, after a first response of 10 entries COUNTER is 10 and
                        // reaching the bottom requests more; after a page of 4, COUNTER is 4 and
                        // nothing more is asked.
                        if (COUNTER >= REQUEST_COUNT) {


                            requestData();

                        }

                    }
                }
            });
        } else {
            mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {


                    if (!mRecyclerView.canScrollVertically(1)) {//判断是否滑动到了底部

                        if (COUNTER >= REQUEST_COUNT) {


                            requestData();

                        }

                    }

                }
            });
        }
        iv_banjianag = headView.findViewById(R.id.iv_banjianag);
        iv_headimg_top1 = headView.findViewById(R.id.iv_headimg_top1);
        iv_headimg_top2 = headView.findViewById(R.id.iv_headimg_top2);
        iv_headimg_top3 = headView.findViewById(R.id.iv_headimg_top3);
        ll_top_1 = headView.findViewById(R.id.ll_top_1);
        ll_top_2 = headView.findViewById(R.id.ll_top_2);
        ll_top_3 = headView.findViewById(R.id.ll_top_3);
        tv_nickname_top1 = headView.findViewById(R.id.tv_nickname_top1);
        tv_nickname_top2 = headView.findViewById(R.id.tv_nickname_top2);
        tv_nickname_top3 = headView.findViewById(R.id.tv_nickname_top3);
        tv_pay_1 = headView.findViewById(R.id.tv_pay_1);
        tv_pay_2 = headView.findViewById(R.id.tv_pay_2);
        tv_pay_3 = headView.findViewById(R.id.tv_pay_3);
        return view;
    }

    /**
     * Asks for the next page at the offset computed from the last successful response.
     */
    private void requestData() {

        // COUNTER stays 0 until this page is answered, so scrolling meanwhile asks for no page
        // twice.
        COUNTER = 0;
        getPersonalSpaceNewsInfoPresenter.getDataResults(access_code, touseid, "3", String.valueOf(mCurrentCounter));

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * A failure of the first request leaves COUNTER at 0, so paging never starts until the view is
     * created again.
     */
    @Override
    public void showLoadFailMsg() {
        // A later page that failed is asked for again on the next scroll to the bottom.
        if (!isfirst) {
            COUNTER = REQUEST_COUNT;
        }
    }

    /**
     * Lets the parent header pager find the scrolling child.
     */
    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    /**
     * Example: a first response of 10 entries moves entries 0 to 2 to the header, leaving 7 rows,
     * sets COUNTER to 10 and the next offset to 7 + 3 = 10. A second page of 10 gives 17 rows and
     * offset 20, and a third page of 4 gives 21 rows and COUNTER 4, which ends paging.
     */
    @Override
    public void getPersonalSpaceNewsInfo(BaseBean<List<PersonalSpaceNewsInfoEntity>> baseBean) {
        // Only a success value of "1" touches the lists; any other value just shows the server's
        // error message.
        if ("1".equals(baseBean.getSuccess())) {
            list.addAll(baseBean.getResult());
            // Tests the accumulated list after this page was appended, not the page alone, so
            // later pages pass it once the first page had more than three.
            if (list.size() > 3) {
                if (isfirst) {
                    // Takes the first three entries of the first response, in order, as the top
                    // three for the header.
                    list_head.add(list.get(0));
                    list_head.add(list.get(1));
                    list_head.add(list.get(2));
                    list.removeAll(list_head);
                    setHeadTop();

                }
                // The adapter was built around this same list object, so entries added to list are
                // already part of the adapter's data; adding list to it again would show each row
                // twice, so the notify below is all it needs.
                // The size of the page just received decides whether scrolling to the bottom asks
                // for more: a page of 10 or more allows another request, and a shorter page stops
                // paging.
                COUNTER = baseBean.getResult().size();
                // The next request uses the adapter's row count plus the header's three as its
                // offset.
                mCurrentCounter = mDataAdapter.getItemCount() + 3;
                mDataAdapter.notifyDataSetChanged();


            } else if (isfirst) {
                // With three or fewer entries in the first response, every entry goes to the
                // header and no rows remain; COUNTER is not set here, so it stays 0 and paging
                // never starts.
                list_head.addAll(list);
                list.clear();
                setHeadTop();
            }


            // Cleared after any successful response, so later pages never change the header; an
            // error response leaves it true.
            isfirst = false;

        } else {
            Toast.makeText(getActivity(), baseBean.getErrmsg(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows as many header slots as list_head has entries, from 0 to 3, and hides the rest; an
     * empty list_head also hides iv_banjianag.
     */
    private void setHeadTop() {

        if (list_head.size() == 0) {
            ll_top_1.setVisibility(View.INVISIBLE);
            ll_top_2.setVisibility(View.INVISIBLE);
            ll_top_3.setVisibility(View.INVISIBLE);
            iv_banjianag.setVisibility(View.INVISIBLE);
        } else {
            iv_banjianag.setVisibility(View.VISIBLE);
            // Each slot gets its own circular crop with a 2-pixel ring: yellow_2 for the first
            // slot, grey_1 for the second and grey_2 for the third. The shared placeholder is
            // shown if a load fails.
            RequestOptions options = new RequestOptions().centerCrop().error
                    (R.drawable.chouti_portrait_default2x)
                    .transform(new GlideCircleTransform(getActivity(), 2, getResources().getColor(R.color.yellow_2)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            RequestOptions options1 = new RequestOptions().centerCrop().error
                    (R.drawable.chouti_portrait_default2x)
                    .transform(new GlideCircleTransform(getActivity(), 2, getResources().getColor(R.color.grey_1)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            RequestOptions options2 = new RequestOptions().centerCrop().error
                    (R.drawable.chouti_portrait_default2x)
                    .transform(new GlideCircleTransform(getActivity(), 2, getResources().getColor(R.color.grey_2)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);


            // The size checks are exclusive, so exactly one of the three branches runs for a
            // non-empty list_head.
            if (1 == list_head.size()) {
                tv_nickname_top1.setText(list_head.get(0).getNickname());
                tv_pay_1.setText("打赏" + list_head.get(0).getAmount() + "缘豆");

                ll_top_1.setVisibility(View.VISIBLE);
                ll_top_2.setVisibility(View.INVISIBLE);
                ll_top_3.setVisibility(View.INVISIBLE);
                Glide.with(this).load(list_head.get(0).getPortraiturl()).apply(options).into(iv_headimg_top1);

            }

            if (2 == list_head.size()) {
                ll_top_1.setVisibility(View.VISIBLE);
                ll_top_2.setVisibility(View.VISIBLE);
                ll_top_3.setVisibility(View.INVISIBLE);
                Glide.with(this).load(list_head.get(0).getPortraiturl()).apply(options).into(iv_headimg_top1);
                Glide.with(this).load(list_head.get(1).getPortraiturl()).apply(options1).into(iv_headimg_top2);
                tv_nickname_top1.setText(list_head.get(0).getNickname());
                tv_pay_1.setText("打赏" + list_head.get(0).getAmount() + "缘豆");
                tv_nickname_top2.setText(list_head.get(1).getNickname());
                tv_pay_2.setText("打赏" + list_head.get(1).getAmount() + "缘豆");
            }

            if (3 == list_head.size()) {
                ll_top_1.setVisibility(View.VISIBLE);
                ll_top_2.setVisibility(View.VISIBLE);
                ll_top_3.setVisibility(View.VISIBLE);
                Glide.with(this).load(list_head.get(0).getPortraiturl()).apply(options).into(iv_headimg_top1);
                Glide.with(this).load(list_head.get(1).getPortraiturl()).apply(options1).into(iv_headimg_top2);
                Glide.with(this).load(list_head.get(2).getPortraiturl()).apply(options2).into(iv_headimg_top3);
                tv_nickname_top1.setText(list_head.get(0).getNickname());
                tv_pay_1.setText("打赏" + list_head.get(0).getAmount() + "缘豆");
                tv_nickname_top2.setText(list_head.get(1).getNickname());
                tv_pay_2.setText("打赏" + list_head.get(1).getAmount() + "缘豆");
                tv_nickname_top3.setText(list_head.get(2).getNickname());
                tv_pay_3.setText("打赏" + list_head.get(2).getAmount() + "缘豆");
            }


        }

    }


    /**
     * Renders the rows of the list it was given; the fragment passes its own list, so additions
     * there appear after notifyDataSetChanged.
     */
    public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.SimpleViewHolder> {
        private List<PersonalSpaceNewsInfoEntity> listadapter;
        private LayoutInflater layoutInflater;

        public RecyclerAdapter(List<PersonalSpaceNewsInfoEntity> list) {
            this.listadapter = list;

        }

        public void addAll(List<PersonalSpaceNewsInfoEntity> list) {
            final int startIndex = list.size();
            if (listadapter.addAll(list)) {
                notifyItemRangeInserted(startIndex, list.size());
            }
        }

        @Override
        public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates each row without a parent, so the row layout's own root layout parameters
            // are not applied by a parent here.
            return new SimpleViewHolder(View.inflate(getActivity(), R.layout.item_vermicelli, null));
        }

        @Override
        public void onBindViewHolder(SimpleViewHolder holder, int position) {

            holder.bindData(position);
        }

        @Override
        public int getItemCount() {
            return listadapter.size();
        }

        public class SimpleViewHolder extends RecyclerView.ViewHolder {
            int position;
            LinearLayout ll_item;
            ImageView iv_portrait, iv_sex;
            TextView tv_nickname, tv_dashang;
            int screenWidth = ToolsUtil.getAndroiodScreenProperty(getActivity());

            public SimpleViewHolder(View itemView) {
                super(itemView);
                ll_item = itemView.findViewById(R.id.ll_item);
                iv_portrait = itemView.findViewById(R.id.iv_portrait);
                iv_sex = itemView.findViewById(R.id.iv_sex);
                tv_nickname = itemView.findViewById(R.id.tv_nickname);
                tv_dashang = itemView.findViewById(R.id.tv_dashang);

            }

            /**
             * Reads the entry at the given position of the shared list and fills the row's icon,
             * name, amount text and portrait.
             */
            public void bindData(int position) {
                PersonalSpaceNewsInfoEntity bean = listadapter.get(position);
                String url = bean.getPortraiturl();
                String nickname = bean.getNickname();
                String amount = bean.getAmount();
                // Only the value "1" selects the man icon; any other value, including null, shows
                // the woman icon.
                if ("1".equals(bean.getUsersex())) {
                    iv_sex.setBackground(MyApplication.getContext().getResources().getDrawable(R.drawable.img_man2x));
                } else {
                    iv_sex.setBackground(MyApplication.getContext().getResources().getDrawable(R.drawable.img_woman2x));
                }
                tv_nickname.setText(nickname);
                tv_dashang.setText("打赏" + amount + "缘豆");

                // List portraits use the same circular crop and placeholder as the header, but
                // with a ring width of 0.
                RequestOptions options = new RequestOptions().centerCrop().error
                        (R.drawable.chouti_portrait_default2x)
                        .transform(new GlideCircleTransform(MyApplication.getContext(), 0, getResources().getColor(R.color.yellow_2)))
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(getActivity()).load(url).apply(options).into(iv_portrait);

            }
        }
    }


    /**
     * Returns true only when at least one child is laid out, the last visible position is the last
     * item and scrolling has stopped; for 20 items with position 19 visible while idle it returns
     * true. The recycler's layout manager must be a LinearLayoutManager, or the cast throws
     * ClassCastException.
     */
    public static boolean isVisBottom(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //屏幕中最后一个可见子项的position
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        //当前屏幕所看到的子项个数
        int visibleItemCount = layoutManager.getChildCount();
        //当前RecyclerView的所有子项个数
        int totalItemCount = layoutManager.getItemCount();
        //RecyclerView的滑动状态
        int state = recyclerView.getScrollState();
        if (visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1 && state == RecyclerView.SCROLL_STATE_IDLE) {
            return true;
        } else {
            return false;
        }
    }

}
