/*
 * Seeds the server with ten posts by 小雨, opens the home and checks its tab labels. It then checks
 * the recommend page's first load, its refresh and the load-more of the page at index 2. pageAt
 * and page locate tab pages for this and the other tests of this package.
 */
package com.bridazo.yanyuan.home;

import static com.bridazo.yanyuan.home.HomeTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.bridazo.yanyuan.MainActivity;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.fragment.RecommendNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 8: the home's tabs and its recommend feed, which loads, pulls to refresh and loads more. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Test
    public void feedLoadsRefreshesAndLoadsMore() throws Exception {
        freshServer();
        String code = signIn(XIAOYU);
        // Ten posts are published so the first load can be checked at 10 items.
        for (int i = 0; i < 10; i++) {
            publish(code, "新作品" + i);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String shown = texts(main.getWindow().getDecorView());
        for (String tab : new String[]{"首页", "动态", "排行", "我的", "推荐", "关注", "最新"}) {
            assertTrue(tab, shown.contains(tab));
        }
        Fragment first = main.getSupportFragmentManager().findFragmentByTag("first");
        RecommendNewFragment recommend = page(first, RecommendNewFragment.class);
        RecyclerView feed = recommend.getView().findViewById(R.id.type_item_recyclerview);
        SwipeRefreshLayout swipe = recommend.getView().findViewById(R.id.type_item_swipfreshlayout);
        waitFor(() -> feed.getAdapter().getItemCount() == 10 && !swipe.isRefreshing());

        publish(code, "刚刚发布");
        recommend.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        // After one more post, a refresh still holds 10 items, so the reloaded page replaces the
        // list rather than adding to it.
        assertEquals(10, feed.getAdapter().getItemCount());

        RecyclerView latest = pageAt(first, 2).getView().findViewById(R.id.list);
        waitFor(() -> latest.getAdapter().getItemCount() >= 10);
        // Scrolls far past the end to trigger loading the next page; 15 or more items means rows
        // were added.
        latest.scrollBy(0, 100000);
        waitFor(() -> texts(latest).contains("小雨") && latest.getAdapter().getItemCount() >= 15);
        // Loading more must not set the refresh indicator.
        assertFalse(swipe.isRefreshing());
    }

    static void publish(String code, String remark) throws Exception {
        post("news/operation/publishNews.action", "access_code", code, "remark", remark, "datatype", "1",
                "newsinfo[]", "http://127.0.0.1/p.jpg", "picturerate[]", "1", "thumbrate", "1");
    }

    /** The page at index of the tab fragment tab, shown. */
    static Fragment pageAt(Fragment tab, int index) {
        ViewPager pager = tab.getView().findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        // instantiateItem returns the pager's fragment for that index, whose view may appear only
        // after the looper runs.
        waitFor(() -> ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView() != null);
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    /** The page of the tab fragment tab that is a T, when it is made. */
    static <T extends Fragment> T page(Fragment tab, Class<T> type) {
        // Searches the tab's child fragments and returns null until the page exists, which callers
        // wait on.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
