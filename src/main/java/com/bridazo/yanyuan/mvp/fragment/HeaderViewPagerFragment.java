package com.bridazo.yanyuan.mvp.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import com.bridazo.yanyuan.util.HeaderScrollHelperNew;

/**
 * A page of the personal centre's pager. Each page hands its scrolling list to the header
 * scroll helper through getScrollableView, so the header scrolls away before the list does.
 */
public abstract class HeaderViewPagerFragment extends Fragment implements HeaderScrollHelperNew.ScrollableContainer {

    /** The page's scrolling view (its list). */
    @Override
    public abstract View getScrollableView();
}
