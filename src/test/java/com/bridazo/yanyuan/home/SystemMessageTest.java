/*
 * Robolectric tests drive the system message screen against a freshly reset server, using the
 * helpers from HomeTests. The first test checks the server's unread count, opens the list and
 * waits for the welcome message. It then waits for the count to reach "0", clears the list, and
 * checks both the list and the server's stored messages. The second test pulls the list and checks
 * that the refresh text comes and goes while the welcome message stays single.
 */
package com.bridazo.yanyuan.home;

import static com.bridazo.yanyuan.home.HomeTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.activity.SystemMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Issue 15: the system messages list, reading them clears their unread count, clearing removes them;
 * a pull reloads it.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageTest {

    @Test
    public void systemMessagesListAndClear() throws Exception {
        freshServer();
        String code = login(XIAOYU);
        // The test starts from one unread system message, so the later drop to "0" shows that
        // loading the screen marked it read.
        assertEquals("1", post("data/selectUnreadInfoCount.action", "access_code", code).getAsJsonObject("result").get("unreadsysinfo").getAsString());

        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        waitFor(() -> texts(list).contains("欢迎来到缘缘"));
        waitFor(() -> "0".equals(unread(code)));

        activity.findViewById(R.id.tv_clear_message).performClick();
        waitFor(() -> !texts(list).contains("欢迎来到缘缘"));
        // The check asks the server itself, so it shows the clear removed the messages there and
        // did not just empty the list.
        assertTrue(post("data/selectJiGuangInfo.action", "access_code", code, "type", "1").getAsJsonArray("result").size() == 0);
    }

    @Test
    public void pullingTheListReloadsItOnce() throws Exception {
        freshServer();
        login(XIAOYU);
        SystemMessageActivity activity = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        waitFor(() -> texts(list).contains("欢迎来到缘缘"));
        pull(list);
        assertTrue(texts(list).contains("正在刷新"));
        waitFor(() -> !texts(list).contains("正在刷新"));
        // The split gives two parts when the welcome text occurs once with other text after it,
        // which is what a single reload leaves.
        assertEquals(2, texts(list).split("欢迎来到缘缘").length);
    }

    /**
     * Any failure of the request is rethrown as an unchecked AssertionError. This lets the method
     * be called from a lambda condition without declaring exceptions.
     */
    private static String unread(String code) {
        try {
            return post("data/selectUnreadInfoCount.action", "access_code", code).getAsJsonObject("result").get("unreadsysinfo").getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
