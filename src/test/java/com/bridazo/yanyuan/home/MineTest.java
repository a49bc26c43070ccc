/*
 * Checks the "mine" tab both as a guest and as a logged-in user against a freshly reset server. As
 * a guest it expects the nickname 未登录, and a tap on ll_see_more must start LoginActivity. After
 * login(XIAOYU), a new main activity must show 小雨 with a YY id and two fans. head() reads every
 * value from the views around the page's head.
 */
package com.bridazo.yanyuan.home;

import static com.bridazo.yanyuan.home.HomeTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.bridazo.yanyuan.MainActivity;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 8: the "mine" tab shows the logged-in user's page, and a guest's page that leads to login. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Test
    public void mineShowsTheUsersPageOrAGuests() throws Exception {
        freshServer();
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        guest.findViewById(R.id.tv_tab_mine).performClick();
        // The tab's content appears after the tap, so its views are polled for before use.
        waitFor(() -> guest.findViewById(R.id.ll_see_more) != null);
        assertEquals("未登录", head(guest, R.id.tv_nickname));
        guest.findViewById(R.id.ll_see_more).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        login(XIAOYU);
        // A second activity is built after login, so it starts with the logged-in session.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_mine).performClick();
        waitFor(() -> main.findViewById(R.id.rl_mine_head) != null && "小雨".equals(head(main, R.id.tv_nickname)));
        assertTrue(head(main, R.id.tv_yyid).startsWith("ID:YY"));
        assertEquals("2", head(main, R.id.tv_fans_count)); // 阿杰 and 晓晓 follow 小雨
    }

    /** The text of a view of the head of my page. */
    private static String head(MainActivity main, int id) {
        // Looks only under the parent of rl_mine_head, so a view with the same id elsewhere in the
        // activity is never picked.
        return ((TextView) ((View) main.findViewById(R.id.rl_mine_head).getParent()).findViewById(id)).getText().toString();
    }
}
