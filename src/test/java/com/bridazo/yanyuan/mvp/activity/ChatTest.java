/*
 * Robolectric tests check chat through ApiTestServer and the RongCloud IM client. They cover
 * opening a chat from another user's centre and sending a text and gifts, seeing them in the
 * receiver's conversation list, and blacklisting. They also cover connecting the IM from the home
 * when sign-in used no IM token, opening conversations from the home, and the "loading" refusals
 * when profile and balance requests fail. Each test points SealAppContext at its own Application
 * first and logs out of the IM afterwards. Private helpers sign in over HTTP, post form requests,
 * poll while idling the main looper, and search view trees by type and text.
 */
package com.bridazo.yanyuan.mvp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bridazo.yanyuan.MainActivity;
import com.bridazo.yanyuan.R;
import com.bridazo.yanyuan.data.retrofit.RetrofitUtils;
import com.bridazo.yanyuan.mvp.entity.ConnectEvent;
import com.bridazo.yanyuan.mvp.model.rymodel.CustomizeMessage;
import com.bridazo.yanyuan.mvp.presenter.ApiTestServer;
import com.bridazo.yanyuan.server.ApiServer;
import com.bridazo.yanyuan.util.RxBus;
import com.bridazo.yanyuan.util.SPUtils;
import com.bridazo.yanyuan.util.rongyun.SealAppContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 16: a chat from another user's centre with a text and a gift, the other's list, the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The server is fetched in start; its userId and url serve every test's accounts and requests.
     */
    private ApiServer server;
    /**
     * This is the current test's Application, used for preferences, package lookups and the IM
     * context.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        // SealAppContext keeps the first Application it is given; Robolectric makes a new one for
        // each test while statics stay, so the test hands it this test's Application.
        java.lang.reflect.Field f = SealAppContext.class.getDeclaredField("mRongCloudInstance");
        f.setAccessible(true);
        f.set(null, null);
        SealAppContext.init(app);
        server = ApiTestServer.get();
    }

    @After
    public void stop() {
        // Logging out after each test keeps the next test's signIn from meeting the previous
        // user's IM connection.
        RongIM.getInstance().logout();
    }

    @Test
    public void textAndGiftReachTheOthersListAndSettingsBlacklist() throws Exception {
        String a = signIn("13800000001"); // 小雨, 100 coins
        String b = server.userId("13800000002"); // 阿杰
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class,
                new Intent().putExtra("tourid", b)).setup().get();
        // The chat button is pressed only after the other user's profile has loaded.
        waitFor(() -> "阿杰".equals(((TextView) centre.findViewById(R.id.tv_personal_name)).getText().toString()));
        centre.findViewById(R.id.iv_chat).performClick();
        Intent open = shadowOf(centre).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(),
                app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class, open).setup().get();
        View screen = chat.getWindow().getDecorView();
        ((EditText) find(screen, EditText.class, null)).setText("你好");
        // The input box and send button are found by type and label across the whole window, not
        // by id.
        find(screen, Button.class, "发送").performClick();

        giveGift(screen, R.id.tv_gift_money2); // 500: too few coins (100)
        assertEquals("缘豆不足，请先去充值", ShadowToast.getTextOfLatestToast());
        find(screen, TextView.class, "礼物").performClick(); // a new sheet keeps no earlier choice
        // A balance of 100 shows the new sheet has loaded, so the refusal that follows comes from
        // having no tier picked.
        waitFor(() -> "100".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_money)).getText().toString()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_send_gift).performClick();
        assertEquals("请先选择缘豆", ShadowToast.getTextOfLatestToast());
        giveGift(screen, R.id.tv_gift_money); // 100 goes through
        // Two messages are expected: the text and the 100-coin gift, in that order, since the 500
        // tier was refused. Index 1 is therefore the gift, and its content is the amount.
        waitFor(() -> RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, b).size() == 2);
        assertEquals("100", ((CustomizeMessage) RongIMClient.getInstance()
                .getHistoryMessages(Conversation.ConversationType.PRIVATE, b).get(1).getContent()).getContent());
        // The sender's balance goes from 100 to 0, so the gift was charged exactly its amount.
        assertEquals("0", post("yuandou/data/getLastestYandou.action", "access_code",
                (String) SPUtils.get(app, "access_code", "")).getAsJsonObject("result").get("yuandou").getAsString());

        // The test logs out before signing in as the receiver, so the IM reconnects as that user.
        RongIM.getInstance().logout();
        signIn("13800000002");
        ConversationListActivity list = Robolectric.buildActivity(ConversationListActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.bridazo.yanyuan/conversationlist"))).setup().get();
        View rows = list.getWindow().getDecorView();
        waitFor(() -> find(rows, TextView.class, "小雨") != null);
        // The row shows the gift's summary and an unread count of 2, one for the text and one for
        // the gift.
        assertNotNull(find(rows, TextView.class, "收到一份礼物"));
        assertNotNull(find(rows, TextView.class, "2"));

        ChatSetingActivity settings = Robolectric.buildActivity(ChatSetingActivity.class,
                new Intent().putExtra("tourid", a)).setup().get();
        // The blacklist is pressed only after the name has loaded, since the last test shows a
        // profile that failed to load gives the loading toast instead.
        waitFor(() -> settings.tv_personal_name.getText().toString().contains("小雨"));
        settings.findViewById(R.id.ll_add_black_report).performClick();
        waitFor(() -> "成功加入黑名单".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aSignInWithoutAnImTokenIsConnectedByTheHome() throws Exception {
        // The login answer is stored by hand the way the login screens store it, but its IM token
        // is not used.
        JsonObject result = post("entry/userLoginInfo.action", "phonenumber", "13800000003", "password", "123456", "type", "1")
                .getAsJsonObject("result");
        JsonObject user = result.getAsJsonObject("user_info");
        String code = result.get("access_code").getAsString(), id = user.get("userid").getAsString();
        SPUtils.put(app, "access_code", code);
        SPUtils.put(app, "user_info", user.toString());
        // The home is set up first so it exists when the event is posted next.
        Robolectric.buildActivity(MainActivity.class).setup();
        // what the login screens post when the server gave them no IM token
        RxBus.getInstance().post(new ConnectEvent(code, user.get("nickname").getAsString(), id, user.get("portraiturl").getAsString()));
        // Success means the IM client reports this user's id as the current one.
        waitFor(() -> id.equals(RongIMClient.getInstance().getCurrentUserId()));
    }

    @Test
    public void theHomeOpensTheConversationListAndItsChats() throws Exception {
        signIn("13800000003"); // 晓晓
        // 晓晓 sends directly through the IM client with no callbacks. Only the stored message is
        // checked later, by the receiver.
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, server.userId("13800000001"),
                TextMessage.obtain("晚上好"), null, null, null);
        RongIM.getInstance().logout();
        signIn("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The test switches to the dynamic tab and idles the looper before looking for the private
        // message entry.
        main.findViewById(R.id.tv_tab_dynamic).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.ll_private_message).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ConversationListActivity.class.getName(), app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
        ConversationListActivity list = Robolectric.buildActivity(ConversationListActivity.class, open).setup().get();
        View rows = list.getWindow().getDecorView();
        waitFor(() -> find(rows, TextView.class, "晓晓") != null);
        // Two levels above the name label is taken as the row, so the message text and count are
        // looked for within that one row.
        View row = (View) find(rows, TextView.class, "晓晓").getParent().getParent();
        assertNotNull(find(row, TextView.class, "晚上好"));
        // The unread count is 1, for the single message sent.
        assertNotNull(find(row, TextView.class, "1"));
        row.performClick();
        assertEquals(ConversationActivity.class.getName(),
                app.getPackageManager().resolveActivity(shadowOf(list).getNextStartedActivity(), 0).activityInfo.name);
    }

    @Test
    public void callsGiftsAndTheBlacklistWaitForWhatFailedToLoad() throws Exception {
        signIn("13800000001");
        String b = server.userId("13800000002");
        ApiTestServer.down(); // the profile and balance requests fail
        Intent open = new Intent(Intent.ACTION_VIEW,
                Uri.parse("rong://com.bridazo.yanyuan/conversation/private?title=阿杰&targetId=" + b));
        // Both conversation screens get the same intent and must refuse in the same way.
        for (Class<? extends Activity> type : Arrays.asList(ConversationActivity.class, ConversationActivityNew.class)) {
            View screen = Robolectric.buildActivity(type, open).setup().get().getWindow().getDecorView();
            // Toasts are reset before each click, so each assertion reads the toast that click
            // made.
            ShadowToast.reset();
            screen.findViewById(R.id.iv_right_set_chat).performClick();
            assertEquals("加载中，请稍后再试", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
            find(screen, TextView.class, "礼物").performClick();
            // A tier is picked so that the refusal comes from the failed balance load, not from an
            // empty choice, which has its own message.
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_gift_money).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_send_gift).performClick();
            assertEquals("加载中，请稍后再试", ShadowToast.getTextOfLatestToast());
        }
        ChatSetingActivity settings = Robolectric.buildActivity(ChatSetingActivity.class,
                new Intent().putExtra("tourid", b)).setup().get();
        // Idling lets the failed profile request settle before the blacklist click.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        settings.findViewById(R.id.ll_add_black_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("加载中，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the gift sheet from the extension bar, waits for the balance, picks a tier and sends. */
    private static void giveGift(View screen, int tier) throws Exception {
        find(screen, TextView.class, "礼物").performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The test waits on this sheet's own balance so the tier is picked and sent only after it
        // has loaded.
        waitFor(() -> "100".equals(((TextView) sheet.findViewById(R.id.tv_money)).getText().toString()));
        sheet.findViewById(tier).performClick();
        sheet.findViewById(R.id.tv_send_gift).performClick();
    }

    /** Signs in on the server as the app's login does, keeps the session and connects to the IM. */
    private String signIn(String phone) throws Exception {
        // The password and type are fixed, and every account these tests sign in with uses the
        // same ones.
        JsonObject result = post("entry/userLoginInfo.action", "phonenumber", phone, "password", "123456", "type", "1")
                .getAsJsonObject("result");
        JsonObject user = result.getAsJsonObject("user_info");
        SPUtils.put(app, "access_code", result.get("access_code").getAsString());
        SPUtils.put(app, "user_info", user.toString());
        // Connects with the server's IM token and no callback. Idling runs the work posted so far,
        // and tests that need the connection wait for it themselves.
        RongIM.connect(user.get("rytoken").getAsString(), null);
        shadowOf(Looper.getMainLooper()).idle();
        return user.get("userid").getAsString();
    }

    /**
     * Posts a form body to the API path under the server's url and parses the JSON reply. Every
     * body starts with appVersion=Android1.0, then kv is read as name/value pairs in turn. Values
     * are sent unencoded, so they must hold no & or =, and an odd count ends in an index error.
     */
    private JsonObject post(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder("appVersion=Android1.0");
        for (int i = 0; i < kv.length; i += 2) body.append('&').append(kv[i]).append('=').append(kv[i + 1]);
        HttpURLConnection con = (HttpURLConnection) new URL(server.url() + "api/api-bin/ywms/" + path).openConnection();
        // Turning on output makes the connection send a POST when the body is written.
        con.setDoOutput(true);
        try (OutputStream out = con.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // With the \\A delimiter, next() returns the whole reply as one token.
        return new JsonParser().parse(new Scanner(con.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
    }

    /**
     * Polls up to 200 times, 25 ms apart (about 5 s), idling the main looper after each sleep so
     * posted callbacks run. The final assert fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Depth-first search that returns the first view of the given type whose text equals text, or
     * any view of that type when text is null, and null if none is found. A non-null text is only
     * valid with TextView types, because of the cast.
     */
    private static View find(View v, Class<?> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type, text);
                if (f != null) return f;
            }
        return null;
    }
}
