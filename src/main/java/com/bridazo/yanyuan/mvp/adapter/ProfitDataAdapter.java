/*
 * Shows IncomeEntity rows in item_income with the other user's nickname, a rank number, the amount
 * earned, a gender icon and a circular portrait. The values come from the to-prefixed getters
 * (getTonickname, getTousersex, getToportraiturl) plus getAmou. The portrait goes through Glide
 * with GlideCircleTransform.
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
import com.bridazo.yanyuan.mvp.entity.IncomeEntity;
import com.bridazo.yanyuan.util.GlideCircleTransform;

public class ProfitDataAdapter extends ListBaseAdapter<IncomeEntity> {

    private Context context;

    public ProfitDataAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_income;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final IncomeEntity item = mDataList.get(position);
        ImageView ivPortrait = holder.getView(R.id.iv_portrait);
        ImageView ivSex = holder.getView(R.id.iv_sex);
        TextView tvNickname = holder.getView(R.id.tv_nickname);
        TextView tvNo = holder.getView(R.id.tv_no);
        TextView tvDashang = holder.getView(R.id.tv_dashang);
        tvNickname.setText(item.getTonickname());
        // Integer addition happens before the concatenation, so position 0 shows "4" and position
        // 10 shows "14".
        tvNo.setText(position + 4 + "");
        // Amou is put in as it is between "赚取" and "缘币": "25" yields "赚取25缘币", and null yields
        // "赚取null缘币".
        tvDashang.setText("赚取" + item.getAmou() + "缘币");
        // Only "1" chooses the man icon; null and every other value choose the woman icon.
        if ("1".equals(item.getTousersex())) {
            ivSex.setImageResource(R.drawable.img_man2x);
        } else {
            ivSex.setImageResource(R.drawable.img_woman2x);
        }
        //加载用户头像
        RequestOptions options = new RequestOptions().centerCrop()
                .error(R.drawable.chouti_portrait_default2x)
                .transform(new GlideCircleTransform(context, 0, context.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The circle transform is built with the context, 0 and the white color; ALL disk caching
        // keeps both the source and the transformed image.
        Glide.with(context).load(item.getToportraiturl()).apply(options).into(ivPortrait);
    }

    @Override
    public void onViewRecycled(SuperViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
