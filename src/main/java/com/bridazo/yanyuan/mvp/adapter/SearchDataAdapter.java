/*
 * Shows SearchUserInfoBean search results in item_search rows with the nickname, signature, yyid
 * and portrait. Every text field is written on each bind, so a recycled row shows nothing from its
 * previous user.
 */
package com.bridazo.yanyuan.mvp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bridazo.yanyuan.MyApplication;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.ListBaseAdapter;
import com.bridazo.yanyuan.mvp.base.SuperViewHolder;
import com.bridazo.yanyuan.mvp.entity.SearchUserInfoBean;

public class SearchDataAdapter extends ListBaseAdapter<SearchUserInfoBean> {
    public SearchDataAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_search;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final SearchUserInfoBean item = mDataList.get(position);
        ImageView ivPortrait = holder.getView(R.id.iv_portrait);
        TextView tvNickname = holder.getView(R.id.tv_nickname);
        TextView tvSignature = holder.getView(R.id.tv_signature);
        TextView tvYyid = holder.getView(R.id.tv_yyid);
        tvNickname.setText(item.getNickname());
        tvSignature.setText(item.getSignature());
        // The yyid string is shown as it is, with no label added.
        tvYyid.setText(item.getYyid());
        // Unlike the other portrait lists here, these options set no error drawable, so a failed
        // load gets no default portrait from them. The request is tied to the application
        // context's lifecycle.
        RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(MyApplication.getContext()).load(item.getPortraiturl()).apply(options).into(ivPortrait);
    }

    @Override
    public void onViewRecycled(SuperViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
