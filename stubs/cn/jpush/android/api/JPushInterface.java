/*
 * Stand-in for JPush's cn.jpush.android.api.JPushInterface (JPush SDK, not served on Maven Central).
 * Only the members that the app calls. The push service can't be reached from here: nothing is
 * sent or received; the stand-in only keeps the state it is told (initialised, resumed, paused).
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean initialized;
    private static boolean stopped;
    private static boolean resumedPage;

    private JPushInterface() {
    }

    /** Starts the (unreachable) push service. */
    public static void init(Context context) {
        initialized = true;
    }

    /** Statistics hook for an activity coming to the front. */
    public static void onResume(Context context) {
        resumedPage = true;
    }

    /** Statistics hook for an activity leaving the front. */
    public static void onPause(Context context) {
        resumedPage = false;
    }

    /** Resumes a stopped push service; with no server nothing arrives afterwards either. */
    public static void resumePush(Context context) {
        stopped = false;
    }
}
