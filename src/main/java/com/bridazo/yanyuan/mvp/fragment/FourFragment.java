/*
 * Hosts a tabbed pager: a ViewPager whose pages come from FragmentFactory.createFourFragment, with
 * tab titles from the four_fragment_titles string array. A TabPageIndicator is styled with white
 * text and indicator. ButterKnife binds both views in onCreateView, and initListener attaches the
 * adapter and the indicator, so it depends on that binding having already happened.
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

public class FourFragment extends BaseFragment {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    TabPageIndicator indicator;
    Unbinder unbinder;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_four, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initListener() {
        // The child fragment manager makes the pages belong to this fragment, so they go away with
        // it.
        FragmentManager fm = getChildFragmentManager();
        BasePagerAdapter adapter = new BasePagerAdapter(fm);
        viewPager.setAdapter(adapter);
        // The adapter is set first, so the pager already has its pages when the indicator is
        // linked to it.
        indicator.setViewPager(viewPager);

        /**
         * 对指示器进行设置
         */
        setTabPagerIndicator();
    }
    /**
     * 对指示器进行设置
     */
    private void setTabPagerIndicator() {
        // The divider is fully transparent with 10 dp padding converted to pixels. Selected and
        // unselected tabs both use white text and differ only in size, 18 sp against 16 sp.
        indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_NOWEIGHT_NOEXPAND_SAME);
        indicator.setDividerColor(Color.parseColor("#00000000"));
        indicator.setDividerPadding(CommonUtils.dip2px(MyApplication.getContext(), 10));
        indicator.setIndicatorColor(Color.parseColor("#ffffff"));
        indicator.setTextColorSelected(Color.parseColor("#ffffff"));
        indicator.setTextColor(Color.parseColor("#ffffff"));
        indicator.setTextSize(CommonUtils.sp2px(MyApplication.getContext(), 16));
        indicator.setTextSizeSelected(CommonUtils.sp2px(MyApplication.getContext(), 18));
    }
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {

    }

    /**
     * The page count equals the number of titles, so positions passed to the factory run from 0 to
     * titles.length - 1, and adding a title adds a page.
     */
    class BasePagerAdapter extends FragmentStatePagerAdapter{
        /**
         * Loaded once, when the adapter is constructed in initListener.
         */
        String[] titles = CommonUtils.getStringArray(R.array.four_fragment_titles);
        public BasePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return FragmentFactory.createFourFragment(position);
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
