/*
 * Stand-in for the LRecyclerView library (com.github.jdsjlzx:LRecyclerView, not served on Maven Central):
 * DividerDecoration draws a line of the given height, colour and side padding (resource ids) below each
 * item row of an LRecyclerViewAdapter; header and footer rows get none.
 */
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int mHeight;
    private final int mPadding;
    private final Paint mPaint = new Paint();

    DividerDecoration(int height, int padding, int color) {
        mHeight = height;
        mPadding = padding;
        mPaint.setColor(color);
    }

    DividerDecoration(DividerDecoration values) {
        this(values.mHeight, values.mPadding, values.mPaint.getColor());
    }

    /** The adapter whose rows are checked for being items; the list's own adapter by default. */
    LRecyclerViewAdapter adapterOf(RecyclerView parent) {
        return parent.getAdapter() instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) parent.getAdapter() : null;
    }

    private boolean isItem(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        LRecyclerViewAdapter adapter = adapterOf(parent);
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return position != RecyclerView.NO_POSITION;
        }
        return !adapter.isHeader(position) && !adapter.isFooter(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isItem(view, parent) ? mHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mPadding;
        int right = parent.getWidth() - parent.getPaddingRight() - mPadding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isItem(child, parent)) {
                int top = child.getBottom() + (int) child.getTranslationY();
                c.drawRect(left, top, right, top + mHeight, mPaint);
            }
        }
    }

    public static class Builder {
        private final Context mContext;
        private int mHeight;
        private int mPadding;
        private int mColor;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setHeight(int dimenRes) {
            mHeight = mContext.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setPadding(int dimenRes) {
            mPadding = mContext.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            mColor = ContextCompat.getColor(mContext, colorRes);
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(mHeight, mPadding, mColor);
        }
    }
}
