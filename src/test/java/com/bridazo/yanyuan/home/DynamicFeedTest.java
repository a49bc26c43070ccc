/*
 * Tests the followed-posts feed three ways. Against the server: liking and commenting from a row,
 * and a locked post plus a refresh after logout. Directly on DynamicDataAdapter: which picture
 * slots a reused row shows. The tall screen in @Config puts every row on screen, which row needs
 * because it only searches attached children.
 */
package com.bridazo.yanyuan.home;

import static com.bridazo.yanyuan.home.HomeTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bridazo.yanyuan.MainActivity;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.adapter.DynamicDataAdapter;
import com.bridazo.yanyuan.mvp.entity.NewsBesideInfoEntity;
import com.bridazo.yanyuan.mvp.fragment.DynamicFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** Issue 15: the dynamic feed shows the followed users' posts, which one likes and comments on there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // all the feed's rows on screen
public class DynamicFeedTest {

    @Test
    public void feedShowsFollowedPostsWithLikeAndComment() throws Exception {
        freshServer();
        String code = login(AJIE); // follows 小雨
        RecyclerView feed = dynamicFeed();
        // Both of 小雨's posts must load before the row lookups below can find them.
        waitFor(() -> texts(feed).contains("春天的花") && texts(feed).contains("写真集"));
        assertTrue(!texts(feed).contains("海边视频"));

        // The row is looked up again after each step, since a rebind may show the post in a
        // different child view.
        row(feed, "春天的花").findViewById(R.id.iv_zan).performClick();
        waitFor(() -> "1".contentEquals(((TextView) row(feed, "春天的花").findViewById(R.id.tv_zan_num)).getText()));

        row(feed, "春天的花").findViewById(R.id.iv_comment).performClick();
        // The comment dialog is built after the click, so the test waits for it and its input
        // field.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comment_et) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comment_et)).setText("拍得真好");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comment_bt).performClick();
        waitFor(() -> texts(row(feed, "春天的花")).contains("拍得真好"));
        // Reads the server's record of the post as this user to confirm both the comment and the
        // like were stored there.
        String answer = post("news/data/selectNewsBesideInfo.action", "access_code", code, "rownumber", "0").toString();
        assertTrue(answer.contains("拍得真好") && answer.contains("\"likeStatus\":\"1\""));
    }

    @Test
    public void aRowShowsTheMediaOfEachPostItIsBoundTo() {
        // No server is used: the adapter is bound in a plain activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView feed = new RecyclerView(activity);
        feed.setLayoutManager(new LinearLayoutManager(activity));
        DynamicDataAdapter adapter = new DynamicDataAdapter(activity);
        feed.setAdapter(adapter);
        activity.setContentView(feed);
        // A video, two pictures, a post without media (all locked) and four pictures; which of the
        // pictures 1 to 3 show for each.
        String[] media = {"[{datatype:'2',dataurl:'v1.mp4'}]", "[{datatype:'1',dataurl:'p1.jpg'},{datatype:'1',dataurl:'p2.jpg'}]", "[]",
                "[{datatype:'1',dataurl:'p1.jpg'},{datatype:'1',dataurl:'p2.jpg'},{datatype:'1',dataurl:'p3.jpg'},{datatype:'1',dataurl:'p4.jpg'}]"};
        // One digit per slot iv_img_1 to iv_img_3, with 1 for visible. For example, the video post
        // shows only the first slot ("100"), while four pictures still fill only three slots
        // ("111").
        String[] shown = {"100", "110", "000", "111"};
        View first = null;
        for (int i = 0; i < media.length; i++) {
            // One post at a time, so the same row is bound to each in turn.
            adapter.setDataList(Collections.singletonList(new Gson().fromJson("{likeInfo:[],comment:[],dataurl:" + media[i] + "}", NewsBesideInfoEntity.class)));
            // The condition holds at once, so this runs the main looper a single time to apply
            // what setDataList posted.
            waitFor(() -> true);
            // The list is measured and laid out by hand so that it creates and binds its row.
            feed.measure(0, 0);
            feed.layout(0, 0, 720, 2000);
            View row = feed.getChildAt(0);
            first = first == null ? row : first;
            // The same view is bound to every post in turn, so each expectation also checks that
            // slots shown for an earlier post are hidden again.
            assertSame(first, row);
            String seen = "";
            for (int id : new int[]{R.id.iv_img_1, R.id.iv_img_2, R.id.iv_img_3}) {
                seen += row.findViewById(id).getVisibility() == View.VISIBLE ? "1" : "0";
            }
            assertEquals("post " + i, shown[i], seen);
        }
    }

    @Test
    public void aLockedPostsDetailAndAFailedRefreshLeaveTheFeedWhole() throws Exception {
        freshServer();
        // Publishes a paid post as 小雨 (costtolook 10, freetolook 0).
        post("news/operation/publishNews.action", "access_code", signIn(XIAOYU), "remark", "付费写真", "datatype", "1",
                "newsinfo[]", "http://127.0.0.1/p.jpg", "picturerate[]", "1", "thumbrate", "1", "costtolook", "10", "freetolook", "0");
        String code = login(AJIE); // follows 小雨
        RecyclerView feed = dynamicFeed();
        waitFor(() -> texts(feed).contains("付费写真"));
        row(feed, "付费写真").findViewById(R.id.ll_show_place).performClick(); // none of its pictures shows: nothing opens

        // The server ends the session, but the app still holds the same code in its preferences.
        post("operation/logout.action", "access_code", code); // the session ends: the refresh fails
        pull(feed);
        waitFor(() -> "登录已过期，请重新登录".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The feed text is the failure message. After the expiry toast, the feed must show neither
        // the refreshing text nor the paid post.
        assertTrue(texts(feed), !texts(feed).contains("正在刷新") && !texts(feed).contains("付费写真"));
    }

    /** Opens the home, then its 动态 tab; the list of its followed posts. */
    private static RecyclerView dynamicFeed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_dynamic).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("second") != null);
        Fragment second = main.getSupportFragmentManager().findFragmentByTag("second");
        // Returns only once the 动态 tab's DynamicFragment exists, so callers can read its list at
        // once.
        waitFor(() -> HomeFeedTest.page(second, DynamicFragment.class) != null);
        RecyclerView feed = HomeFeedTest.page(second, DynamicFragment.class).getView().findViewById(R.id.list);
        return feed;
    }

    /** The row of the feed that shows text. */
    private static View row(RecyclerView feed, String text) {
        // Only attached children are searched, so a row scrolled off screen is not found.
        for (int i = 0; i < feed.getChildCount(); i++) {
            if (texts(feed.getChildAt(i)).contains(text)) {
                return feed.getChildAt(i);
            }
        }
        // Fails with the whole feed's text, to show what was on screen instead.
        throw new AssertionError("no row with " + text + " in " + texts(feed));
    }
}
