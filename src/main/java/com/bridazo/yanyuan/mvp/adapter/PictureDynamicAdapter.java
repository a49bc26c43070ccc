/*
 * Lays out RecordInPersonalSpaceEntity records in item_fragment_photo_dynamic rows, each with a
 * thumbnail frame sized from the screen width, a video marker, the nickname and a view count. On
 * every bind the frame's height is recomputed from ToolsUtil's screen width, and then the
 * thumbnail URL is loaded into it through Glide with center cropping. SelectPrivatePicAdapter uses
 * the same row layout.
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

public class PictureDynamicAdapter extends ListBaseAdapter<RecordInPersonalSpaceEntity> {

    private Context context;

    public PictureDynamicAdapter(Context context) {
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
        // Below, the frame's height is set to three quarters of the screen width, multiplying
        // before dividing: a 1080 px wide screen gives 810 px, and 1081 px gives 3243 / 4 = 810 px
        // with the remainder dropped.
        FrameLayout flContainer = holder.getView(R.id.fl);
        ImageView ivThumb = holder.getView(R.id.iv_thumb);
        ImageView ivVideo = holder.getView(R.id.iv_video);

        TextView tvNickname = holder.getView(R.id.tv_nickname);
        TextView tvAttentionCount = holder.getView(R.id.tv_attention_count);

        //获取屏幕的宽度(像素)
        int androiodScreenPropertyPxWidth = ToolsUtil.getAndroiodScreenPropertyPxWidth(context);
        //设置帧布局的高度
        flContainer.getLayoutParams().height = androiodScreenPropertyPxWidth * 3 / 4;

        String thumb = item.getThumbnailurl();
        String nickname = item.getNickname();
        // The play count is shown as it is, so a null count yields "null人查看".
        String playCount = item.getPlaycount();

        String type = "1";
        if ("1".equals(type)) {
            ivVideo.setVisibility(View.GONE);
        } else {
            ivVideo.setVisibility(View.VISIBLE);
        }
        tvNickname.setText(nickname);
        tvAttentionCount.setText(playCount + "人查看");

        RequestOptions options = new RequestOptions().centerCrop()
                .error(R.drawable.chouti_portrait_default2x)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The thumbnail is center-cropped to fill the 4:3 frame, the default portrait drawable is
        // shown if the load fails, and both source and result are cached on disk.
        Glide.with(context).load(thumb).apply(options).into(ivThumb);
    }

    /**
     * Adds nothing beyond the base class's recycling.
     */
    @Override
    public void onViewRecycled(SuperViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
