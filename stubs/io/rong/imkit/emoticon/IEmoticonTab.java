package io.rong.imkit.emoticon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stand-in for RongCloud IMKit's io.rong.imkit.emoticon.IEmoticonTab: one page of the emoticon
 * board (its tab icon and its page view).
 */
public interface IEmoticonTab {
    Drawable obtainTabDrawable(Context context);

    View obtainTabPager(Context context);

    void onTableSelected(int position);
}
