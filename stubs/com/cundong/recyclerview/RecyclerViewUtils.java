/*
 * Stand-in for cundong's HeaderAndFooterRecyclerView (com.cundong.recyclerview, not served on Maven
 * Central): RecyclerViewUtils.setHeaderView puts a header above the items of the list, whose adapter
 * must already be a HeaderAndFooterRecyclerViewAdapter. A list keeps only its first header.
 */
package com.cundong.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewUtils {

    private RecyclerViewUtils() {
    }

    public static void setHeaderView(RecyclerView recyclerView, View view) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (!(adapter instanceof HeaderAndFooterRecyclerViewAdapter)) {
            throw new IllegalStateException("The adapter of the RecyclerView is not a HeaderAndFooterRecyclerViewAdapter");
        }
        HeaderAndFooterRecyclerViewAdapter wrapper = (HeaderAndFooterRecyclerViewAdapter) adapter;
        if (wrapper.getHeaderViewsCount() == 0) {
            wrapper.addHeaderView(view);
        }
    }
}
