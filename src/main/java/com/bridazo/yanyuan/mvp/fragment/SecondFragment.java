/*
 * Hosts a tabbed pager of child fragments under a styled tab indicator. The view from the base
 * class is bound to fields in onCreateView and unbound in onDestroyView. initListener builds the
 * adapter on the child fragment manager, links the indicator to the pager, styles it and opens on
 * the third page. Page titles and the page count come from a string array, and each page fragment
 * comes from FragmentFactory by position.
 */
package com.bridazo.yanyuan.mvp.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bridazo.yanyuan.MyApplication;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.base.BaseFragment;
import com.bridazo.yanyuan.util.CommonUtils;
import com.bridazo.yanyuan.util.TabPageIndicator;

public class SecondFragment extends BaseFragment {
    @BindView(R.id.indicator)
    TabPageIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder unbinder;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_second, container, false);
    }

    @Override
    protected void initListener() {
        // Child manager, because the page fragments live inside this fragment rather than in the
        // activity.
        FragmentManager fm = getChildFragmentManager();
        BasePagerAdapter adapter = new BasePagerAdapter(fm);
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
        setTabPagerIndicator();
        // Index 2 is the third tab, and ViewPager clamps the index to the last page when fewer
        // pages exist.
        viewPager.setCurrentItem(2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super so the view exists, and the unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setTabPagerIndicator() {
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_NOEXPAND_SAME);
        // Zero alpha, so the dividers are invisible.
        indicator.setDividerColor(Color.parseColor("#00000000"));
        indicator.setDividerPadding(CommonUtils.dip2px(MyApplication.getContext(), 10));
        indicator.setIndicatorColor(Color.parseColor("#ffffff"));
        // Selected and plain tabs share white text and differ only in size, 18sp against 16sp.
        indicator.setTextColorSelected(Color.parseColor("#ffffff"));
        indicator.setTextColor(Color.parseColor("#ffffff"));
        indicator.setTextSize(CommonUtils.sp2px(MyApplication.getContext(), 16));
        indicator.setTextSizeSelected(CommonUtils.sp2px(MyApplication.getContext(), 18));
    }

    @Override
    protected void loadData() {

    }

    /**
     * FragmentStatePagerAdapter keeps only the saved state of pages that leave the screen and
     * rebuilds them through getItem.
     */
    class BasePagerAdapter extends FragmentStatePagerAdapter {
        String[] titles;

        public BasePagerAdapter(FragmentManager fm) {
            super(fm);
            titles = CommonUtils.getStringArray(R.array.second_fragment_titles);
        }

        @Override
        public Fragment getItem(int position) {
            return FragmentFactory.createSecondFragment(position);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

}
