package com.bridazo.yanyuan.home;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bridazo.yanyuan.mvp.presenter.ApiTestServer;
import com.bridazo.yanyuan.server.ApiServer;
import com.bridazo.yanyuan.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * What the tests of the home, the rank lists and the messages share: a fresh API server stand-in
 * for each test (always on the same port, since HttpData keeps the address it saw first), sign-in
 * of a sample user stored as the app stores it, requests as any user, and waiting for the app's
 * answers on the paused main looper.
 */
public final class HomeTests {
    /** Sample users of the stand-in (password 123456). */
    public static final String XIAOYU = "13800000001", AJIE = "13800000002", XIAOXIAO = "13800000003";
    private HomeTests() {
    }

    /** Starts a new stand-in with its sample data only, in place of the last one. */
    public static ApiServer freshServer() throws IOException {
        return ApiTestServer.fresh();
    }

    /** Signs the sample user with this phone in; returns the access code. */
    public static String signIn(String phone) throws IOException {
        // Signs in on the server only, leaving the app's stored session untouched, unlike login.
        return post("entry/userLoginInfo.action", "phonenumber", phone, "password", "123456")
                .getAsJsonObject("result").get("access_code").getAsString();
    }

    /** Signs the sample user with this phone in and stores the session as the app's login does. */
    public static String login(String phone) throws IOException {
        JsonObject result = post("entry/userLoginInfo.action", "phonenumber", phone, "password", "123456").getAsJsonObject("result");
        Context app = RuntimeEnvironment.getApplication();
        // Stored under the keys the app reads, so an activity built afterwards starts signed in.
        SPUtils.put(app, "access_code", result.get("access_code").getAsString());
        SPUtils.put(app, "user_info", result.get("user_info").toString());
        return result.get("access_code").getAsString();
    }

    /** A form POST to the stand-in under api/api-bin/ywms/; fields are name, value pairs. */
    public static JsonObject post(String path, String... fields) throws IOException {
        StringBuilder body = new StringBuilder();
        // fields must come in name, value pairs. An odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(URLEncoder.encode(fields[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        // url() is joined without a separator, so it must end with '/'.
        HttpURLConnection c = (HttpURLConnection) new URL(ApiTestServer.get().url() + "api/api-bin/ywms/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // getInputStream throws IOException on an HTTP error status, so a failing request fails
        // the test.
        try (InputStream in = c.getInputStream()) {
            in.transferTo(bytes);
        }
        // The answer must be a JSON object, or parsing throws.
        return new JsonParser().parse(bytes.toString("UTF-8")).getAsJsonObject();
    }

    /** Pulls the list down from its top, as a finger does for a refresh. */
    public static void pull(View list) {
        long t = SystemClock.uptimeMillis();
        // Down at y 10, then twelve moves of 50 pixels from y 60 to y 610, then up at y 610. Event
        // times run 60 to 610 ms, and the up comes at 700 ms.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 610; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 610, 0));
    }

    /** Runs the main looper until check holds; the answers arrive from other threads. */
    public static void waitFor(BooleanSupplier check) {
        // Ten seconds by wall clock, since the answers come from real threads.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idle runs only what is due now. The sleep below gives the other threads time to post
            // their answers.
            shadowOf(Looper.getMainLooper()).idle();
            if (check.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown views under view, joined with "|". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Every shown TextView adds its text and a '|', empty ones too.
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
