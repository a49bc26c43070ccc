/*
 * Builds an activity holding a TabPageIndicator above a three-page ViewPager. It checks that the
 * indicator makes one text tab per page title and gives the selected tab the selected colour and
 * size and every other tab the plain ones. It also checks that the tabs are equal in width, that
 * the indicator follows page changes made on the pager, and that a tab click turns the pager. Each
 * change is followed by idling the main looper, so posted layout and listener work runs before the
 * assertions.
 */
package com.bridazo.yanyuan.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabPageIndicatorTest {

    /**
     * The titles serve both as each page's text and as the labels the tabs are expected to show.
     */
    private static final String[] TITLES = {"推荐", "关注", "附近"};

    @Test
    public void followsThePagerAndATabTapTurnsThePager() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        // A minimal adapter: each page is a TextView added to the container, and isViewFromObject
        // matches a view to its page by identity.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setText(TITLES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        TabPageIndicator indicator = new TabPageIndicator(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // Width -1 is MATCH_PARENT; the fixed heights give both views real sizes once laid out, so
        // tab widths can be compared.
        root.addView(indicator, new LinearLayout.LayoutParams(-1, 120));
        root.addView(pager, new LinearLayout.LayoutParams(-1, 800));
        activity.setContentView(root);
        indicator.setViewPager(pager);
        indicator.setTextColor(Color.GRAY);
        indicator.setTextColorSelected(Color.RED);
        indicator.setTextSize(30);
        indicator.setTextSizeSelected(40);
        shadowOf(Looper.getMainLooper()).idle();

        // The tab views are read as the children of the indicator's first child.
        ViewGroup tabs = (ViewGroup) indicator.getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        assertEquals("关注", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertSelected(tabs, 0);
        // SAME mode: every tab as wide as the widest.
        assertEquals(tabs.getChildAt(0).getWidth(), tabs.getChildAt(2).getWidth());

        // With smooth scrolling off the page changes at once, so one idle is enough for the
        // indicator to restyle.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertSelected(tabs, 2);

        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertSelected(tabs, 1);
    }

    /**
     * Every tab is checked, so a tab that keeps the red colour or the 40 size after losing the
     * selection fails. getTextSize reports pixels and is compared with a 0.01 tolerance.
     */
    private static void assertSelected(ViewGroup tabs, int selected) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            assertEquals("colour of tab " + i, i == selected ? Color.RED : Color.GRAY, tab.getCurrentTextColor());
            assertEquals("size of tab " + i, i == selected ? 40f : 30f, tab.getTextSize(), 0.01f);
        }
    }
}
