/*
 * Binds ItemModel entries into sample_item_text rows, one text view per row.
 */
package com.bridazo.yanyuan.mvp.adapter;

import android.content.Context;
import android.widget.TextView;

import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.ListBaseAdapter;
import com.bridazo.yanyuan.mvp.base.SuperViewHolder;
import com.bridazo.yanyuan.mvp.entity.ItemModel;

/**
 * 用来模拟数据使用的adapter
 */

public class DataAdapter extends ListBaseAdapter<ItemModel> {

    public DataAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ItemModel itemModel = mDataList.get(position);

        TextView info_text = holder.getView(R.id.info_text);
        // Reads the model's public title field directly rather than through a getter.
        info_text.setText(itemModel.title);
    }

    @Override
    public void onViewRecycled(SuperViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sample_item_text;
    }

}
