/*
 * Stand-in for the LRecyclerView library (com.github.jdsjlzx:LRecyclerView, not served on Maven Central):
 * called by LRecyclerView / LuRecyclerView when the user scrolls to the end of the list.
 */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
