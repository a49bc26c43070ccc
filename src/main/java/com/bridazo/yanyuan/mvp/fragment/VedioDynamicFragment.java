/*
 * Shows one person's video posts in a two-column staggered grid and pages more of them in as the
 * list reaches its bottom. onCreateView reads the stored access code, builds the adapter over the
 * fragment's own list and asks the presenter for offset 0. The presenter answers through
 * getPersonalSpaceNewsInfo or showLoadFailMsg, which update the paging counters and clear
 * isLoading so scroll listeners may ask again. Each cell sizes its frame from the item's thumbnail
 * ratio, loads the cover with Glide and opens the player with request code 4. An OK result from
 * the player empties the list and reloads it from offset 0.
 */
package com.bridazo.yanyuan.mvp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.common.Constant;
import com.bridazo.yanyuan.mvp.activity.VedioPlayActivity;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;
import com.bridazo.yanyuan.mvp.entity.PersonalSpaceNewsInfoEntity;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.GetPersonalSpaceNewsInfoPresenter;
import com.bridazo.yanyuan.mvp.view.GetPersonalSpaceNewsInfoView;
import com.bridazo.yanyuan.util.HeaderScrollHelperNew;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.util.ToolsUtil;

import java.util.ArrayList;
import java.util.List;

public class VedioDynamicFragment extends HeaderViewPagerFragment implements GetPersonalSpaceNewsInfoView {
    private RecyclerView mRecyclerView;
    private HeaderScrollHelperNew mScrollable;
    /**
     * Only compared with COUNTER to decide whether another page may exist; it is never sent with a
     * request.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * These counters belong to this instance, so a second person page leaves the paging state of
     * the first as it was.
     */
    private int COUNTER = 0;
    /**
     * Offset sent with the next request: the number of items held after the last successful
     * response, so after two full pages of 10 it is 20.
     */
    private int mCurrentCounter = 0;
    private RecyclerAdapter mDataAdapter = null;
    /**
     * The adapter wraps this same list object, so mDataAdapter.list and list are one list.
     */
    private List<PersonalSpaceNewsInfoEntity> list = new ArrayList<>();
    private UserInfoEntity userInfoEntity;
    private GetPersonalSpaceNewsInfoPresenter getPersonalSpaceNewsInfoPresenter;
    private String access_code;
    /**
     * Set before the first request so that its successful response replaces any items this
     * instance's list still holds from an earlier view instead of appending to them.
     */
    private boolean isClearList = false;
    /** True while a page request is out, so scrolling at the bottom asks for that page once. */
    private boolean isLoading = false;

    /**
     * Id of the person whose posts are loaded; every request in this fragment sends it.
     */
    private String touseid = "";

    /**
     * Takes no arguments; the person shown comes from Constant when the view is created.
     */
    public static VedioDynamicFragment newInstance() {
        return new VedioDynamicFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ptoto_dynamic, container, false);
        mDataAdapter = new RecyclerAdapter(list);
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mScrollable = new HeaderScrollHelperNew();

        // Read from a static each time the view is created, and the value read here is then used
        // for every later page request.
        touseid = Constant.tourid;
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(mDataAdapter);

        isClearList = true;
        Gson gson = new Gson();
        String info = (String) SPUtils.get(getActivity(), "user_info", "");
        access_code = (String) SPUtils.get(getActivity(), "access_code", "");
        userInfoEntity = gson.fromJson(info, UserInfoEntity.class);
        getPersonalSpaceNewsInfoPresenter = new GetPersonalSpaceNewsInfoPresenter(this);
        // Offset 0 asks for the first page; because isClearList was set just above, its response
        // replaces the list rather than extending it.
        getPersonalSpaceNewsInfoPresenter.getDataResults(access_code, touseid, "2", String.valueOf(0));
        // View.setOnScrollChangeListener exists only from API 23, so older devices fall back to
        // RecyclerView's scroll listener, which checks only when the scroll state changes, such as
        // when a fling settles.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mRecyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // canScrollVertically(1) is false once the grid cannot move further down, i.e.
                    // the bottom has been reached.
                    if (!mRecyclerView.canScrollVertically(1)) {
                        // More data is requested only when the last page came back full: COUNTER
                        // holds the size of the most recent page, so a page of fewer than
                        // REQUEST_COUNT (10) items stops further loads; none is asked while one is
                        // still in flight.
                        if (COUNTER >= REQUEST_COUNT && !isLoading) {
                            requestData();
                        }
                    }
                }
            });
        } else {
            mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (!mRecyclerView.canScrollVertically(1)) {
                        if (COUNTER >= REQUEST_COUNT && !isLoading) {
                            requestData();
                        }
                    }
                }
            });
        }
        return rootView;
    }


    /**
     * isLoading is set before the call so further scroll events at the bottom do not send the same
     * offset twice; both response callbacks clear it. After one full page mCurrentCounter is 10,
     * so this asks for offset "10".
     */
    private void requestData() {
        isLoading = true;
        getPersonalSpaceNewsInfoPresenter.getDataResults(access_code, touseid, "2", String.valueOf(mCurrentCounter));
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg() {
        // The counters stay as they were, so the next scroll to the bottom retries the same
        // offset.
        isLoading = false;
    }


    @Override
    public void getPersonalSpaceNewsInfo(BaseBean<List<PersonalSpaceNewsInfoEntity>> personalSpaceNewsInfoEntity) {
        // Cleared before the success check, so an error reply also lets the next scroll retry.
        isLoading = false;
        if ("1".equals(personalSpaceNewsInfoEntity.getSuccess())) {
            // Only the first successful response after view creation clears the list; afterwards
            // isClearList is false and pages append.
            if (isClearList)
                mDataAdapter.list.clear();
            isClearList = false;
            mDataAdapter.addAll(personalSpaceNewsInfoEntity.getResult());
            // Size of this page alone: a page of 7 gives 7, below REQUEST_COUNT, so the scroll
            // listeners stop asking for more.
            COUNTER = personalSpaceNewsInfoEntity.getResult().size();
            // Next offset is the total held, e.g. 10 items plus a new page of 10 gives 20.
            mCurrentCounter = mDataAdapter.getItemCount();
            // A clear above is not reported to the adapter by itself, so a full refresh keeps the
            // grid in step with the list.
            mDataAdapter.notifyDataSetChanged();
        } else {
            // On a failed reply the server's message is shown and the list and counters are left
            // unchanged.
            Toast.makeText(getActivity(), personalSpaceNewsInfoEntity.getErrmsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Holds no copy of its own; it reads and extends the list passed in, which is the fragment's
     * list.
     */
    public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.SimpleViewHolder> {

        private List<PersonalSpaceNewsInfoEntity> list;

        public RecyclerAdapter(List<PersonalSpaceNewsInfoEntity> newsInfoEntityList) {
            this.list = newsInfoEntityList;
        }

        /**
         * The old size is taken before appending so the inserted range starts at the old end: 10
         * held plus 10 new notifies positions 10 through 19. List.addAll returns false for an
         * empty page, so nothing is notified then.
         */
        public void addAll(List<PersonalSpaceNewsInfoEntity> lst) {
            int lastIndex = this.list.size();
            if (this.list.addAll(lst)) {
                notifyItemRangeInserted(lastIndex, lst.size());
            }
        }

        @Override
        public RecyclerAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SimpleViewHolder(View.inflate(getActivity(), R.layout.item_fragment_photo_dynamic, null));
        }

        @Override
        public void onBindViewHolder(RecyclerAdapter.SimpleViewHolder holder, int position) {
            holder.bindData(position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class SimpleViewHolder extends RecyclerView.ViewHolder {
            FrameLayout fl;
            ImageView iv_thumb, iv_video;
            TextView tv_nickname, tv_attention_count;
            int position;
            /**
             * Taken from ToolsUtil once per holder and multiplied by each bound item's thumbnail
             * ratio in bindData.
             */
            int screenWidth = ToolsUtil.getAndroiodScreenProperty(getActivity());

            public SimpleViewHolder(View view) {
                super(view);
                fl = view.findViewById(R.id.fl);
                iv_thumb = view.findViewById(R.id.iv_thumb);
                iv_video = view.findViewById(R.id.iv_video);
                tv_nickname = view.findViewById(R.id.tv_nickname);
                tv_attention_count = view.findViewById(R.id.tv_attention_count);
            }

            public void bindData(int position) {
                PersonalSpaceNewsInfoEntity personalSpaceNewsInfoEntity = list.get(position);
                // Float.parseFloat throws NumberFormatException for text that is not a number and
                // NullPointerException for null, so every item needs a numeric thumbrate.
                float thumbRate = Float.parseFloat(personalSpaceNewsInfoEntity.getThumbrate());
                // Height is the ratio times screenWidth, truncated: 1080 × 0.75 gives 810.
                int height = (int) (screenWidth * (thumbRate));
                // Each cell gets its own height in place, which is what lets the staggered grid
                // lay out uneven columns.
                fl.getLayoutParams().height = height;
                String cover = personalSpaceNewsInfoEntity.getThumbnailurl();
                String nickname = personalSpaceNewsInfoEntity.getNickname();
                String count = personalSpaceNewsInfoEntity.getPlaycount();
                // Only the fields the player is given here are filled in; the object is serialized
                // to JSON and passed as the "newsInfo" extra.
                FirstPageResults results = new FirstPageResults();
                results.setUserid(personalSpaceNewsInfoEntity.getUserid());
                results.setNickname(personalSpaceNewsInfoEntity.getNickname());
                results.setPortraiturl(personalSpaceNewsInfoEntity.getPortraiturl());
                results.setNickname(personalSpaceNewsInfoEntity.getNickname());
                results.setNewsid(personalSpaceNewsInfoEntity.getNewsid());
                results.setThumbnailurl(personalSpaceNewsInfoEntity.getThumbnailurl());
                Gson gson = new Gson();
                String jsonStr = gson.toJson(results);

                // A recycled holder gets a new listener on every bind, so the click always carries
                // the JSON of the item now shown.
                fl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), VedioPlayActivity.class);
                        intent.putExtra("newsInfo", jsonStr);
                        intent.putExtra("postion", 1);
                        // Request code 4 is the one onActivityResult answers with a full reload
                        // when the player returns RESULT_OK.
                        startActivityForResult(intent, 4);
                    }
                });
                if ("1".equals("2"))
                    iv_video.setVisibility(View.GONE);
                else
                    iv_video.setVisibility(View.VISIBLE);

                tv_nickname.setText(nickname);
                // The play count is shown with a fixed Chinese suffix appended.
                tv_attention_count.setText(count + "人查看");
                // centerCrop fills the sized frame, and DiskCacheStrategy.ALL keeps both the
                // downloaded and the transformed image on disk.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(getActivity())
                        .load(cover)
                        .apply(options)
                        .into(iv_thumb);

            }
        }
    }

    /**
     * The cast requires the view's layout manager to be a LinearLayoutManager. True only if a
     * child is laid out, the last visible position is the final item and scrolling is idle: with
     * 20 items, last visible 19 and state idle, it returns true.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the list and counters as they are.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                Log.i("===recom", "NUM3");
                // The list is cleared and shown empty, and reloaded from its first page.
                mCurrentCounter = 0;
                mDataAdapter.list.clear();
                mDataAdapter.notifyDataSetChanged();
                // isLoading is set inside requestData, so scroll events cannot add a second
                // request while this reload is out, even though COUNTER still holds the old page
                // size.
                requestData();
            } else if (requestCode==4) {
                Log.i("===recom", "NUM4");
                // Same reload as for request code 3, answering the player started from a grid
                // cell.
                mCurrentCounter = 0;
                mDataAdapter.list.clear();
                mDataAdapter.notifyDataSetChanged();
                requestData();
            }

        }
    }
}
