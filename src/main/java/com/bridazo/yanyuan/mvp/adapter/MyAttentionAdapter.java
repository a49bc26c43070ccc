/*
 * Shows the users in a UserLikeEntity list in item_my_attention rows and reports taps on each
 * row's follow button to a listener. onBindItemHolder reads the entity at the position and sets
 * the gender icon, follow-button style, online indicator, nickname, signature and portrait. It
 * then installs a click handler that passes the entity's likestatus and likeuser to
 * attentionClickListener. The adapter never changes likestatus itself, so the button's look
 * changes only after the caller updates the entity and the row is bound again. The owner supplies
 * the listener through setAttentionClickView.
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
import com.bridazo.yanyuan.mvp.entity.UserLikeEntity;

public class MyAttentionAdapter extends ListBaseAdapter<UserLikeEntity> {

    /**
     * Every row's click handler reads this field at click time, so replacing the listener also
     * affects rows that are already bound.
     */
    public OnAddAttentionView attentionClickListener;

    public MyAttentionAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_my_attention;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final UserLikeEntity item = mDataList.get(position);
        ImageView ivPortrait = holder.getView(R.id.iv_portrait);
        ImageView ivSex = holder.getView(R.id.iv_sex);
        ImageView ivOnline = holder.getView(R.id.iv_online);
        TextView tvNickname = holder.getView(R.id.tv_nickname);
        TextView tvSignature = holder.getView(R.id.tv_signature);
        TextView tvYyid = holder.getView(R.id.tv_yyid);
        TextView tvAtterntion = holder.getView(R.id.tv_atterntion);
        // Only "1" picks the man background; null or any other value gives the woman background.
        if ("1".equals(item.getGender())) {
            ivSex.setBackgroundResource(R.drawable.img_man2x);
        } else {
            ivSex.setBackgroundResource(R.drawable.img_woman2x);
        }
        // Likestatus "0" styles the button as the blue "+ 关注" prompt, and any other value, null
        // included, gives the grey "已关注" state. Both branches set background, text color and text,
        // so a recycled row keeps none of its earlier look.
        if ("0".equals(item.getLikestatus())) {
            tvAtterntion.setBackgroundResource(R.drawable.btn_bg_round_corners_blue);
            tvAtterntion.setTextColor(mContext.getResources().getColor(R.color.text_blue));
            tvAtterntion.setText("+ 关注");
        } else {
            tvAtterntion.setBackgroundResource(R.drawable.btn_bg_round_corners_grey);
            tvAtterntion.setTextColor(mContext.getResources().getColor(R.color.white_100));
            tvAtterntion.setText("已关注");
        }
        // Online "0" writes the last offline time followed by "在线" into the id text and hides the
        // online icon; any other value hides the text and shows the icon. Each branch sets the
        // visibility of both views for the same recycling reason.
        if ("0".equals(item.getOnline())) {
            tvYyid.setText(item.getLastofflinetime() + "在线");
            tvYyid.setVisibility(View.VISIBLE);
            ivOnline.setVisibility(View.GONE);
        } else {
            tvYyid.setVisibility(View.GONE);
            ivOnline.setVisibility(View.VISIBLE);
        }
        // The listener must be set before any click, since the click calls
        // attentionClickListener without a null check.
        tvAtterntion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values come from the item captured when the row was bound, so a click
                // reports the status as it stood at the last bind.
                attentionClickListener.addAttentionClick(item.getLikestatus(), item.getLikeuser());
            }
        });
        tvNickname.setText(item.getNickname());
        // A space is put before the signature, and a null signature shows as " null".
        tvSignature.setText(" " + item.getSignature());
        RequestOptions requestOptions = new RequestOptions().centerCrop()
                .error(R.drawable.chouti_portrait_default2x)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Loading with the application context ties the request to the application's lifecycle
        // rather than to a screen's; the error drawable stands in when the load fails.
        Glide.with(MyApplication.getContext()).load(item.getPortraiturl()).apply(requestOptions).into(ivPortrait);
    }

    @Override
    public void onViewRecycled(SuperViewHolder holder) {
        super.onViewRecycled(holder);
    }
    /**
     * Receives the current like status and the liked user's id taken from the clicked row.
     */
    public interface OnAddAttentionView {
        /**
         * status is the row's likestatus string, where "0" is the value this adapter styles as the
         * "+ 关注" prompt, and userId is the row's likeuser.
         */
        void addAttentionClick(String status, String userId);
    }
    /**
     * This only stores the reference and triggers no rebind; it must be called before the user can
     * tap a follow button.
     */
    public void setAttentionClickView(OnAddAttentionView attentionClickListener) {
        this.attentionClickListener = attentionClickListener;
    }
}
