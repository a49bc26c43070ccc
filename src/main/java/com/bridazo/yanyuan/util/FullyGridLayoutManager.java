package com.bridazo.yanyuan.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager for a RecyclerView inside a scrolling page: with a wrap_content height the
 * grid measures all of its rows (auto-measure), so every picked picture shows without the
 * RecyclerView scrolling on its own.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        // Auto-measure lets a wrap_content grid take the height of all its rows inside the
        // scrolling page.
        setAutoMeasureEnabled(true);
    }

    /**
     * Returning false also keeps vertical drags away from the grid, so they reach the scrolling
     * parent.
     */
    @Override
    public boolean canScrollVertically() {
        // The page scrolls, not the grid.
        return false;
    }
}
