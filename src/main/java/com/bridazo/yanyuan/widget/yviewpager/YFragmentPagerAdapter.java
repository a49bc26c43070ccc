package com.bridazo.yanyuan.widget.yviewpager;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Fragment adapter of YViewPager: each page is the fragment of getItem, kept in the fragment
 * manager under a tag made of the pager's id and getItemId(position).
 */
public abstract class YFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Once made, a page's fragment stays in fm; leaving the screen only detaches it.
     */
    public YFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
