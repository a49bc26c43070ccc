/*
 * Shows one user's photo news, for the id in Constant.tourid, in a two-column staggered grid,
 * loading pages of 10 through GetPersonalSpaceNewsInfoPresenter. onCreateView sets up the inner
 * RecyclerAdapter over the shared list, asks for offset 0 and installs a scroll listener that
 * requests the next page when the bottom is reached. getPersonalSpaceNewsInfo appends each page,
 * or replaces the rows when isClearList is set, and updates COUNTER and mCurrentCounter. isLoading
 * is raised in requestData and lowered by both presenter callbacks, so the scroll listener does
 * not ask again while a page it requested is still out. Tapping a cell opens PhotoPlayViewActivity
 * for a result, and a successful result empties the grid and reloads it.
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
import com.bridazo.yanyuan.mvp.activity.PhotoPlayViewActivity;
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

public class PhotoDynamicFragment extends HeaderViewPagerFragment implements GetPersonalSpaceNewsInfoView {

    private RecyclerView mRecyclerView;
    private RecyclerAdapter mDataAdapter = null;

    private static final int REQUEST_COUNT = 10;
    /**
     * COUNTER and mCurrentCounter belong to this instance. They hold the last page size and the
     * total loaded count, which is the next offset.
     */
    private int COUNTER;
    private int mCurrentCounter;

    /**
     * The same list instance is handed to RecyclerAdapter, so mDataAdapter.list and this field are
     * one list.
     */
    private List<PersonalSpaceNewsInfoEntity> list = new ArrayList<>();
    private HeaderScrollHelperNew mScrollable;
    private UserInfoEntity userInfoEntity;
    private String access_code;
    private GetPersonalSpaceNewsInfoPresenter getPersonalSpaceNewsInfoPresenter;
    private boolean isClearList = false;
    /** True while a page request is out, so scrolling at the bottom asks for that page once. */
    private boolean isLoading = false;
    /**
     * Id of the user whose photos are listed; it comes from Constant.tourid, not from the stored
     * user info.
     */
    private String touseid = "";

    public static PhotoDynamicFragment newInstance() {
        return new PhotoDynamicFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ptoto_dynamic,container,false);
        mDataAdapter = new RecyclerAdapter(list);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mScrollable = new HeaderScrollHelperNew();
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(mDataAdapter);
        // Makes the first successful answer replace whatever rows the list already holds.
        isClearList = true;
        touseid = Constant.tourid;
        Gson gson = new Gson();
        String user_info = (String) SPUtils.get(getActivity(), "user_info", "");
        access_code = (String) SPUtils.get(getActivity(), "access_code", "");
        userInfoEntity = gson.fromJson(user_info, UserInfoEntity.class);
        getPersonalSpaceNewsInfoPresenter = new GetPersonalSpaceNewsInfoPresenter(this);
        // First page at offset 0; this call bypasses requestData, so isLoading stays false for it.
        getPersonalSpaceNewsInfoPresenter.getDataResults(access_code, touseid, "1", String.valueOf(0));
        // View.setOnScrollChangeListener exists only from API 23. Older devices use the
        // RecyclerView listener, which here reacts to scroll state changes rather than to every
        // scroll step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mRecyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // canScrollVertically(1) is false once the list cannot move further down. A
                    // next page is asked for only if the last one was full: after a page of 10,
                    // COUNTER is 10 and loading goes on; after a page of 6, it stops.
                    if (!mRecyclerView.canScrollVertically(1)) {
                        // No page is asked again while its request is still out.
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
        return view;
    }

    /**
     * Raises isLoading before sending, so the scroll listeners skip further bottom hits until
     * getPersonalSpaceNewsInfo or showLoadFailMsg clears it. The offset is mCurrentCounter, the
     * number of rows already shown.
     */
    private void requestData() {
        isLoading = true;
        getPersonalSpaceNewsInfoPresenter.getDataResults(access_code, touseid, "1", String.valueOf(mCurrentCounter));
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showLoadFailMsg() {
        // Lets the next bottom scroll retry the same offset after a failed request.
        isLoading = false;
    }

    @Override
    public void showProgress() {

    }

    /**
     * isLoading is cleared first, whatever the answer. On success "1" the rows are emptied only
     * when isClearList is set, and the flag is then reset so later pages append. COUNTER becomes
     * this page's size and mCurrentCounter the total row count, e.g. 10 rows and then 10 more
     * gives offset 20 for the next request. Other success values only show errmsg.
     */
    @Override
    public void getPersonalSpaceNewsInfo(BaseBean<List<PersonalSpaceNewsInfoEntity>> personalSpaceNewsInfoResult) {
        isLoading = false;
        if ("1".equals(personalSpaceNewsInfoResult.getSuccess())) {
            if (isClearList) {
                mDataAdapter.list.clear();
            }
            isClearList = false;
            mDataAdapter.addAll(personalSpaceNewsInfoResult.getResult());
            COUNTER = personalSpaceNewsInfoResult.getResult().size();
            mCurrentCounter = mDataAdapter.getItemCount();
            // addAll reports only the inserted range; this full refresh also covers rows removed
            // by the clear above.
            mDataAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(getActivity(), personalSpaceNewsInfoResult.getErrmsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies the row into the FirstPageResults JSON the viewer reads from "newsInfo", with an
     * empty location and like count "0". It then adds "postion" 1 and starts the viewer with
     * request code 3, which onActivityResult answers with a reload.
     */
    public void intoPhotoView(PersonalSpaceNewsInfoEntity personSpaceNewsInfo) {
        FirstPageResults firstPageResult = new FirstPageResults();
        firstPageResult.setUserid(personSpaceNewsInfo.getUserid());
        firstPageResult.setNickname(personSpaceNewsInfo.getNickname());
        firstPageResult.setPortraiturl(personSpaceNewsInfo.getPortraiturl());
        firstPageResult.setNickname(personSpaceNewsInfo.getNickname());
        firstPageResult.setNewsid(personSpaceNewsInfo.getNewsid());
        firstPageResult.setThumbnailurl(personSpaceNewsInfo.getThumbnailurl());
        firstPageResult.setNewsloc("");
        firstPageResult.setLikecount("0");
        Gson gson = new Gson();
        String firstPageResultJson = gson.toJson(firstPageResult);
        Intent intent = new Intent(getActivity(), PhotoPlayViewActivity.class);
        intent.putExtra("newsInfo", firstPageResultJson);
        intent.putExtra("postion", 1);
        startActivityForResult(intent, 3);
    }

    //临底判断，是否到底了
    public static boolean isVisBottom(RecyclerView recyclerView){
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        //屏幕中最后一个可见子项的position
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();
        int childCount = layoutManager.getChildCount();
        int currentScrollState = recyclerView.getScrollState();
        // True only when the layout has children, the last visible position is the last item and
        // the list is idle; e.g. with 20 items and position 19 showing, it is true while idle and
        // false while still flinging.
        return ((childCount > 0)
                && (lastVisibleItemPosition == totalItemCount - 1)
                && (currentScrollState == RecyclerView.SCROLL_STATE_IDLE));


    }
    //RecyclerView Adapter
    public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.SimpleViewHolder> {
        /**
         * Backed by the fragment's list field, passed in by onCreateView.
         */
        private List<PersonalSpaceNewsInfoEntity> list;

        public RecyclerAdapter(List<PersonalSpaceNewsInfoEntity> list) {
            this.list = list;
        }

        /**
         * Appends values and reports only the new range, e.g. with 10 rows present and 10 added it
         * notifies positions 10 to 19. List.addAll returns false for an empty page, so nothing is
         * notified then.
         */
        public void addAll(List<PersonalSpaceNewsInfoEntity> values) {
            int preSize = list.size();
            boolean isAdd = list.addAll(values);
            if (isAdd) {
                notifyItemRangeInserted(preSize, values.size());
            }
        }

        @Override
        public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View contentView = View.inflate(getActivity(), R.layout.item_fragment_photo_dynamic, null);
            return new SimpleViewHolder(contentView);
        }

        @Override
        public void onBindViewHolder(SimpleViewHolder holder, int position) {
            holder.bindData(position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class SimpleViewHolder extends RecyclerView.ViewHolder {
            FrameLayout fl;
            ImageView iv_thumb;
            ImageView iv_video;
            TextView tv_nickname;
            TextView tv_attention_count;
            int position;

            /**
             * Screen width in pixels, read once when each holder is created and used to size its
             * cell.
             */
            int screenWidth = ToolsUtil.getAndroiodScreenPropertyPxWidth(getActivity());


            public SimpleViewHolder(View contentView) {
                super(contentView);

                fl = contentView.findViewById(R.id.fl);
                iv_thumb = contentView.findViewById(R.id.iv_thumb);
                iv_video = contentView.findViewById(R.id.iv_video);
                tv_nickname = contentView.findViewById(R.id.tv_nickname);
                tv_attention_count = contentView.findViewById(R.id.tv_attention_count);

            }

            public void bindData(int position) {
                // item is final so the click listener below opens this exact row.
                final PersonalSpaceNewsInfoEntity item = list.get(position);

                String thumbrate = item.getThumbrate();
                Float.parseFloat(thumbrate);

                ViewGroup.LayoutParams lp = fl.getLayoutParams();
                // Each cell is three quarters of the screen width tall, e.g. 810 px on a 1080 px
                // wide screen.
                lp.height = 3 * screenWidth / 4;

                final String thumburl = item.getThumbnailurl();

                String nickname = item.getNickname();

                String playcount = item.getPlaycount();

                if ("1".equals("1")) {
                    iv_video.setVisibility(View.GONE);
                } else {
                    iv_video.setVisibility(View.VISIBLE);
                }
                tv_nickname.setText(nickname);
                // Shows the play count followed by a fixed suffix.
                tv_attention_count.setText(playcount + "人查看");

                // centerCrop fills the fixed-height cell; DiskCacheStrategy.ALL keeps both the
                // downloaded and the transformed image on disk.
                RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL );
                Glide.with(getActivity()).load(thumburl).apply(options).into(iv_thumb);

                // The listener is set again on every bind, so a recycled holder opens the row it
                // currently shows.
                fl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        intoPhotoView(item);
                    }
                });
            }


        }
    }

    /**
     * Codes 3 and 4 both empty the list, redraw it and request offset 0 through requestData.
     * isClearList is not set here, but the list is already empty, so the answer simply fills it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                Log.i("===recom", "NUM3");
                mCurrentCounter = 0;
                // The list is cleared and shown empty; requestData then uses mCurrentCounter,
                // which was set to 0 just above.
                mDataAdapter.list.clear();
                mDataAdapter.notifyDataSetChanged();
                requestData();
            } else if (requestCode == 4) {
                Log.i("===recom", "NUM4");
                // The refetch starts again at offset 0, as the list has been emptied.
                mCurrentCounter = 0;
                mDataAdapter.list.clear();
                mDataAdapter.notifyDataSetChanged();
                requestData();
            }
        }
    }
}
