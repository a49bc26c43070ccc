/*
 * Fills each system-message row of a RecyclerView. ListBaseAdapter inflates item_system_message
 * for every row and calls onBindItemHolder, which copies the item's type, comment text and
 * creation time from mDataList into the row's three text views.
 */
package com.bridazo.yanyuan.mvp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.ListBaseAdapter;
import com.bridazo.yanyuan.mvp.base.SuperViewHolder;
import com.bridazo.yanyuan.mvp.entity.DynamicMessageBean;

/**
 * Binds system message rows: the kind of message, its text and its time.
 */
public class SystemMessageAdapter extends ListBaseAdapter<DynamicMessageBean> {

    public SystemMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_system_message;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // position comes from ListBaseAdapter's onBindViewHolder, and getItemCount is mDataList's
        // size, so the index is in range.
        DynamicMessageBean data = mDataList.get(position);
        TextView tv_dy_type = holder.getView(R.id.tv_dy_type);
        TextView tv_dy_content = holder.getView(R.id.tv_dy_content);
        TextView tv_dy_time = holder.getView(R.id.tv_dy_time);
        tv_dy_type.setText(data.getInfotype());
        tv_dy_content.setText(data.getCommentcontext());
        tv_dy_time.setText(data.getCreatetime());
    }
}
