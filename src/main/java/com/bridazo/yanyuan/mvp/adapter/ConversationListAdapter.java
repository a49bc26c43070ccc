/*
 * Shows ExpenseTopEntity items as item_myconversation_list rows, filling in each entry's nickname
 * and its portrait, which Glide loads as a circle.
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

public class ConversationListAdapter extends ListBaseAdapter<ExpenseTopEntity> {

    private Context context;

    public ConversationListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, int position) {
        final ExpenseTopEntity data = mDataList.get(position);

        ImageView iv_conversation_avatar = holder.getView(R.id.iv_conversation_avatar);
        TextView tv_conversation_name = holder.getView(R.id.tv_conversation_name);
        TextView tv_conversation_content = holder.getView(R.id.tv_conversation_content);
        TextView tv_conversation_time = holder.getView(R.id.tv_conversation_time);
        TextView tv_unread_dot = holder.getView(R.id.tv_unread_dot);

        String name = data.getNickname();
        tv_conversation_name.setText(name);

        // Same avatar options as the other list adapters: center crop, the default portrait on
        // error, a circle transform given 0 and white, and full disk caching.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .error(R.drawable.chouti_portrait_default2x)
                .transform(new GlideCircleTransform(context, 0, context.getResources().getColor(R.color.white)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Bound to the adapter's context, so the load follows that context's lifecycle.
        Glide.with(context)
                .load(data.getPortraiturl())
                .apply(requestOptions)
                .into(iv_conversation_avatar);
    }

    /**
     * Only defers to the base class; nothing row-specific is released here.
     */
    @Override
    public void onViewRecycled(SuperViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_myconversation_list;
    }

}
