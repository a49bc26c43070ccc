/*
 * Exercises the home's liked-posts page against a freshly reset server. It logs in as AJIE and
 * likes one video. It then signs in as XIAOYU, who publishes eleven posts, and AJIE likes each of
 * them. Only after all server writes does it build the main activity and open page 3 of the
 * "first" fragment. It scrolls that list until the oldest liked video appears, and checks that the
 * liker's own name never shows.
 */
package com.bridazo.yanyuan.home;

import static com.bridazo.yanyuan.home.HomeTests.*;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.bridazo.yanyuan.MainActivity;
import com.bridazo.yanyuan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 8: the home's 赞过 page lists the posts that the logged-in user liked. */
@RunWith(RobolectricTestRunner.class)
public class LikedPostsTest {

    @Test
    public void likedPageShowsTheLikedPosts() throws Exception {
        freshServer();
        String code = login(AJIE);
        // Entry 1 of the first feed page (rownumber 0) is the video liked here, with the access
        // code that login returned.
        String video = post("entry/news/operation/getNewsFirstPage.action", "rownumber", "0")
                .getAsJsonArray("result").get(1).getAsJsonObject().get("newsid").getAsString(); // 晓晓's 海边视频
        post("news/operation/clickGoodButton.action", "access_code", code, "newsid", video);
        // eleven newer liked posts: the list has no paging, so 晓晓's older video is the twelfth row
        String xiaoyu = signIn(XIAOYU);
        // Each pass reads entry 0 of the first feed page right after publishing, so it likes the
        // post just made.
        for (int i = 0; i < 11; i++) {
            HomeFeedTest.publish(xiaoyu, "新的" + i);
            String id = post("entry/news/operation/getNewsFirstPage.action", "rownumber", "0")
                    .getAsJsonArray("result").get(0).getAsJsonObject().get("newsid").getAsString();
            post("news/operation/clickGoodButton.action", "access_code", code, "newsid", id);
        }

        // The activity is built only after all twelve likes exist, so its first load already sees
        // them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment first = main.getSupportFragmentManager().findFragmentByTag("first");
        RecyclerView list = HomeFeedTest.pageAt(first, 3).getView().findViewById(R.id.list);
        waitFor(() -> texts(list).contains("小雨"));
        // 100000 pixels is far past any list height; this forces the twelfth row into layout.
        list.scrollBy(0, 100000);
        waitFor(() -> texts(list).contains("晓晓"));
        // Only other users' posts were liked, so the liker's nickname must not appear in any row.
        assertFalse(texts(list).contains("阿杰"));
    }
}
