/*
 * Drives the app's paged lists against a freshly reset test server and reads the rows that end up
 * laid out. Each test first creates users through users(), which hands out unique phones from the
 * phones counter. It then builds the data with spenders(), give() or likedPosts(), logs in, and
 * builds the activity. Lists are read through tall(), which forces a full-height layout, and
 * rows(), which collects tv_nickname texts. toTheEnd() and scrolledToTheEnd() scroll until n rows
 * show. Row checks compare sorted lists where the order is not under test, and exact lists where
 * rank order is.
 */
package com.bridazo.yanyuan.home;

import static com.bridazo.yanyuan.home.HomeTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bridazo.yanyuan.MainActivity;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.activity.BlackNameActivity;
import com.bridazo.yanyuan.mvp.activity.PersonalCenterActivity;
import com.bridazo.yanyuan.mvp.activity.SearchActivity;
import com.bridazo.yanyuan.mvp.fragment.HeaderViewPagerFragment;
import com.bridazo.yanyuan.mvp.presenter.ApiTestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Issue 21: lists longer than a page of ten show every row once and page to the end (blacklist,
 * search, 首页 › 关注, 财富榜, 收益榜 with its podium); three or fewer supporters show on the podium only.
 */
@RunWith(RobolectricTestRunner.class)
public class ListPagingTest {
    /**
     * Counter behind each new user's phone number; it is bumped before use, so the first phone of
     * a test instance ends in 0001.
     */
    private int phones;

    @Before
    public void server() throws Exception {
        // Runs before every test, so ids, balances and rankings come only from what that test
        // creates.
        freshServer();
    }

    @Test
    public void blacklistPagesToTheEndAndStartsAgainAfterARemoval() throws Exception {
        String me = login(XIAOYU);
        // Twelve blacklisted users, more than one page of ten, so reaching all twelve needs a
        // second page.
        for (String[] u : users("黑", 12)) {
            post("operation/addBlackList.action", "access_code", me, "blackuser", u[0]);
        }
        BlackNameActivity black = Robolectric.buildActivity(BlackNameActivity.class).setup().get();
        View list = black.findViewById(R.id.list);
        // Sorted on both sides: only the set of rows is checked, and equal sizes rule out repeats.
        assertEquals(sorted(names("黑", 1, 12)), sorted(toTheEnd(list, 12)));
        black.findViewById(R.id.tv_confirm).performClick();
        // Runs the posted work of the first tap before a row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        ((View) row(tall(list), "黑12").getParent()).performClick();
        black.findViewById(R.id.tv_confirm).performClick();
        // One of twelve is gone, but the list starts again from its first page, so exactly ten
        // rows (黑1..黑10) are expected.
        waitFor(() -> rows(tall(list)).size() == 10);
        assertEquals(sorted(names("黑", 1, 10)), sorted(rows(list)));
    }

    @Test
    public void searchPagesToTheEnd() throws Exception {
        login(XIAOYU);
        // Twenty-five matches make three pages of ten.
        users("搜", 25);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("搜");
        search.findViewById(R.id.tv_search).performClick();
        View list = search.findViewById(R.id.list);
        assertEquals(sorted(names("搜", 1, 25)), sorted(toTheEnd(list, 25)));
        // Waits for the loading footer to go before starting the second search.
        waitFor(() -> !texts(list).contains("正在加载"));
        ((EditText) search.findViewById(R.id.et_search)).setText("搜2");
        // Idles the main looper so the search button takes a second tap.
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(R.id.tv_search).performClick();
        // "搜2" matches 搜2 and 搜20..搜25; names("搜2", 0, 5) gives the six two-digit ones, and adding
        // 搜2 makes seven.
        List<String> matches = names("搜2", 0, 5);
        matches.add("搜2");
        waitFor(() -> rows(tall(list)).size() == 7);
        assertEquals(sorted(matches), sorted(rows(list)));
        assertFalse(texts(list).contains("正在加载"));
    }

    @Test
    public void attentionShowsEachPostOnceAndPagesToTheEnd() throws Exception {
        // users() returns {id, access code, phone}: [1] is used to follow and [2] to log in.
        String[] fan = users("粉", 1).get(0);
        for (String[] u : users("关", 13)) {
            HomeFeedTest.publish(u[1], "作品");
            post("datas/addUserLike.action", "access_code", fan[1], "likeuser", u[0]);
        }
        login(fan[2]);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page 1 of the "first" fragment is the 关注 feed.
        Fragment page = HomeFeedTest.pageAt(main.getSupportFragmentManager().findFragmentByTag("first"), 1);
        assertEquals(sorted(names("关", 1, 13)), sorted(toTheEnd(page.getView().findViewById(R.id.recommend_list), 13)));
    }

    @Test
    public void likedUsersPageToTheEnd() throws Exception {
        String[] fan = users("粉", 1).get(0);
        for (String[] u : users("喜", 13)) {
            post("datas/addUserLike.action", "access_code", fan[1], "likeuser", u[0]);
        }
        login(fan[2]);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_dynamic).performClick();
        // Switching tabs creates the "second" fragment later, so it is waited for before use.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("second") != null);
        Fragment liked = HomeFeedTest.pageAt(main.getSupportFragmentManager().findFragmentByTag("second"), 0); // 动态 › 喜欢
        assertEquals(sorted(names("喜", 1, 13)), sorted(toTheEnd(liked.getView().findViewById(R.id.list), 13)));
    }

    @Test
    public void attentionEndsItsFooterWhenALoadMoreFails() throws Exception {
        String[] fan = users("粉", 1).get(0);
        for (String[] u : users("关", 13)) {
            HomeFeedTest.publish(u[1], "作品");
            post("datas/addUserLike.action", "access_code", fan[1], "likeuser", u[0]);
        }
        String code = login(fan[2]);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View list = HomeFeedTest.pageAt(main.getSupportFragmentManager().findFragmentByTag("first"), 1)
                .getView().findViewById(R.id.recommend_list);
        waitFor(() -> !rows(list).isEmpty());
        // Logging out on the server leaves the app with an expired session, so its next page
        // request fails.
        post("operation/logout.action", "access_code", code); // the session ends: the next page fails
        list.scrollBy(0, 100000);
        waitFor(() -> "登录已过期，请重新登录".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // After the failure the footer must be gone, not stuck on its loading text.
        assertFalse(texts(list).contains("拼命加载中"));
    }

    @Test
    public void wealthListPagesWithoutRepeats() throws Exception {
        spenders();
        // Spending runs 榜1 100 down to 榜14 87, so 榜1..榜3 fill the podium and rows run 榜4..榜14 in
        // order: 11 rows.
        assertEquals(names("榜", 4, 14), toTheEnd(rankList(0).findViewById(R.id.list), 11));
    }

    @Test
    public void profitListShowsItsPodiumAndPagesWithoutRepeats() throws Exception {
        spenders();
        View list = rankList(2).findViewById(R.id.list);
        // Income: 榜2 gets 100, 榜3 99 … 榜14 88, and 榜1 gets 87 from 榜14. 榜2..榜4 take the podium, so
        // rows are 榜5..榜14, then 榜1.
        List<String> rows = names("榜", 5, 14);
        rows.add("榜1");
        assertEquals(rows, toTheEnd(list, 11));
        int[] cards = {R.id.ll_top_1, R.id.ll_top_2, R.id.ll_top_3};
        for (int i = 0; i < 3; i++) {
            // For i = 0 the first card reads "榜2|赚取100缘币|", and each next card has one more name
            // index and one coin less.
            assertEquals("榜" + (i + 2) + "|赚取" + (100 - i) + "缘币|", texts(list.findViewById(cards[i])));
        }
    }

    @Test
    public void supportersOfThreeOrFewerShowOnlyOnThePodium() throws Exception {
        String[] star = users("星", 1).get(0);
        List<String[]> givers = users("送", 2);
        for (String[] g : givers) {
            ApiTestServer.get().credit(g[0], 100);
            post("present/operation/insertPresentS.action", "access_code", g[1], "touserid", star[0], "expensenum", "10");
        }
        login(givers.get(0)[2]);
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class,
                new Intent().putExtra("tourid", star[0])).setup().get();
        View list = ((HeaderViewPagerFragment) centre.getSupportFragmentManager().getFragments().get(2)).getScrollableView();
        // tall() lays the list out fully, so both givers' names can be seen before the check.
        waitFor(() -> texts(tall(list)).contains("送1|") && texts(list).contains("送2|"));
        // Both supporters sit on podium cards, which rows() does not count, so no list rows are
        // expected.
        assertEquals(Collections.emptyList(), rows(list));
    }

    @Test
    public void rankListsOfThreeOrFewerShowOnlyTheirPodium() throws Exception {
        List<String[]> u = users("榜", 2);
        ApiTestServer.get().credit(u.get(0)[0], 100);
        post("yuandou/operation/insertExpenseForLive.action", "access_code", u.get(0)[1], "touserid", u.get(1)[0], "expensenum", "10");
        // Only the wealth (0) and income (2) lists are checked here; no post was liked, so the hot
        // list is left out.
        for (int index : new int[]{0, 2}) {
            View list = rankList(index);
            waitFor(() -> texts(list).contains("榜"));
            assertEquals(Collections.emptyList(), rows(tall(list.findViewById(R.id.list))));
        }
    }

    @Test
    public void supportersPageToTheEndOnceAndEachCentreKeepsItsOwnPlace() throws Exception {
        List<String[]> stars = users("星", 2);
        // 14 givers leave 11 rows under a podium of three; the 23 below leave 20.
        give("送", 14, stars.get(0)[0]);
        give("赠", 23, stars.get(1)[0]);
        login(stars.get(0)[2]);
        View first = supporters(stars.get(0)[0]);
        waitFor(() -> texts(first).contains("送1|"));
        // another user's supporters, paged to their end, leave the first centre's paging as it was
        assertEquals(names("赠", 4, 23), scrolledToTheEnd(supporters(stars.get(1)[0]), 20));
        assertEquals(names("送", 4, 14), scrolledToTheEnd(first, 11));
    }

    @Test
    public void aTapOnAPodiumCardWithoutItsEntryOpensNothing() throws Exception {
        List<String[]> u = users("榜", 2);
        ApiTestServer.get().credit(u.get(0)[0], 100);
        post("yuandou/operation/insertExpenseForLive.action", "access_code", u.get(0)[1], "touserid", u.get(1)[0], "expensenum", "10");
        // 榜2 publishes and 榜1 likes it, so the wealth list holds only 榜1, and the hot and income
        // lists only 榜2.
        likedPosts(u.subList(1, 2), u.get(0));
        // Logged in, a tap on the first card opens the personal centre instead of login.
        login(u.get(0)[2]);
        // each list holds one entry: its second and third cards have none to open
        for (int index = 0; index < 3; index++) {
            View page = rankList(index);
            waitFor(() -> texts(page).contains("榜"));
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            // Clears starts left over from earlier passes, so the null check below sees only this
            // page's taps.
            app.clearNextStartedActivities();
            page.findViewById(R.id.ll_top_2).performClick();
            page.findViewById(R.id.ll_top_3).performClick();
            assertNull(app.getNextStartedActivity());
            page.findViewById(R.id.ll_top_1).performClick();
            assertEquals(PersonalCenterActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aFailedLoadMoreEndsItsFooterAndKeepsThePodium() throws Exception {
        spenders();
        List<String[]> u = users("热", 14);
        // 14 hot users whose posts 热1 likes give the hot list more than a podium's worth of
        // entries, like the other two lists.
        likedPosts(u, u.get(0));
        List<View> pages = new ArrayList<>();
        for (int index = 0; index < 3; index++) {
            View page = rankList(index);
            waitFor(() -> !rows(page.findViewById(R.id.list)).isEmpty());
            pages.add(page);
        }
        // Taken down only after every page showed its first rows, so only the load-more requests
        // fail.
        ApiTestServer.down();
        for (View page : pages) {
            View list = page.findViewById(R.id.list);
            View podium = page.findViewById(R.id.ll_top_1);
            waitFor(() -> {
                // Scrolling again on each poll retries until the load-more footer shows.
                list.scrollBy(0, 100000);
                return texts(list).contains("拼命加载中");
            });
            waitFor(() -> !texts(list).contains("拼命加载中"));
            assertEquals(View.VISIBLE, podium.getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.ll_no_data).getVisibility());
        }
    }

    @Test
    public void profitPodiumShowsAgainWhenAPullAfterAFailedLoadBringsIt() throws Exception {
        // The income page's first load fails, so it ends on its no-data view.
        ApiTestServer.down();
        View page = rankList(2);
        waitFor(() -> page.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
        spenders();
        View list = page.findViewById(R.id.list);
        // pull() refreshes the list once spenders() has made data, and the podium must come back
        // with it.
        pull(list);
        waitFor(() -> !rows(list).isEmpty());
        int[] cards = {R.id.ll_top_1, R.id.ll_top_2, R.id.ll_top_3};
        for (int i = 0; i < 3; i++) {
            assertEquals("榜" + (i + 2) + "|赚取" + (100 - i) + "缘币|", texts(list.findViewById(cards[i])));
        }
    }

    @Test
    public void hotListThatShrinksToItsPodiumShowsNoRowsAfterARefresh() throws Exception {
        List<String[]> u = users("热", 4);
        List<String> posts = new ArrayList<>();
        // Each owner publishes once and 热1 likes it; entry 0 of the first feed page is then that
        // owner's post id.
        for (String[] owner : u) {
            likedPosts(Collections.singletonList(owner), u.get(0));
            posts.add(post("entry/news/operation/getNewsFirstPage.action", "rownumber", "0")
                    .getAsJsonArray("result").get(0).getAsJsonObject().get("newsid").getAsString());
        }
        View list = rankList(1).findViewById(R.id.list);
        // Four entries leave one row under the podium. Its nickname, not a fixed index, tells
        // which post to delete.
        waitFor(() -> rows(list).size() == 1);
        // For example, a row "热3" gives substring "3", so gone is 2, which indexes u and posts.
        int gone = Integer.parseInt(rows(list).get(0).substring(1)) - 1;
        post("news/operation/deleteNewsById.action", "access_code", u.get(gone)[1], "newsid", posts.get(gone));
        pull(list);
        waitFor(() -> !texts(list).contains("热" + (gone + 1) + "|"));
        // Three entries remain and all fit the podium, so no list row may be left after the
        // refresh.
        assertEquals(Collections.emptyList(), rows(tall(list)));
    }

    /** name1 .. name n, new users, give 100, 99 ... coins each to the user with id to. */
    private void give(String name, int n, String to) throws Exception {
        List<String[]> givers = users(name, n);
        for (int i = 0; i < n; i++) {
            ApiTestServer.get().credit(givers.get(i)[0], 1000);
            // Giver i pays 100 - i: with n = 23 amounts run 100 down to 78, and each giver is
            // credited 1000 first.
            post("present/operation/insertPresentS.action", "access_code", givers.get(i)[1], "touserid", to, "expensenum", String.valueOf(100 - i));
        }
    }

    /** The supporters list of the user with this id, in a centre of its own. */
    private static View supporters(String tourid) {
        // A new activity on each call keeps each centre's paging apart; fragment 2 of each holds
        // the supporters list.
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class,
                new Intent().putExtra("tourid", tourid)).setup().get();
        return ((HeaderViewPagerFragment) centre.getSupportFragmentManager().getFragments().get(2)).getScrollableView();
    }

    /** Scrolls the list to its end; the nicknames of its rows once n show (rows under a head too). */
    private static List<String> scrolledToTheEnd(View list, int n) {
        waitFor(() -> {
            // Each poll scrolls, counts rows on a full-height layout, then asks for a fresh layout
            // so the list measures itself again before the next scroll.
            list.scrollBy(0, 100000);
            boolean all = rows(tall(list)).size() >= n;
            list.requestLayout();
            return all;
        });
        return rows(tall(list));
    }

    /** Each of owners publishes a post that liker likes. */
    private static void likedPosts(List<String[]> owners, String[] liker) throws Exception {
        for (String[] owner : owners) {
            HomeFeedTest.publish(owner[1], "作品");
            // Entry 0 of the first feed page is the post the owner just published.
            String newsid = post("entry/news/operation/getNewsFirstPage.action", "rownumber", "0")
                    .getAsJsonArray("result").get(0).getAsJsonObject().get("newsid").getAsString();
            post("news/operation/clickGoodButton.action", "access_code", liker[1], "newsid", newsid);
        }
    }

    /** n new users named name1 .. name n: the id, access code and phone of each. */
    private List<String[]> users(String name, int n) throws Exception {
        List<String[]> users = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            // Phones run 13700000001, 13700000002 and so on per test instance; the four-digit
            // field fits 9999 users.
            String phone = String.format("1370000%04d", ++phones);
            String id = ApiTestServer.get().addUser(phone, name + i, "0");
            users.add(new String[]{id, signIn(phone), phone});
        }
        return users;
    }

    /** 榜1 .. 榜14 give 100, 99 ... 87 coins each to the next one (榜14 to 榜1). */
    private void spenders() throws Exception {
        List<String[]> u = users("榜", 14);
        for (int i = 0; i < u.size(); i++) {
            ApiTestServer.get().credit(u.get(i)[0], 1000);
            // (i + 1) % size wraps the last giver to the first: i = 13 pays 87 to 榜1.
            post("yuandou/operation/insertExpenseForLive.action", "access_code", u.get(i)[1],
                    "touserid", u.get((i + 1) % u.size())[0], "expensenum", String.valueOf(100 - i));
        }
    }

    /** The page at index of the 排行 tab, shown. */
    private static View rankList(int index) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_rank).performClick();
        // The rank tab's fragment, tagged "four", appears after the tap, so it is polled for.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("four") != null);
        return HomeFeedTest.pageAt(main.getSupportFragmentManager().findFragmentByTag("four"), index).getView();
    }

    /** Waits for the list's first page, scrolls to its end, and returns the nicknames of its rows once n show. */
    private static List<String> toTheEnd(View list, int n) {
        // Waits for a first row so the scrolling starts on a loaded list.
        waitFor(() -> !rows(list).isEmpty());
        return scrolledToTheEnd(list, n);
    }

    /** Lays the list out tall enough for all its rows. */
    private static View tall(View list) {
        // A fixed 1080×20000 frame lays out every row a RecyclerView holds, not only those that
        // fit the screen; rows() sees only laid-out children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The nicknames of the rows laid out. */
    private static List<String> rows(View view) {
        List<String> out = new ArrayList<>();
        // Depth-first walk: a view's own nickname comes before its children's, so rows keep their
        // on-screen order.
        if (view.getId() == R.id.tv_nickname) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(rows(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The nickname view of the row that shows this name. */
    private static View row(View view, String name) {
        // Returns the first matching nickname view in depth-first order, or null when no row shows
        // the name.
        if (view.getId() == R.id.tv_nickname && name.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Inclusive at both ends, for example names("榜", 4, 14) gives 11 names. It returns a fresh,
     * changeable list that callers append to.
     */
    private static List<String> names(String name, int from, int to) {
        List<String> out = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            out.add(name + i);
        }
        return out;
    }

    private static List<String> sorted(List<String> names) {
        // Sorts the given list in place and returns that same list.
        Collections.sort(names);
        return names;
    }
}
