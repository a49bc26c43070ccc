package com.bridazo.yanyuan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lines between the cells of a grid: each item is given a gap of lineWidth dp on the sides that
 * getItemSidesIsHaveOffsets marks (left, top, right, bottom), and the gap is painted in the colour.
 */
public abstract class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int lineWidth;

    public GridItemDecoration(Context context, int lineWidthDp, int colorRGB) {
        // dp to pixels, rounded: 1 dp at density 1.5 gives (int) 2.0 = 2 px, and at density 3
        // gives 3 px.
        lineWidth = (int) (lineWidthDp * context.getResources().getDisplayMetrics().density + 0.5f);
        paint.setColor(colorRGB);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * @return for the item at position, whether it has a line on its left, top, right and bottom
     */
    public abstract boolean[] getItemSidesIsHaveOffsets(int position);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The array must hold at least four values, in the order left, top, right, bottom.
        boolean[] sides = getItemSidesIsHaveOffsets(parent.getChildLayoutPosition(view));
        outRect.set(sides[0] ? lineWidth : 0, sides[1] ? lineWidth : 0,
                sides[2] ? lineWidth : 0, sides[3] ? lineWidth : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Drawn in onDraw, so the lines lie beneath the items.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            boolean[] sides = getItemSidesIsHaveOffsets(parent.getChildLayoutPosition(child));
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Edges outside the margins, so the lines sit in the space the offsets made.
            int left = child.getLeft() - lp.leftMargin;
            int top = child.getTop() - lp.topMargin;
            int right = child.getRight() + lp.rightMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            if (sides[0]) {
                c.drawRect(left - lineWidth, top, left, bottom, paint);
            }
            if (sides[1]) {
                // Top and bottom lines also run over the left and right gaps, so the corners are
                // filled.
                c.drawRect(left - (sides[0] ? lineWidth : 0), top - lineWidth, right + (sides[2] ? lineWidth : 0), top, paint);
            }
            if (sides[2]) {
                c.drawRect(right, top, right + lineWidth, bottom, paint);
            }
            if (sides[3]) {
                c.drawRect(left - (sides[0] ? lineWidth : 0), bottom, right + (sides[2] ? lineWidth : 0), bottom + lineWidth, paint);
            }
        }
    }
}
