package com.bridazo.yanyuan.util;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.webkit.WebView;
import android.support.v7.widget.RecyclerView;

/**
 * Helper of a page with a header above a pager: each page hands over its scrolling view, and the
 * header may scroll back in only when that view is at its top.
 */
public class HeaderScrollHelperNew {

    /** A pager page that has a scrolling view (its list). */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer mCurrentScrollableContainer;

    /** The page now shown. */
    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        this.mCurrentScrollableContainer = scrollableContainer;
    }

    /** True when the current page's scrolling view (or no view) cannot scroll further up. */
    public boolean isTop() {
        // With no page set, or a page without a view yet, the header counts as at the top.
        View view = mCurrentScrollableContainer == null ? null : mCurrentScrollableContainer.getScrollableView();
        if (view == null) {
            return true;
        }
        if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof WebView) {
            // -1 asks whether the view can still scroll up; these views report their own content
            // range.
            return !view.canScrollVertically(-1);
        }
        // Other views only have scrollY, so 0 or less counts as top.
        return view.getScrollY() <= 0;
    }
}
