/*
 * Binds the user's video records into the grid cell that photo dynamics also use. Each row gets a
 * container height of three quarters of the screen width, the video marker made visible, the
 * nickname, a view count, and a thumbnail that Glide loads. The constructor's Context is kept both
 * by the base class and in this class's own field, which the width lookup and Glide use.
 */
package com.bridazo.yanyuan.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.ListBaseAdapter;
import com.bridazo.yanyuan.mvp.base.SuperViewHolder;
import com.bridazo.yanyuan.mvp.entity.RecordInPersonalSpaceEntity;
import com.bridazo.yanyuan.util.ToolsUtil;

/**
 * Grid of one's own video records, in the photo-dynamic cell with the video marker shown.
 */
public class VideoDynamicAdapter extends ListBaseAdapter<RecordInPersonalSpaceEntity> {

    private Context context;

    public VideoDynamicAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fragment_photo_dynamic;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        RecordInPersonalSpaceEntity item = mDataList.get(position);
        FrameLayout flContainer = holder.getView(R.id.fl);
        ImageView ivThumb = holder.getView(R.id.iv_thumb);
        ImageView ivVideo = holder.getView(R.id.iv_video);
        TextView tvNickname = holder.getView(R.id.tv_nickname);
        TextView tvAttentionCount = holder.getView(R.id.tv_attention_count);

        // The math is integer and runs left to right, so a 1080 px wide screen gives 1080 * 3 =
        // 3240, then / 4 = 810 px. Writing 3 / 4 first would truncate to 0.
        flContainer.getLayoutParams().height = ToolsUtil.getAndroiodScreenPropertyPxWidth(context) * 3 / 4;
        // Every row of this adapter is a video, so the marker is shown on each bind.
        ivVideo.setVisibility(View.VISIBLE);
        tvNickname.setText(item.getNickname());
        // A null play count shows as "0人查看". Otherwise the count text is shown as sent, so "12"
        // gives "12人查看".
        tvAttentionCount.setText((item.getPlaycount() == null ? "0" : item.getPlaycount()) + "人查看");

        // centerCrop fills the thumbnail view, a failed load shows the default portrait image, and
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
        RequestOptions options = new RequestOptions().centerCrop()
                .error(R.drawable.chouti_portrait_default2x)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(item.getThumbnailurl()).apply(options).into(ivThumb);
    }
}
