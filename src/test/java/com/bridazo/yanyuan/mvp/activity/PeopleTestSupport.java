/*
 * Static helpers for the publishing and post tests, which run the app against ApiTestServer under
 * Robolectric. newUser registers a numbered phone. login runs the real login presenter and stores
 * its access_code and user_info in SPUtils under the keys the screens read. answer turns any
 * presenter call into a returned value by giving the presenter a proxy view. picture and image
 * write small PNG files, which pick hands back as the result of the picture selector the activity
 * started. choose and clickText drive the option dialog that is showing.
 */
package com.bridazo.yanyuan.mvp.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.NumberPicker;

import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.UserInfoResults;
import com.bridazo.yanyuan.mvp.presenter.ApiTestServer;
import com.bridazo.yanyuan.mvp.presenter.UserLoginIfoPresenter;
import com.bridazo.yanyuan.mvp.view.YwPortalUserLoginView;
import com.bridazo.yanyuan.util.SPUtils;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Shared steps of the people and publishing tests: sign-in, picked files, picker answers. */
final class PeopleTestSupport {

    private PeopleTestSupport() {
    }

    /**
     * Counts the users made by newUser in this JVM run and is never reset, so each call gets a new
     * phone, even across test classes.
     */
    private static int users;

    /** A new user of the API server stand-in (other tests share its sample users); its phone. */
    static String newUser(String nickname) throws Exception {
        // Pre-increment makes the first phone 13900000001 (users becomes 1, padded to 0001). Past
        // 9999 the suffix grows to five digits and the phone gets longer.
        String phone = "1390000" + String.format("%04d", ++users);
        ApiTestServer.get().addUser(phone, nickname, "0");
        return phone;
    }

    /** Signs in at the API server stand-in and stores the session as the login screen does. */
    @SuppressWarnings("unchecked")
    static UserInfoResults login(String phone) throws Exception {
        // Called first so the server is running before the presenter sends its request. The
        // upload-failure test calls get() the same way after down().
        ApiTestServer.get();
        // The presenter's answer arrives through the proxy's ywportalUserLogin call, and the cast
        // expects its argument to be a BaseBean of UserInfoResults.
        UserInfoResults result = ((BaseBean<UserInfoResults>) answer(YwPortalUserLoginView.class, "ywportalUserLogin",
                v -> new UserLoginIfoPresenter(v).getDataResults(phone, "device-1", "123456", "1", ""))).getResult();
        // The screens read the session from these two keys, so any screen opened after login sees
        // this user signed in.
        SPUtils.put(RuntimeEnvironment.getApplication(), "access_code", result.getAccess_code());
        SPUtils.put(RuntimeEnvironment.getApplication(), "user_info", new Gson().toJson(result.getUser_info()));
        return result;
    }

    /** Starts a request with a view of viewType and returns what it hands to the view's method. */
    static <V> Object answer(Class<V> viewType, String method, java.util.function.Consumer<V> start) throws Exception {
        // Stays null until the proxy records an answer, which is what the wait below checks for.
        AtomicReference<Object> answer = new AtomicReference<>();
        // Every view method returns null and is otherwise ignored. Only the named method records
        // its first argument, and a later call to it overwrites the earlier value.
        V view = viewType.cast(Proxy.newProxyInstance(viewType.getClassLoader(), new Class<?>[]{viewType}, (p, m, a) -> {
            if (m.getName().equals(method)) answer.set(a[0]);
            return null;
        }));
        start.accept(view);
        // The request answers asynchronously, so the main looper must run until the proxy has been
        // called.
        ApiTestServer.awaitMain(() -> answer.get() != null);
        return answer.get();
    }

    /** A small PNG picture file. */
    static String picture(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A 40 by 30 bitmap filled with one color is all the screens need to decode. A file of the
        // same name in the cache dir is overwritten.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    /** Answers the picker that the activity opened last with the given files. */
    static void pick(Activity activity, LocalMedia... media) {
        // Takes the next intent started for result, which is the picker the activity just opened,
        // and fails unless it targets the picture selector.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", request.getComponent().getClassName());
        List<LocalMedia> list = new ArrayList<>(Arrays.asList(media));
        // Feeds RESULT_OK back with the media list packed the way PictureSelector reads its own
        // results.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
    }

    static LocalMedia image(String name) throws Exception {
        // A red PNG with duration 0 and mime type image/png.
        return new LocalMedia(picture(name, Color.RED), 0, "image/png");
    }

    /** Chooses the option at index in the option picker dialog that shows now. */
    static void choose(int index) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Takes the first NumberPicker found depth-first in the dialog's decor view. A dialog
        // without one fails here on null.
        NumberPicker wheel = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        wheel.setValue(index);
        // The wheel's value counts only once the dialog's confirm text is clicked.
        clickText(dialog.getWindow().getDecorView(), "确定");
    }

    /**
     * Depth-first, pre-order search: the view itself, then each child in order. Returns the first
     * match, or null when none is found.
     */
    static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean clickText(android.view.View view, String text) {
        // Matches only a TextView whose text equals the given text exactly. contentEquals also
        // accepts spanned text.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            // If performClick returns false (no listener), this returns false and the parent's
            // loop goes on to the remaining siblings.
            return view.performClick();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (clickText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
