/*
 * Lists SelectPrivatePicEntity items in the same item_fragment_photo_dynamic row that
 * PictureDynamicAdapter uses, showing a thumbnail from getDataurl and a video marker chosen by
 * getTYPE. On each bind the thumbnail frame's height is set from the screen width before the image
 * loads.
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
import com.bridazo.yanyuan.mvp.entity.SelectPrivatePicEntity;
import com.bridazo.yanyuan.util.ToolsUtil;

public class SelectPrivatePicAdapter extends ListBaseAdapter<SelectPrivatePicEntity> {

    private Context context;

    public SelectPrivatePicAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_fragment_photo_dynamic;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        SelectPrivatePicEntity item = mDataList.get(position);
        // Below, the frame's height becomes three quarters of the screen width, multiplied before
        // dividing: a 720 px wide screen gives 540 px.
        FrameLayout flContainer = holder.getView(R.id.fl);
        ImageView ivThumb = holder.getView(R.id.iv_thumb);
        ImageView ivVideo = holder.getView(R.id.iv_video);

        TextView tvNickname = holder.getView(R.id.tv_nickname);
        TextView tvAttentionCount = holder.getView(R.id.tv_attention_count);

        //获取屏幕的宽度(像素)
        int androiodScreenPropertyPxWidth = ToolsUtil.getAndroiodScreenPropertyPxWidth(context);
        //设置帧布局的高度
        flContainer.getLayoutParams().height = androiodScreenPropertyPxWidth * 3 / 4;

        String thumb = item.getDataurl();
        String type = item.getTYPE();
        // Type "1" hides the video marker, and every other value, including null, shows it;
        // setting it on each bind keeps a recycled row from carrying an earlier marker.
        if ("1".equals(type)) {
            ivVideo.setVisibility(View.GONE);
        } else {
            ivVideo.setVisibility(View.VISIBLE);
        }

        RequestOptions options = new RequestOptions().centerCrop()
                .error(R.drawable.chouti_portrait_default2x)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The data URL is center-cropped into the 4:3 frame, the default portrait drawable is
        // shown on failure, and both source and result are cached on disk.
        Glide.with(context).load(thumb).apply(options).into(ivThumb);
    }

    @Override
    public void onViewRecycled(SuperViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
