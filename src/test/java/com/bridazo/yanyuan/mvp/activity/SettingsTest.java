/*
 * Tests the settings screens against a fresh API server, and each test starts as a user just
 * registered through the app. The tests set call prices through the settings picker and read them
 * back from the server. They clear a cache file written beforehand and check the version answer.
 * They blacklist a sample user's post author through the presenter and unblock them on the
 * blacklist screen, send a report and a complaint, and log out, once with the server down. pick,
 * find, row and postOf drive dialogs and lists and look posts up in the home feed.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bridazo.yanyuan.MainActivity;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.home.HomeTests;
import com.bridazo.yanyuan.mvp.entity.BaseResults;
import com.bridazo.yanyuan.mvp.entity.FirstPageResults;
import com.bridazo.yanyuan.mvp.entity.MyInfoEntity;
import com.bridazo.yanyuan.mvp.presenter.AddBlacklistPresenter;
import com.bridazo.yanyuan.mvp.presenter.ApiTestServer;
import com.bridazo.yanyuan.mvp.view.AddBlacklistView;
import com.bridazo.yanyuan.util.SPUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Issue 17: prices, cache, version check, blacklist, report and complaint, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ScreenTestSupport {

    /**
     * Runs after ScreenTestSupport's startServer, so each test has its own new account, logged in
     * and stored in the preferences.
     */
    @Before
    public void newUser() throws Exception {
        register(newPhone());
    }

    @Test
    public void chatAndVideoPricesAreSetAndSeenBack() {
        SettingActivity settings = open(SettingActivity.class, intent(SettingActivity.class));
        // Index 3 of the chat price picker is expected to read back from the server as "20", and
        // index 4 of the video picker as "50".
        pick(settings, R.id.line_set_voice_price, 3);
        awaitToast("设置成功");
        // Without the reset, the toast left by the first price would already satisfy the second
        // wait.
        ShadowToast.reset();
        pick(settings, R.id.line_set_video_price, 4);
        awaitToast("设置成功");
        MyInfoEntity info = myInfo();
        assertEquals("20", info.getPriceforchat());
        assertEquals("50", info.getPriceforvedio());
        // A new settings screen shows whatever prices its intent carries; the extra keys are
        // "priceforchat" and "priceforvideo", while the entity's getter spells it vedio.
        SettingActivity again = open(SettingActivity.class, intent(SettingActivity.class)
                .putExtra("priceforchat", info.getPriceforchat()).putExtra("priceforvideo", info.getPriceforvedio()));
        assertEquals("20", ((TextView) again.findViewById(R.id.tv_voice_price)).getText().toString());
        assertEquals("50", ((TextView) again.findViewById(R.id.tv_video_price)).getText().toString());
    }

    @Test
    public void clearingTheCacheShowsItsSizeThenZero() throws Exception {
        // The file of 300 KiB (307200 bytes) is written before the screen opens, so the size it
        // shows at start is not zero.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "image.cache"))) {
            out.write(new byte[300 * 1024]);
        }
        SettingActivity settings = open(SettingActivity.class, intent(SettingActivity.class));
        TextView size = settings.findViewById(R.id.tv_cache_size);
        String before = size.getText().toString();
        click(settings, R.id.ll_clear_cache);
        // The clear asks for confirmation in a dialog; the test asserts right after one idle, so
        // the clearing is expected to finish on the main thread without a server round trip.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        idle();
        assertNotEquals(before, size.getText().toString());
        // Accepts zero in forms such as "0", "0.0 KB" or "0.00B": a 0, optional decimal zeros,
        // optional space, then letters for a unit.
        assertTrue(size.getText().toString(), size.getText().toString().matches("0(\\.0+)?\\s*[A-Za-z]*"));
    }

    @Test
    public void versionCheckTellsTheAppIsLatestAndAnOlderOneGetsTheUpdate() throws Exception {
        SettingActivity settings = open(SettingActivity.class, intent(SettingActivity.class));
        click(settings, R.id.ll_set_new_vision);
        // Tapping the version row is expected to report that the installed app is current.
        awaitToast("已经是最新版本");
        // A direct request for the older version Android0.9 gets the download address: the API
        // root from the yanyuan.api system property plus oss/app/yanyuan.apk.
        assertEquals(System.getProperty("yanyuan.api") + "oss/app/yanyuan.apk", HomeTests.post("entry/checkAppversionUpadte.action",
                "type", "1", "appVersion", "Android0.9").getAsJsonObject("result").get("appVersionLoc").getAsString());
    }

    @Test
    public void unblockingAUserBringsTheirPostsBack() {
        FirstPageResults post = postOf("小雨");
        // Blacklists the post's author through the presenter rather than the screen; a success
        // value of "1" means the server accepted it.
        BaseResults added = call(AddBlacklistView.class, v -> new AddBlacklistPresenter(v).getDataResults(me().getUserid(),
                me().getNickname(), post.getUserid(), post.getNickname(), post.getPortraiturl(), post.getNewsloc(), saved("access_code")));
        assertEquals("1", added.getSuccess());
        // Once the author is blocked, their posts are left out of this user's feed.
        assertEquals(null, postOf("小雨"));
        BlackNameActivity black = open(BlackNameActivity.class, intent(BlackNameActivity.class));
        // The blacklist screen loads its rows from the server, so the test waits until the name is
        // laid out.
        await(() -> texts(black, R.id.tv_nickname).contains("小雨"));
        // tv_confirm is tapped once before the row is chosen and once after; the second tap is the
        // one expected to remove the user.
        click(black, R.id.tv_confirm);
        row(black, "小雨").performClick();
        click(black, R.id.tv_confirm);
        awaitToast("移除成功");
        // The row leaves the list only after the server answers.
        await(() -> texts(black, R.id.tv_nickname).isEmpty());
        // After unblocking, the author's post is back in the feed.
        assertEquals("小雨", postOf("小雨").getNickname());
    }

    @Test
    public void reportAndComplaintReachTheServerAndAnEmptyReasonIsRefused() {
        FirstPageResults post = postOf("小雨");
        // The report screen takes the post as JSON in the "newsInfo" extra.
        Activity report = open(AddBadReportActivity.class, intent(AddBadReportActivity.class).putExtra("newsInfo", new Gson().toJson(post)));
        click(report, R.id.tv_send);
        // The missing-type check happens on the click itself, so the toast is read at once instead
        // of awaited.
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        ((RadioButton) report.findViewById(R.id.rb_radio2)).setChecked(true);
        click(report, R.id.tv_send);
        awaitToast("举报成功");
        // The complaint screen needs only the author's id, passed as "tourid".
        Activity complain = open(AddComplainReportActivity.class, intent(AddComplainReportActivity.class).putExtra("tourid", post.getUserid()));
        click(complain, R.id.tv_send);
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        ((RadioButton) complain.findViewById(R.id.rb_radio6)).setChecked(true);
        click(complain, R.id.tv_send);
        awaitToast("投诉成功");
        // Both screens are expected to close themselves once the server confirms.
        assertTrue(report.isFinishing() && complain.isFinishing());
    }

    @Test
    public void aReportWithoutLoginOpensTheLogin() {
        // The post is fetched while still logged in, because feed needs the stored access code;
        // only then are the preferences cleared.
        String post = new Gson().toJson(postOf("小雨"));
        SPUtils.clear(RuntimeEnvironment.getApplication());
        Activity report = open(AddBadReportActivity.class, intent(AddBadReportActivity.class).putExtra("newsInfo", post));
        ((RadioButton) report.findViewById(R.id.rb_radio1)).setChecked(true);
        click(report, R.id.tv_send);
        // Without a stored login the report is expected to start the login screen instead of
        // reaching the server.
        assertEquals(LoginActivity.class.getName(), nextStarted(report).getComponent().getClassName());
    }

    @Test
    public void aFailedRequestKeepsTheLoginButAFailedLogoutStillLogsOut() throws Exception {
        SettingActivity settings = open(SettingActivity.class, intent(SettingActivity.class));
        String code = saved("access_code");
        // Waits until the latest dialog is no longer showing before the server is taken down.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // From here on, the server fails every request.
        ApiTestServer.down();
        click(settings, R.id.ll_set_new_vision);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A failed request must neither clear the stored login nor close the screen.
        assertEquals(code, saved("access_code"));
        assertFalse(settings.isFinishing());
        click(settings, R.id.btn_exit_login);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // Logout still finishes the screen and clears the access code even though the server
        // cannot be reached.
        await(settings::isFinishing);
        assertEquals("", saved("access_code"));
    }

    @Test
    public void logoutReturnsHomeAsGuest() {
        SettingActivity settings = open(SettingActivity.class, intent(SettingActivity.class));
        click(settings, R.id.btn_exit_login);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Intent home = nextStarted(settings);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes the home screen replace the whole back stack instead of
        // sitting on top of settings.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", saved("access_code"));
    }

    /** Chooses the option at index in the price picker that the row opens, once its prices came. */
    private static void pick(Activity settings, int row, int index) {
        // Retried inside await: until the prices arrive the picker offers too few options, so each
        // try opens it, and if index is past the wheel's last value it dismisses the dialog and
        // the next try opens it again.
        await(() -> {
            click(settings, row);
            Dialog picker = ShadowDialog.getLatestDialog();
            // The first NumberPicker in the dialog's view tree is taken as the wheel.
            NumberPicker wheel = find(picker.getWindow().getDecorView(), NumberPicker.class, null);
            if (wheel.getMaxValue() < index) {
                picker.dismiss();
                return false;
            }
            wheel.setValue(index);
            // Confirms by tapping the text view in the dialog that shows the confirm label.
            find(picker.getWindow().getDecorView(), TextView.class, "确定").performClick();
            return true;
        });
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        // With text null any view of the type matches; with text given the view is read as a
        // TextView, so type must then be TextView or a subclass; the first match in depth-first
        // order is returned.
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row that shows this nickname. */
    private static View row(Activity a, String nickname) {
        View name = find(a.findViewById(R.id.list), TextView.class, nickname);
        // The click is expected to be handled by the row container, so the nickname's parent view
        // is the one returned.
        return (View) name.getParent();
    }

    /** A post of this nickname in the home feed, or null when the feed shows none. */
    private static FirstPageResults postOf(String nickname) {
        // Asks the server for the feed on each call, so the result reflects blacklist changes at
        // once; the first post with a matching nickname wins.
        for (FirstPageResults post : feed()) if (nickname.equals(post.getNickname())) return post;
        return null;
    }
}
