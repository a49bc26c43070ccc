/*
 * Fills item_my_fans rows from SelectFansRecordEntity records with a nickname, signature, tip
 * total, gender icon, follow-button state, online indicator and portrait. Unlike the follow list,
 * the follow button here is only styled and gets no click handler. Every conditional sets both of
 * its outcomes, so a recycled holder never keeps the previous row's icon, color, text or
 * visibility. Portraits load through Glide with the application context.
 */
package com.bridazo.yanyuan.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.bridazo.yanyuan.mvp.entity.SelectFansRecordEntity;

public class MyFansAdapter extends ListBaseAdapter<SelectFansRecordEntity> {

    /**
     * Used for the color lookups when the follow button is styled.
     */
    private Context context;

    public MyFansAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_fans;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final SelectFansRecordEntity item = mDataList.get(position);
        ImageView ivPortrait = holder.getView(R.id.iv_portrait);
        TextView tvNickname = holder.getView(R.id.tv_nickname);
        TextView tvSignature = holder.getView(R.id.tv_signature);
        ImageView ivTopSex = holder.getView(R.id.iv_top_sex);
        ImageView ivOnline = holder.getView(R.id.iv_online);
        TextView tvYyid = holder.getView(R.id.tv_yyid);
        TextView tvDashang = holder.getView(R.id.tv_dashang);
        TextView tvAtterntion = holder.getView(R.id.tv_atterntion);
        tvNickname.setText(item.getNickname());
        tvSignature.setText(item.getSignature());
        // A null or empty total is shown as 0: a null total gives "打赏 0 缘豆", and "15" gives "打赏 15
        // 缘豆".
        tvDashang.setText("打赏 " + (TextUtils.isEmpty(item.getTotal()) ? "0" : item.getTotal()) + " 缘豆");
        // Only "1" gives the man background; null or any other value gives the woman background.
        if ("1".equals(item.getGender())) {
            ivTopSex.setBackgroundResource(R.drawable.img_man2x);
        } else {
            ivTopSex.setBackgroundResource(R.drawable.img_woman2x);
        }
        // Likestatus "0" gets the blue "+ 关注" style, and every other value, including null, gets
        // the grey "已关注" style.
        if ("0".equals(item.getLikestatus())) {
            tvAtterntion.setBackgroundResource(R.drawable.btn_bg_round_corners_blue);
            tvAtterntion.setTextColor(context.getResources().getColor(R.color.text_blue));
            tvAtterntion.setText("+ 关注");
        } else {
            tvAtterntion.setBackgroundResource(R.drawable.btn_bg_round_corners_grey);
            tvAtterntion.setTextColor(context.getResources().getColor(R.color.white_100));
            tvAtterntion.setText("已关注");
        }
        // Online "0" shows the last offline time plus "在线" and hides the icon; otherwise the text
        // is hidden and the icon is shown.
        if ("0".equals(item.getOnline())) {
            tvYyid.setText(item.getLastofflinetime() + "在线");
            tvYyid.setVisibility(View.VISIBLE);
            ivOnline.setVisibility(View.GONE);
        } else {
            tvYyid.setVisibility(View.GONE);
            ivOnline.setVisibility(View.VISIBLE);
        }

        //加载用户头像
        RequestOptions options = new RequestOptions().centerCrop()
                .error(R.drawable.chouti_portrait_default2x)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The error drawable stands in when the portrait load fails, and DiskCacheStrategy.ALL
        // caches both the source and the decoded image.
        Glide.with(MyApplication.getContext()).load(item.getPortraiturl()).apply(options).into(ivPortrait);

    }

    @Override
    public void onViewRecycled(SuperViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
