package com.bridazo.yanyuan.home;

import static com.bridazo.yanyuan.home.HomeTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bridazo.yanyuan.MainActivity;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.activity.LoginActivity;
import com.bridazo.yanyuan.mvp.fragment.HotListFragment;
import com.bridazo.yanyuan.mvp.fragment.ProfitListFragment;
import com.bridazo.yanyuan.mvp.fragment.WealthListFragment;
import com.bridazo.yanyuan.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Issue 11: the rank lists of the home's 排行 tab show five users whose spending, income and likes
 * differ in the server's order, the first three in the head and the others as rows from 4 on; a
 * guest's tap on the head goes to login.
 */
@RunWith(RobolectricTestRunner.class)
public class RankListTest {
    /** Access code by nickname. */
    private final Map<String, String> codes = new LinkedHashMap<>();
    /**
     * User id by nickname.
     */
    private final Map<String, String> ids = new LinkedHashMap<>();

    @Before
    public void fiveUsers() throws Exception {
        ApiServer server = freshServer();
        String[][] users = {{XIAOYU, "小雨"}, {AJIE, "阿杰"}, {XIAOXIAO, "晓晓"}, {"13800000004", "大伟"}, {"13800000005", "小美"}};
        for (String[] u : users) {
            if (server.userId(u[0]) == null) { // registered with the code that the stand-in logs
                post("entry/sendYZM.action", "type", "2", "phonenumber", u[0]);
                post("entry/userRegister2.action", "phonenumber", u[0], "yzm", server.lastCode(u[0]), "nickname", u[1], "password", "123456", "type", "1");
            }
            codes.put(u[1], signIn(u[0]));
            ids.put(u[1], server.userId(u[0]));
            // A credit of 1000 covers every spend below.
            server.credit(ids.get(u[1]), 1000);
        }
        // Spending 大伟 50, 阿杰 40, 小雨 30, 晓晓 20, 小美 10; income 小雨 50, 晓晓 40, 小美 30, 阿杰 20, 大伟 10.
        spend("大伟", "小雨", 50);
        spend("阿杰", "晓晓", 40);
        spend("小雨", "小美", 30);
        spend("晓晓", "阿杰", 20);
        spend("小美", "大伟", 10);
        // Likes on each one's own post: 小美 4, 大伟 3, 晓晓 2, 阿杰 1, 小雨 0.
        String[] likedOrder = {"小美", "大伟", "晓晓", "阿杰"};
        for (int i = 0; i < likedOrder.length; i++) {
            HomeFeedTest.publish(codes.get(likedOrder[i]), "排行" + i);
            String newsid = post("entry/news/operation/getNewsFirstPage.action", "rownumber", "0")
                    .getAsJsonArray("result").get(0).getAsJsonObject().get("newsid").getAsString();
            // For example, 晓晓 (i = 2) gets 2 likes, from the first two other users in codes'
            // insertion order.
            int likes = likedOrder.length - i;
            for (String liker : codes.keySet()) {
                // A user never likes their own post.
                if (likes > 0 && !liker.equals(likedOrder[i])) {
                    post("news/operation/clickGoodButton.action", "access_code", codes.get(liker), "newsid", newsid);
                    likes--;
                }
            }
        }
    }

    @Test
    public void wealthList() {
        check(0, WealthListFragment.class, "大伟", "阿杰", "小雨", "晓晓", "小美");
    }

    @Test
    public void hotList() {
        check(1, HotListFragment.class, "小美", "大伟", "晓晓", "阿杰");
    }

    @Test
    public void profitList() {
        check(2, ProfitListFragment.class, "小雨", "晓晓", "小美", "阿杰", "大伟");
    }

    private void spend(String from, String to, int amount) throws Exception {
        post("yuandou/operation/insertExpenseForLive.action", "access_code", codes.get(from), "touserid", ids.get(to), "expensenum", String.valueOf(amount));
    }

    /** As a guest: the list at index of the 排行 tab shows names in order, and a tap on the head asks to log in. */
    private void check(int index, Class<? extends Fragment> type, String... names) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_rank).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("four") != null);
        Fragment four = main.getSupportFragmentManager().findFragmentByTag("four");
        ((ViewPager) four.getView().findViewById(R.id.viewPager)).setCurrentItem(index);
        // The page fragment of this type exists only after the pager moves to it.
        waitFor(() -> HomeFeedTest.page(four, type) != null);
        View list = HomeFeedTest.page(four, type).getView();
        // The last name showing means the whole list has loaded.
        waitFor(() -> texts(list).contains(names[names.length - 1]));
        int[] head = {R.id.tv_top_1_nickname, R.id.tv_top_2_nickname, R.id.tv_top_3_nickname};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) list.findViewById(head[i])).getText().toString());
        }
        String rows = texts(list.findViewById(R.id.list));
        for (int i = 3; i < names.length; i++) {
            // Rows from fourth place on show rank then name. For example, the wealth list has
            // "4|晓晓|".
            assertTrue(rows, rows.contains((i + 1) + "|" + names[i] + "|"));
        }
        // check() never logs in, so this tap must go to login.
        list.findViewById(R.id.ll_top_1).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
