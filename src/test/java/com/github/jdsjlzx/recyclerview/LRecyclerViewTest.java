/*
 * Puts an LRecyclerView in an activity with an adapter of 30 rows, each 100 px tall, and counts
 * calls to its refresh and load-more listeners. It drags downward from the top and expects one
 * refresh, then ends the refresh, scrolls far past the end and expects one load-more.
 */
package com.github.jdsjlzx.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The LRecyclerView stand-in calls refresh on a pull at the top and load-more at the end. */
@RunWith(RobolectricTestRunner.class)
public class LRecyclerViewTest {

    @Test
    public void pullRefreshesAndScrollingToTheEndLoadsMore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LRecyclerView list = new LRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new LRecyclerViewAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 30;
            }
        }));
        // Lambdas may capture only effectively final locals, so the counters live in an array: [0]
        // counts refreshes, [1] counts load-mores.
        final int[] calls = new int[2];
        list.setOnRefreshListener(() -> calls[0]++);
        list.setOnLoadMoreListener(() -> calls[1]++);
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        // Every event shares the down time t; the move and up events get later event times, from
        // t+60 to t+400.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // Six moves run from y=60 to y=310 in steps of 50, so the finger travels 300 px down from
        // the touch at y=10 while the list is at its top.
        for (int y = 60; y <= 310; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 100, 310, 0));
        assertEquals(1, calls[0]);
        list.refreshComplete(10);
        shadowOf(Looper.getMainLooper()).idle();

        // 100000 px is far beyond the 30 × 100 = 3000 px of rows, so the scroll stops at the last
        // row.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls[1]);
    }
}
