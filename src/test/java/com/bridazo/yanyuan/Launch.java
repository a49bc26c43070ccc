package com.bridazo.yanyuan;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridazo.yanyuan.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (not a test): starts the API server stand-in, boots the app from its manifest
 * as Android would (its Application, then its launcher activity), runs the main looper through the
 * splash and prints each activity that opens with the texts that it shows.
 * Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port. Its address reaches the app through the
        // yanyuan.api property.
        ApiServer server = ApiServer.start(0);
        System.setProperty("yanyuan.api", server.url());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // At most five screens, so activities that keep starting each other still end the run. A
        // screen that starts none also ends it.
        for (int screens = 0; intent != null && screens < 5; screens++) {
            // asSubclass throws when the class named by the intent is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            StringBuilder texts = new StringBuilder();
            collect(activity.getWindow().getDecorView(), texts);
            System.out.println("== " + type.getSimpleName() + texts);
            // Three seconds of main looper time, so a delayed start of the next screen (the
            // splash) runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            intent = shadowOf(activity).getNextStartedActivity();
        }
        server.stop();
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view and everything under it are skipped. Empty texts are left out.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
