package com.bridazo.yanyuan.mvp.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of T: each row is the layout of getLayoutId, filled by
 * onBindItemHolder from mDataList.
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /**
     * Never null. setDataList copies into it, so the caller's collection is not kept.
     */
    protected List<T> mDataList = new ArrayList<>();

    public ListBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /** The layout of one row. */
    public abstract int getLayoutId();

    /** Fills the row at position from mDataList.get(position). */
    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is given so the row's layout params apply. attachToRoot is false because
        // RecyclerView adds the row itself.
        return new SuperViewHolder(mInflater.inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        // Returns the live list. Changes made through it show only after a notify call.
        return mDataList;
    }

    /** Shows a copy of list in place of the rows shown. */
    public void setDataList(Collection<T> list) {
        // Passing getDataList() back must not clear it before copying, which would empty both. It
        // just refreshes. Null clears every row.
        if (list != mDataList) {
            mDataList.clear();
            if (list != null) {
                mDataList.addAll(list);
            }
        }
        notifyDataSetChanged();
    }

    /** Appends list after the rows shown. */
    public void addAll(Collection<T> list) {
        // For null or empty input nothing changes and nothing is notified.
        if (list == null || list.isEmpty()) {
            return;
        }
        // With 10 rows shown and 5 added, positions 10 to 14 are announced as inserted.
        int lastIndex = mDataList.size();
        mDataList.addAll(list);
        notifyItemRangeInserted(lastIndex, list.size());
    }

    /** Removes every row. */
    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
