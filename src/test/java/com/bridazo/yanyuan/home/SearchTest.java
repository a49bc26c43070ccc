/*
 * Checks search end to end on a freshly reset server, logged in as XIAOYU. The home's search
 * button must start SearchActivity, which is then built from that same intent. A search with an
 * empty field must only raise a toast. A search for 晓晓 must list 晓晓 and leave out 阿杰.
 */
package com.bridazo.yanyuan.home;

import static com.bridazo.yanyuan.home.HomeTests.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.bridazo.yanyuan.MainActivity;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.mvp.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue 8: search (from the home's search button) finds a user by nickname and refuses an empty field. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchFindsUserByNickname() throws Exception {
        freshServer();
        login(XIAOYU);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_search).performClick();
        // The intent from the tap is kept and reused to build the search screen.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // The field is still empty, so this tap must raise the prompt toast and not search.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入要搜索的昵称", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle(); // lets the button take a tap again
        ((EditText) search.findViewById(R.id.et_search)).setText("晓晓");
        search.findViewById(R.id.tv_search).performClick();
        View list = search.findViewById(R.id.list);
        waitFor(() -> texts(list).contains("晓晓"));
        // indexOf of -1 means 阿杰 is nowhere in the list's text.
        assertEquals(-1, texts(list).indexOf("阿杰"));
    }
}
