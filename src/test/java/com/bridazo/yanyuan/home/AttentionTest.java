/*
 * Checks the attention page twice against a fresh server. First as a guest: the home shows the
 * login hint, and the dynamic tab starts LoginActivity. Then after AJIE's login: the attention
 * list names 小雨 exactly twice and names no other sample user.
 */
package com.bridazo.yanyuan.home;

import static com.bridazo.yanyuan.home.HomeTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.bridazo.yanyuan.MainActivity;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.activity.LoginActivity;
import com.bridazo.yanyuan.mvp.fragment.AttentionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 8: attention shows the posts of the users one follows, and asks a guest to log in. */
@RunWith(RobolectricTestRunner.class)
public class AttentionTest {

    @Test
    public void attentionShowsFollowedPostsAndAsksGuestsToLogIn() throws Exception {
        freshServer();
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the hint so the tab click happens on a fully loaded home.
        waitFor(() -> texts(guest.getWindow().getDecorView()).contains("登录后查看关注的人的作品"));
        guest.findViewById(R.id.tv_tab_dynamic).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        // The session goes into the preferences before the second MainActivity is built, so that
        // activity starts signed in.
        login(AJIE); // follows 小雨, who has two posts
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_dynamic).performClick();
        // The tab fragment and its attention page are created later on the main looper, so each
        // needs its own wait.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("second") != null);
        Fragment second = main.getSupportFragmentManager().findFragmentByTag("second");
        waitFor(() -> HomeFeedTest.page(second, AttentionFragment.class) != null);
        RecyclerView list = HomeFeedTest.page(second, AttentionFragment.class).getView().findViewById(R.id.list);
        waitFor(() -> texts(list).contains("小雨"));
        String shown = texts(list);
        // Split with -1 keeps trailing empty pieces, so pieces minus one counts the matches. For
        // example, "小雨|a|小雨|" gives 3 pieces, which counts 2.
        assertEquals(2, shown.split("小雨", -1).length - 1);
        assertTrue(!shown.contains("晓晓") && !shown.contains("阿杰"));
    }
}
