/*
 * Stand-in for the LRecyclerView library (com.github.jdsjlzx:LRecyclerView, not served on Maven Central):
 * LuRecyclerView is the load-more-only list (the pull to refresh is left to a SwipeRefreshLayout around
 * it): the real support RecyclerView with LRecyclerView's load-more footer. setRefreshing tells it that
 * the surrounding refresh is running, which holds back load-more until refreshComplete.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

public class LuRecyclerView extends LRecyclerView {

    public LuRecyclerView(Context context) {
        this(context, null);
    }

    public LuRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setPullRefreshEnabled(false);
    }

    public void setRefreshing(boolean refreshing) {
        setRefreshState(refreshing);
    }
}
