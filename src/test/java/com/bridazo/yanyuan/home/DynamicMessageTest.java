/*
 * Has AJIE like and comment on one of 小雨's posts through the server, then drives 小雨's app. The
 * home badge shows 2 unread. The message list shows both. Resuming the home after reading clears
 * the badge and the server count. Clearing the list empties both the screen and the server's
 * type-2 messages.
 */
package com.bridazo.yanyuan.home;

import static com.bridazo.yanyuan.home.HomeTests.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bridazo.yanyuan.MainActivity;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.activity.DynamicMessageActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Issue 15: another user's like and comment on my post show in my dynamic messages with their
 * unread count on the home; reading them clears the count, clearing them removes them.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicMessageTest {

    @Test
    public void likeAndCommentShowInMyDynamicMessages() throws Exception {
        // freshServer returns the new server, which gives XIAOYU's user id.
        String me = freshServer().userId(XIAOYU);
        String code = login(XIAOYU);
        String other = signIn(AJIE);
        String newsid = null;
        // Keeps the last first-page post by this user. If none is found, newsid stays null and the
        // requests below throw when encoding it.
        for (JsonElement p : post("entry/news/operation/getNewsFirstPage.action", "rownumber", "0").getAsJsonArray("result")) {
            if (me.equals(p.getAsJsonObject().get("userid").getAsString())) {
                newsid = p.getAsJsonObject().get("newsid").getAsString();
            }
        }
        // Two actions by another user, which is why the badge should read 2.
        post("news/operation/clickGoodButton.action", "access_code", other, "newsid", newsid);
        post("news/operation/addComment.action", "access_code", other, "newsid", newsid, "commentcontext", "真好看");

        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        TextView badge = main.findViewById(R.id.tv_dynamic_unread);
        // The count is fetched asynchronously after setup, so the test waits for the visible badge
        // with that value.
        waitFor(() -> badge.getVisibility() == View.VISIBLE && "2".contentEquals(badge.getText()));
        main.findViewById(R.id.tv_tab_dynamic).performClick();
        main.findViewById(R.id.ll_dynamic_message).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        DynamicMessageActivity messages = Robolectric.buildActivity(DynamicMessageActivity.class, intent).setup().get();
        View list = messages.findViewById(R.id.list);
        waitFor(() -> texts(list).contains("真好看") && texts(list).contains("赞了你的动态"));

        // Pausing and resuming the home after the list was opened makes it read the unread count
        // again.
        home.pause().resume();
        waitFor(() -> badge.getVisibility() == View.GONE);
        assertEquals("0", post("data/selectUnreadInfoCount.action", "access_code", code).getAsJsonObject("result").get("unreadnewsinfo").getAsString());

        messages.findViewById(R.id.tv_clear_message).performClick();
        // Clearing asks for confirmation first; this presses its submit button.
        ShadowDialog.getLatestDialog().findViewById(R.id.commom_dialog_submit).performClick();
        waitFor(() -> !texts(list).contains("真好看"));
        assertEquals(0, post("data/selectJiGuangInfo.action", "access_code", code, "type", "2").getAsJsonArray("result").size());
    }
}
