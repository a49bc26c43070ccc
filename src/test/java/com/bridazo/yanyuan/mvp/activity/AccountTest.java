/*
 * Robolectric tests walk the account screens through helpers from ScreenTestSupport: registration
 * with an SMS code, sign-in by phone and password, rejected input, password recovery, and binding
 * a phone to an account that has none. A static logging handler on the "ApiServer" logger copies
 * each log message into a shared list. Tests search that list to see which requests the app sent
 * and with which fields. Saved preferences and the IM client's current user id confirm that a
 * sign-in took effect.
 */
package com.bridazo.yanyuan.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bridazo.yanyuan.R;

import io.rong.imlib.RongIMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: sign up, sign in, wrong input, password recovery and phone binding through the screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ScreenTestSupport {

    /** Each request that the API server stand-in answered: its path and the names of its fields. */
    private static final List<String> REQUESTS = new CopyOnWriteArrayList<>();
    /**
     * The handler is attached once, when the class loads, and nothing here clears the list.
     * Entries from earlier tests stay in it, so the checks only look for any match.
     */
    private static final Logger SERVER_LOG = Logger.getLogger("ApiServer");

    static {
        // FINE lets lower-level records pass the logger's own level check, so they reach the
        // handler below.
        SERVER_LOG.setLevel(Level.FINE);
        SERVER_LOG.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                // String.valueOf turns a null message into "null" instead of adding null. The
                // copy-on-write list lets records arrive from other threads while a test streams
                // over it.
                REQUESTS.add(String.valueOf(record.getMessage()));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    @Test
    public void newUserRegistersWithSmsCodeAndLandsHomeLoggedIn() throws Exception {
        String phone = newPhone();
        register(phone);
        assertFalse(saved("access_code").isEmpty());
        assertTrue(saved("user_info").contains(phone));
        await(() -> me().getUserid().equals(RongIMClient.getInstance().getCurrentUserId())); // IM connected
        // The test first waits for the random-info request to appear. It then requires that one
        // such request also carried an access_code field, so that call after registration was made
        // with the session.
        await(() -> REQUESTS.stream().anyMatch(r -> r.contains("data/randonInfo.action")));
        assertTrue(REQUESTS.stream().anyMatch(r -> r.contains("data/randonInfo.action") && r.contains("access_code")));
    }

    @Test
    public void registeredUserLogsInWithPhoneAndPassword() throws Exception {
        LoginActivity login = open(LoginActivity.class, intent(LoginActivity.class));
        type(login, R.id.et_tel_num, "13800000002");
        click(login, R.id.iv_login_next);
        // The phone screen starts the password screen rather than signing in itself, so the
        // intent's class is checked before it is opened.
        Intent next = nextStarted(login);
        assertEquals(TelLoginActivity.class.getName(), next.getComponent().getClassName());
        Activity tel = open(next);
        type(tel, R.id.et_login_pwd, "123456");
        click(tel, R.id.iv_login_next);
        await(tel::isFinishing);
        assertEquals(4, shadowOf(tel).getResultCode());
        assertTrue(saved("user_info").contains("阿杰"));
        await(() -> me().getUserid().equals(RongIMClient.getInstance().getCurrentUserId()));
    }

    @Test
    public void emptyPhoneAndWrongPasswordAreReported() {
        LoginActivity login = open(LoginActivity.class, intent(LoginActivity.class));
        click(login, R.id.iv_login_next);
        // The phone check gives its toast without waiting, unlike the wrong-password error below,
        // which needs awaitToast.
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        TelLoginActivity tel = open(TelLoginActivity.class, intent(TelLoginActivity.class).putExtra("telNum", "13800000001"));
        type(tel, R.id.et_login_pwd, "wrong-password");
        click(tel, R.id.iv_login_next);
        awaitToast("密码或验证码错误");
        // A rejected password must leave the screen open.
        assertFalse(tel.isFinishing());
    }

    @Test
    public void recoveredPasswordLogsIn() throws Exception {
        String phone = newPhone();
        register(phone);
        TelLoginActivity tel = open(TelLoginActivity.class, intent(TelLoginActivity.class).putExtra("telNum", phone));
        click(tel, R.id.tv_pwd_back);
        Activity recover = open(nextStarted(tel));
        type(recover, R.id.et_code, smsCode(phone));
        awaitToast("验证码发送成功"); // the code's answer comes after its log: its toast must not follow the reset's
        type(recover, R.id.et_login_pwd, "654321");
        click(recover, R.id.iv_login_next);
        awaitToast("密码重置成功");
        // Signing in with the new password shows the reset changed it on the server.
        signIn(phone, "654321");
        assertTrue(saved("user_info").contains(phone));
    }

    @Test
    public void accountWithoutPhoneBindsOne() throws Exception {
        // A WeChat sign-up (as WXEntryActivity opens the info page) has no phone to start with.
        Activity info = open(intent(RegistInfoNewActivity.class).putExtra("openid", "wx-" + newPhone()).putExtra("type", "3"));
        // The user picks a gender and confirms to finish the sign-up. The started intent is only
        // consumed, not checked.
        click(info, R.id.iv_regist_woman);
        click(info, R.id.tv_regist_confirm);
        nextStarted(info);
        BoundAcoundActivity bound = open(BoundAcoundActivity.class, intent(BoundAcoundActivity.class));
        click(bound, R.id.tv_bound_phone);
        Activity phone = open(nextStarted(bound));
        String number = newPhone();
        type(phone, R.id.et_tel_num, number);
        click(phone, R.id.tv_bound_get_yzm);
        type(phone, R.id.et_tel_yzm, smsCode(number));
        click(phone, R.id.iv_login_next);
        awaitToast("绑定成功");
        // Resuming the bound screen by hand stands for returning to it. That is when its label is
        // expected to show the new binding.
        bound.onResume();
        TextView state = bound.findViewById(R.id.tv_bound_phone);
        await(() -> "已绑定".contentEquals(state.getText()));
    }
}
