/*
 * Binds ExpenseTopEntity entries into item_wealth ranking rows. Each row gets a circular portrait,
 * nickname, a sex icon, a rank number and a reward line built from the entity's amou value. Rank
 * numbers are offset from the adapter position, so the first row in this list is labelled 4.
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
import com.bridazo.yanyuan.mvp.entity.ExpenseTopEntity;
import com.bridazo.yanyuan.util.GlideCircleTransform;

public class ExpenseTopDataAdapter extends ListBaseAdapter<ExpenseTopEntity> {

    private Context context;

    public ExpenseTopDataAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, int position) {
        final ExpenseTopEntity data = mDataList.get(position);

        ImageView iv_portrait = holder.getView(R.id.iv_portrait);
        ImageView iv_sex = holder.getView(R.id.iv_sex);
        TextView tv_nickname = holder.getView(R.id.tv_nickname);
        TextView tv_no = holder.getView(R.id.tv_no);
        TextView tv_dashang = holder.getView(R.id.tv_dashang);

        String nickname = data.getNickname();

        tv_nickname.setText(nickname);
        // Rank is position plus 4: position 0 shows "4" and position 6 shows "10".
        tv_no.setText((position + 4) + "");
        // An amou of 50 reads "打赏50缘豆".
        tv_dashang.setText("打赏" + data.getAmou() + "缘豆");

        // Only "1" selects the male icon; any other value, null included, selects the female icon.
        if ("1".equals(data.getUsersex())) {
            iv_sex.setImageResource(R.drawable.img_man2x);
        } else {
            iv_sex.setImageResource(R.drawable.img_woman2x);
        }

        // Same circular avatar options as the comment and conversation adapters, including the
        // default portrait on error and full disk caching.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .error(R.drawable.chouti_portrait_default2x)
                .transform(new GlideCircleTransform(context, 0, context.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(context)
                .load(data.getPortraiturl())
                .apply(requestOptions)
                .into(iv_portrait);

    }

    @Override
    public void onViewRecycled(SuperViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wealth;
    }

}
