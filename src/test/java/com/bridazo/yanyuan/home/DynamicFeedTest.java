package com.bridazo.yanyuan.home;

import static com.bridazo.yanyuan.home.HomeTests.*;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bridazo.yanyuan.MainActivity;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.fragment.DynamicFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Issue 15: the dynamic feed shows the followed users' posts, which one likes and comments on there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // all the feed's rows on screen
public class DynamicFeedTest {

    @Test
    public void feedShowsFollowedPostsWithLikeAndComment() throws Exception {
        freshServer();
        String code = login(AJIE); // follows 小雨
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_dynamic).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("second") != null);
        Fragment second = main.getSupportFragmentManager().findFragmentByTag("second");
        waitFor(() -> HomeFeedTest.page(second, DynamicFragment.class) != null);
        RecyclerView feed = HomeFeedTest.page(second, DynamicFragment.class).getView().findViewById(R.id.list);
        waitFor(() -> texts(feed).contains("春天的花") && texts(feed).contains("写真集"));
        assertTrue(!texts(feed).contains("海边视频"));

        row(feed, "春天的花").findViewById(R.id.iv_zan).performClick();
        waitFor(() -> "1".contentEquals(((TextView) row(feed, "春天的花").findViewById(R.id.tv_zan_num)).getText()));

        row(feed, "春天的花").findViewById(R.id.iv_comment).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comment_et) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comment_et)).setText("拍得真好");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_comment_bt).performClick();
        waitFor(() -> texts(row(feed, "春天的花")).contains("拍得真好"));
        String answer = post("news/data/selectNewsBesideInfo.action", "access_code", code, "rownumber", "0").toString();
        assertTrue(answer.contains("拍得真好") && answer.contains("\"likeStatus\":\"1\""));
    }

    /** The row of the feed that shows text. */
    private static View row(RecyclerView feed, String text) {
        for (int i = 0; i < feed.getChildCount(); i++) {
            if (texts(feed.getChildAt(i)).contains(text)) {
                return feed.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(feed));
    }
}
