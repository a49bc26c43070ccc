/*
 * Binds BlackEntity entries into item_select_black_list rows with a nickname, portrait and
 * selection marker. The marker depends on two flags kept on each entity: isShow decides whether it
 * appears at all, and isSelect picks the checked or unchecked image. Changing these flags does
 * nothing on screen until the row is bound again.
 */
package com.bridazo.yanyuan.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bridazo.yanyuan.MyApplication;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.ListBaseAdapter;
import com.bridazo.yanyuan.mvp.base.SuperViewHolder;
import com.bridazo.yanyuan.mvp.entity.BlackEntity;

public class SelectBlackListAdapter extends ListBaseAdapter<BlackEntity> {
    private Context context;

    public SelectBlackListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_select_black_list;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final BlackEntity item = mDataList.get(position);
        ImageView ivSelected = holder.getView(R.id.iv_selected);
        ImageView ivPortrait = holder.getView(R.id.iv_portrait);
        TextView tvNickname = holder.getView(R.id.tv_nickname);
        tvNickname.setText(item.getNickname());
        RequestOptions options = new RequestOptions().centerCrop()
                .error(R.drawable.chouti_portrait_default2x)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The default portrait drawable stands in when the load fails, and the request follows the
        // application context's lifecycle.
        Glide.with(MyApplication.getContext()).load(item.getPortraiturl()).apply(options).into(ivPortrait);
        // When isShow is false the marker is hidden and isSelect is ignored; when it is true,
        // isSelect true shows img_has_selected and false shows img_no_select.
        if (item.isShow()) {
            ivSelected.setVisibility(View.VISIBLE);
            if (item.isSelect()) {
                ivSelected.setImageResource(R.drawable.img_has_selected);
            } else {
                ivSelected.setImageResource(R.drawable.img_no_select);
            }
        } else {
            // Setting GONE is needed because a recycled holder may still have the marker visible
            // from an entry that was in show mode.
            ivSelected.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewRecycled(SuperViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
