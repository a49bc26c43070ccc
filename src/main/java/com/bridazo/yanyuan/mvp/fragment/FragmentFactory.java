package com.bridazo.yanyuan.mvp.fragment;

import android.support.v4.app.Fragment;

/**
 * Makes the pages of the home's tabs, one new fragment per call, for each index of the title
 * arrays first_fragment_titles, second_fragment_titles and four_fragment_titles (same order).
 */
public class FragmentFactory {

    /** 推荐, 关注, 最新, 赞过. */
    public static Fragment createFirstFragment(int position) {
        // Index 0 and any index outside 1 to 3 fall to the default, RecommendNewFragment.
        switch (position) {
            case 1:
                return new AttentionFragmentNew();
            case 2:
                return new RecommendFragmentMy();
            // Same class as index 2, but made by liked(), so it shows the user's liked posts
            // instead of the feed.
            case 3:
                return RecommendFragmentMy.liked();
            default:
                return new RecommendNewFragment();
        }
    }

    /** 喜欢, 关注, 动态. */
    public static Fragment createSecondFragment(int position) {
        // Index 2 and any index above it, or below 0, give DynamicFragment.
        switch (position) {
            case 0:
                return new AttentionNewFragment();
            case 1:
                return new AttentionFragment();
            default:
                return new DynamicFragment();
        }
    }

    /** 财富榜, 人气榜, 收益榜. */
    public static Fragment createFourFragment(int position) {
        // Index 0 and any unknown index give WealthListFragment.
        switch (position) {
            case 1:
                return new HotListFragment();
            case 2:
                return new ProfitListFragment();
            default:
                return new WealthListFragment();
        }
    }
}
