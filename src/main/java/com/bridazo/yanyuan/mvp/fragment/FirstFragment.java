/*
 * Hosts a tab strip over a ViewPager whose pages are child fragments, plus a search icon that
 * opens SearchActivity. The page count and tab titles both come from the first_fragment_titles
 * string array, and FragmentFactory.createFirstFragment builds the page for each position. Views
 * are bound with ButterKnife in onCreateView and unbound in onDestroyView.
 */
package com.bridazo.yanyuan.mvp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bridazo.yanyuan.MyApplication;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.activity.SearchActivity;
import com.bridazo.yanyuan.mvp.base.BaseFragment;
import com.bridazo.yanyuan.util.CommonUtils;
import com.bridazo.yanyuan.util.TabPageIndicator;

public class FirstFragment extends BaseFragment {
    @BindView(R.id.indicator)
    TabPageIndicator indicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    Unbinder unbinder;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_first, container, false);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        // The pages are nested inside this fragment, so the child fragment manager holds them
        // instead of the activity's manager.
        FragmentManager fragmentManager = getChildFragmentManager();
        BasePagerAdapter pagerAdapter = new BasePagerAdapter(fragmentManager);
        viewPager.setAdapter(pagerAdapter);
        // The indicator reads its tabs from the pager, so the adapter is set first.
        indicator.setViewPager(viewPager);
        setTabPagerIndicator();

    }

    /**
     * Styles the tabs: a transparent divider with 10dp padding, a white indicator and white text
     * whether selected or not, and the selected tab at 18sp against 16sp. Sizes are converted from
     * dp and sp to pixels.
     */
    private void setTabPagerIndicator() {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binding runs on the view the base class created; the unbinder is kept so onDestroyView
        // can clear the fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the search click listener once the view is gone; a
        // second unbind would throw.
        unbinder.unbind();
    }

    /**
     * Builds each page from its position; as a state pager adapter it can destroy pages that are
     * off screen and keep only their saved state.
     */
    class BasePagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Read once per adapter; getCount and getPageTitle use the same array, so positions run
         * from 0 to its length minus one.
         */
        String[] titles = CommonUtils.getStringArray(R.array.first_fragment_titles);

        public BasePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return FragmentFactory.createFirstFragment(position);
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

    @OnClick(R.id.iv_search)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_search) {
            startActivity(new Intent(getActivity(), SearchActivity.class));
        }

    }
}
