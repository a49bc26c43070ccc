/*
 * Runs the app's real screens under Robolectric and waits for the API server's answers on the
 * paused main looper. Before each test the server is reset. Static steps open activities, type
 * into and tap views, and then idle or poll the looper until a toast, a started intent or a
 * laid-out row shows up. SMS codes reach the tests only through the server's log: a handler on
 * that logger records the code for each phone, and smsCode waits for it and takes it. register and
 * signIn leave a logged-in user in the shared preferences, which me, saved, myInfo and feed then
 * read.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bridazo.yanyuan.MainActivity;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.home.HomeTests;
import com.bridazo.yanyuan.mvp.entity.BaseBean;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;
import com.bridazo.yanyuan.mvp.entity.MyInfoEntity;
import com.bridazo.yanyuan.mvp.entity.UserInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.GetMyPageInfoPresenter;
import com.bridazo.yanyuan.mvp.presenter.ApiTestServer;
import com.bridazo.yanyuan.mvp.presenter.GetNewsFirstPagePresenter;
import com.bridazo.yanyuan.mvp.view.GetMyPageInfoView;
import com.bridazo.yanyuan.mvp.view.GetNewsFirstPageView;
import com.bridazo.yanyuan.util.SPUtils;

import com.google.gson.Gson;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps shared by the account, wallet and settings tests: the API server stand-in (a fresh one for
 * each test, with its sample data only), the SMS codes read from its log, waiting for its
 * answers on the paused main looper, and signing up or in through the app's own screens.
 */
abstract class ScreenTestSupport {

    /**
     * Group 1 is the phone number and group 2 the code; find() rather than matches() lets the
     * phrase sit anywhere inside a longer log message.
     */
    private static final Pattern SMS = Pattern.compile("SMS code for (\\d+): (\\d+)");
    /**
     * Written by the log handler, which may run on the server's threads, and read on the test
     * thread, hence a concurrent map; a newer code for the same phone replaces the older one.
     */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    /**
     * Seeded from the clock so the numbers differ between runs; each newPhone call increments it,
     * so calls within one run get different numbers.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    static {
        // Attached once, when the class is first loaded, to the logger named "ApiServer", so it
        // keeps collecting codes across all later tests in the run.
        Logger.getLogger("ApiServer").addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                // String.valueOf turns a null message into the text "null", which simply does not
                // match.
                Matcher m = SMS.matcher(String.valueOf(record.getMessage()));
                if (m.find()) CODES.put(m.group(1), m.group(2));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    @Before
    public void startServer() throws Exception {
        ApiTestServer.fresh();
    }

    static String newPhone() {
        // %08d pads the counter to eight digits after the prefix; counter 42 gives "13700000042",
        // eleven digits in all.
        return String.format("137%08d", PHONES.incrementAndGet());
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist and its start-up requests are sent when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        // Resolves the activity class from the intent's component, so the intent must name its
        // target class explicitly.
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    static Intent intent(Class<?> type) {
        // An explicit intent from the application context, the form that open(Intent) can resolve.
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs only what the click has already queued on the main looper; answers that
        // arrive later from the server's threads need await.
        idle();
    }

    static void idle() {
        // Runs the tasks that are due now on the paused main looper; delayed tasks stay queued
        // until its clock moves.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    static void await(BooleanSupplier condition) {
        // Delegates to HomeTests.waitFor, so these tests and the home tests poll in the same way.
        HomeTests.waitFor(condition);
    }

    static Intent nextStarted(Activity a) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the shadow's queue, so the array keeps the
        // one found and each call moves on to the next started activity.
        await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    static void awaitToast(String text) {
        // Calling equals on the expected text keeps a missing (null) toast from throwing; only the
        // latest toast counts, so tests reset ShadowToast before waiting for a text that an
        // earlier step may already have shown.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The last SMS code that the server wrote to its log for this phone. */
    static String smsCode(String phone) {
        await(() -> CODES.containsKey(phone));
        // Removing the code makes a later call for the same phone wait for a new log entry instead
        // of reusing this one.
        return CODES.remove(phone);
    }

    static UserInfoEntity me() {
        // Parses the JSON that the app stored under "user_info" after login or registration.
        return new Gson().fromJson(saved("user_info"), UserInfoEntity.class);
    }

    static String saved(String key) {
        // A missing key reads as the empty string, so after a logout or SPUtils.clear the access
        // code equals "".
        return (String) SPUtils.get(RuntimeEnvironment.getApplication(), key, "");
    }

    /** Signs up a new phone as a new user does: login, register with the SMS code, info page, home. */
    static void register(String phone) throws Exception {
        // Robolectric records started activities without launching them, so each screen is opened
        // by hand from the intent that the previous one started.
        LoginActivity login = open(LoginActivity.class, intent(LoginActivity.class));
        type(login, R.id.et_tel_num, phone);
        click(login, R.id.iv_login_next);
        Activity reg = open(nextStarted(login));
        // smsCode blocks until the server has logged the code for this phone, which the first tap
        // on the login screen asked for.
        type(reg, R.id.et_yzm, smsCode(phone));
        click(reg, R.id.iv_login_next);
        Activity info = open(nextStarted(reg));
        // The gender choice is tapped before confirming; the test expects the info page to accept
        // it and start the main screen.
        click(info, R.id.iv_regist_man);
        click(info, R.id.tv_regist_confirm);
        assertEquals(MainActivity.class.getName(), nextStarted(info).getComponent().getClassName());
    }

    /** Signs in with phone and password on TelLoginActivity, as LoginActivity opens it. */
    static void signIn(String phone, String password) {
        // Clearing the preferences first drops any user that a registration or an earlier sign-in
        // left behind.
        SPUtils.clear(RuntimeEnvironment.getApplication());
        TelLoginActivity a = open(TelLoginActivity.class, intent(TelLoginActivity.class).putExtra("telNum", phone));
        type(a, R.id.et_login_pwd, password);
        click(a, R.id.iv_login_next);
        // The screen finishes only after the login succeeds, so this wait marks the point where
        // the new access code is stored.
        await(a::isFinishing);
    }

    /** Makes a presenter request with a view that keeps the answer, and returns that answer. */
    @SuppressWarnings("unchecked")
    static <V, A> A call(Class<V> viewType, Consumer<V> request) {
        AtomicReference<Object> answer = new AtomicReference<>();
        // The proxy implements the view interface: a call with exactly one argument records that
        // argument as the answer, calls with any other number of arguments are ignored, and every
        // call returns null.
        V view = viewType.cast(Proxy.newProxyInstance(viewType.getClassLoader(), new Class<?>[]{viewType},
                (proxy, method, args) -> {
                    if (args != null && args.length == 1) answer.set(args[0]);
                    return null;
                }));
        request.accept(view);
        // Waits for a non-null argument; a callback that passes null does not end the wait.
        await(() -> answer.get() != null);
        // Unchecked: A is whatever type the caller assigns the result to, so it must match the
        // callback's argument, or the caller gets a ClassCastException.
        return (A) answer.get();
    }

    /** The texts of the laid-out views with this id, as a list shows them. */
    static List<String> texts(Activity a, int id) {
        View root = a.getWindow().getDecorView();
        // Measuring and laying out at 1080 by 1920 pixels makes lists create rows for data that
        // arrived since the last layout pass, so the walk below finds their text views.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        collect(root, id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        // Depth-first, so the texts come in view-tree order, and the view itself is checked before
        // its children.
        if (view.getId() == id && view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, texts);
        }
    }

    static MyInfoEntity myInfo() {
        // myInfo and feed both send the stored user's id and access code, so they need a signed-in
        // user.
        BaseBean<MyInfoEntity> info = call(GetMyPageInfoView.class,
                v -> new GetMyPageInfoPresenter(v).getDataResults(me().getUserid(), saved("access_code")));
        return info.getResult();
    }

    static List<FirstPageResults> feed() {
        BaseBean<List<FirstPageResults>> page = call(GetNewsFirstPageView.class,
                v -> new GetNewsFirstPagePresenter(v).getDataResults("0", me().getUserid(), saved("access_code")));
        return page.getResult();
    }
}
