/*
 * Binds HottestTopEntity rows into the item_hot layout for the RecyclerView base adapter.
 * ListBaseAdapter supplies the data list and holder, getLayoutId names the row layout, and
 * onBindItemHolder fills each row from mDataList at the given position. Each row gets a nickname,
 * a rank number, a heat count, a gender icon and a circular portrait loaded through Glide.
 */
package com.bridazo.yanyuan.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.ListBaseAdapter;
import com.bridazo.yanyuan.mvp.base.SuperViewHolder;
import com.bridazo.yanyuan.mvp.entity.HottestTopEntity;
import com.bridazo.yanyuan.util.GlideCircleTransform;

public class HottestTopListAdapter extends ListBaseAdapter<HottestTopEntity> {

    /**
     * Kept here so the Glide request and the white color lookup use the context passed to the
     * constructor.
     */
    private Context context;

    public HottestTopListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hot;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final HottestTopEntity item = mDataList.get(position);
        ImageView ivPortrait = holder.getView(R.id.iv_portrait);
        ImageView ivSex = holder.getView(R.id.iv_sex);
        TextView tvNickname = holder.getView(R.id.tv_nickname);
        TextView tvNo = holder.getView(R.id.tv_no);
        TextView tvDashang = holder.getView(R.id.tv_dashang);
        tvNickname.setText(item.getNickname());
        // The two ints are added before the string concatenation, so position 0 shows "4" and
        // position 5 shows "9".
        tvNo.setText(position + 4 + "");
        tvDashang.setText("热度" + item.getLookcount());
        // Only the exact string "1" picks the man icon; null, empty or any other value shows the
        // woman icon.
        if ("1".equals(item.getUsersex())) {
            ivSex.setImageResource(R.drawable.img_man2x);
        } else {
            ivSex.setImageResource(R.drawable.img_woman2x);
        }
        //加载用户头像
        RequestOptions options = new RequestOptions().centerCrop()
                .error(R.drawable.chouti_portrait_default2x)
                .transform(new GlideCircleTransform(context, 0, context.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Glide ties the request to the lifecycle of the given context; DiskCacheStrategy.ALL
        // keeps both the source image and the circle-transformed result on disk.
        Glide.with(context).load(item.getPortraiturl()).apply(options).into(ivPortrait);
    }

    @Override
    public void onViewRecycled(SuperViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
