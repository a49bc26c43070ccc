/*
 * Stand-in for the LRecyclerView library (com.github.jdsjlzx:LRecyclerView, not served on Maven Central):
 * LuDividerDecoration, the DividerDecoration for a LuRecyclerViewAdapter given to its Builder: a line
 * below each item row, none below headers and the footer.
 */
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

public class LuDividerDecoration extends DividerDecoration {

    private final LuRecyclerViewAdapter mAdapter;

    LuDividerDecoration(LuRecyclerViewAdapter adapter, DividerDecoration.Builder values) {
        super(values.build());
        mAdapter = adapter;
    }

    @Override
    LRecyclerViewAdapter adapterOf(RecyclerView parent) {
        return mAdapter;
    }

    public static class Builder {
        private final LuRecyclerViewAdapter mAdapter;
        private final DividerDecoration.Builder mValues;

        public Builder(Context context, LuRecyclerViewAdapter adapter) {
            mAdapter = adapter;
            mValues = new DividerDecoration.Builder(context);
        }

        public Builder setHeight(int dimenRes) {
            mValues.setHeight(dimenRes);
            return this;
        }

        public Builder setPadding(int dimenRes) {
            mValues.setPadding(dimenRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            mValues.setColorResource(colorRes);
            return this;
        }

        public LuDividerDecoration build() {
            return new LuDividerDecoration(mAdapter, mValues);
        }
    }
}
