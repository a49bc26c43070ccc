/*
 * Stand-in for the LRecyclerView library (com.github.jdsjlzx:LRecyclerView, not served on Maven Central):
 * LuRecyclerViewAdapter, the adapter of LuRecyclerView: wraps the app's adapter with header views and
 * the load-more footer, and reports item clicks, exactly as LRecyclerViewAdapter does.
 */
package com.github.jdsjlzx.recyclerview;

import android.support.v7.widget.RecyclerView;

public class LuRecyclerViewAdapter extends LRecyclerViewAdapter {

    public LuRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        super(innerAdapter);
    }
}
