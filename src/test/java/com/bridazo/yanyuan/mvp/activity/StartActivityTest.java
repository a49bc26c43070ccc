/*
 * Runs the splash screen twice, first with no stored user and the IM client logged out, then after
 * a saved login, and checks each time that it starts the gallery screen and finishes. The second
 * run is timed on the wall clock while the looper's virtual clock moves three seconds, so any
 * blocking on the main thread shows up as real time.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.bridazo.yanyuan.home.HomeTests;
import com.bridazo.yanyuan.mvp.presenter.ApiTestServer;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 2: the splash opens the next screen, with a saved user (whose IM token connects) and without,
 * and does not hold the main thread once its fade ends.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private Activity splash() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // idleFor moves the paused looper's clock three seconds ahead and runs the delayed step
        // that starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(GalleryImageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        return start;
    }

    @Test
    public void splashOpensTheNextScreenWithoutAndWithASavedUser() throws Exception {
        RongIM.getInstance().logout();
        splash();
        assertNotEquals(CONNECTED, RongIMClient.getInstance().getCurrentConnectionStatus());
        // This class does not extend ScreenTestSupport, so the server is obtained here before
        // logging in.
        ApiTestServer.get();
        HomeTests.login(HomeTests.XIAOYU);
        // The idle runs in virtual time, so more than 1.5 real seconds for the whole splash means
        // that work held the main thread.
        long began = System.nanoTime();
        splash();
        assertTrue("the splash held the main thread", System.nanoTime() - began < 1_500_000_000L);
        // The connection is awaited after the splash returns, so it can complete off the main
        // thread.
        HomeTests.waitFor(() -> RongIMClient.getInstance().getCurrentConnectionStatus() == CONNECTED);
    }
}
