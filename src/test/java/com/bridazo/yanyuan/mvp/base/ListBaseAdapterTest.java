/*
 * Checks that a ListBaseAdapter subclass keeps a RecyclerView's rows in step with its list as
 * setDataList, addAll and clear change it. After each change the main looper is drained and the
 * RecyclerView is measured and laid out, so its child views can be compared in order with the
 * expected strings.
 */
package com.bridazo.yanyuan.mvp.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ListBaseAdapterTest {

    /** One text row per string, as the app's adapters bind their entities. */
    static class TextAdapter extends ListBaseAdapter<String> {
        TextAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            TextView text = holder.getView(android.R.id.text1);
            // mDataList is the adapter's list from ListBaseAdapter, and position indexes it
            // directly, so each row shows the string at the same index.
            text.setText(mDataList.get(position));
        }
    }

    @Test
    public void bindsItsListAsItChanges() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        TextAdapter adapter = new TextAdapter(activity);
        list.setAdapter(adapter);
        activity.setContentView(list);

        adapter.setDataList(Arrays.asList("a", "b"));
        assertRows(list, "a", "b");
        adapter.addAll(Arrays.asList("c"));
        assertRows(list, "a", "b", "c");
        // setDataList replaces the rows.
        adapter.setDataList(Arrays.asList("x"));
        assertRows(list, "x");
        assertEquals(Arrays.asList("x"), adapter.getDataList());
        adapter.clear();
        assertRows(list);
    }

    private static void assertRows(RecyclerView list, String... texts) {
        // Runs any pending main-looper work first, so the adapter's latest change has reached the
        // RecyclerView before its children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        // A 2000-pixel-tall area leaves room for every expected row, so the child count should
        // equal the number of texts; an empty texts array expects no children at all.
        list.layout(0, 0, 480, 2000);
        assertEquals(texts.length, list.getChildCount());
        for (int i = 0; i < texts.length; i++) {
            assertEquals(texts[i], ((TextView) list.getChildAt(i)).getText().toString());
        }
    }
}
