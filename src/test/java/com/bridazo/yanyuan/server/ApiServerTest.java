/*
 * Exercises ApiServer over real HTTP. Each test starts a fresh server on a free port, logs in two
 * sample users and posts form-encoded requests to its action paths, then checks the JSON replies.
 * The post helper always prefixes appVersion=Android1.0, URL-encodes each key and value, and
 * parses the body as a JSON object whose success field is "1" or "0". Some state is read or
 * changed directly through the server's userId, lastCode and credit methods. Each test stops its
 * server afterwards, and the next test starts another, so no data carries over between tests.
 */
package com.bridazo.yanyuan.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The API server stand-in's own rules, which the app's jobs rest on. */
public class ApiServerTest {

    /**
     * Common prefix of every action path; post() appends it to server.url(), which ends in a
     * slash, as the oss test's concatenation also shows.
     */
    private static final String Y = "api/api-bin/ywms/";
    private ApiServer server;
    /**
     * Filled in setUp by server.userId for the three sample phone numbers.
     */
    private String a, b, c; // sample users 小雨, 阿杰, 晓晓 (password 123456)
    /**
     * Access codes from logging in as a and b; c logs in only inside the coin test.
     */
    private String codeA, codeB;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick a free port, so the address must be read from server.url()
        // rather than assumed.
        server = ApiServer.start(0);
        a = server.userId("13800000001");
        b = server.userId("13800000002");
        c = server.userId("13800000003");
        codeA = login("13800000001", "123456").getAsJsonObject("result").get("access_code").getAsString();
        codeB = login("13800000002", "123456").getAsJsonObject("result").get("access_code").getAsString();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void codeMustMatchForRegisterAndReset() throws Exception {
        // An unregistered number, so registration can succeed.
        String phone = "13900000009";
        assertOk(post(Y + "entry/sendYZM.action", "type", "2", "phonenumber", phone));
        // lastCode reads the code the server issued for this phone.
        String code = server.lastCode(phone);
        // wrong(code) always differs from code, so both of these calls must fail; the same code
        // passing afterwards shows that a failed check does not use it up.
        assertFail(post(Y + "entry/checkYZM.action", "type", "1", "phonenumber", phone, "yzm", wrong(code)));
        assertFail(post(Y + "entry/userRegister2.action", "phonenumber", phone, "yzm", wrong(code), "usersex", "0", "type", "1"));
        assertOk(post(Y + "entry/checkYZM.action", "type", "1", "phonenumber", phone, "yzm", code));
        JsonObject reg = post(Y + "entry/userRegister2.action", "phonenumber", phone, "yzm", code, "usersex", "0", "type", "1");
        assertOk(reg);
        assertEquals(phone, reg.getAsJsonObject("result").getAsJsonObject("user_info").get("phonenumber").getAsString());
        // After registration the number counts as taken, so checkPhoneNumber answers success 0.
        assertFail(post(Y + "entry/checkPhoneNumber.action", "phonenumber", phone));

        // Type 3 requests a code for password reset; lastCode then returns this newer code.
        assertOk(post(Y + "entry/sendYZM.action", "type", "3", "phonenumber", phone));
        String reset = server.lastCode(phone);
        assertFail(post(Y + "entry/resetPassword.action", "phonenumber", phone, "yzm", wrong(reset), "password", "abcdef"));
        assertOk(post(Y + "entry/resetPassword.action", "phonenumber", phone, "yzm", reset, "password", "abcdef"));
        // Logging in with the new password shows the reset stored it.
        assertOk(login(phone, "abcdef"));
    }

    @Test
    public void loginNeedsTheRightPasswordAndSessionsEnd() throws Exception {
        // A wrong password for a known number and any password for an unknown number both fail.
        assertFail(login("13800000001", "654321"));
        assertFail(login("13899999999", "123456"));
        assertOk(post(Y + "data/getMyPageInfo.action", "access_code", codeA));
        assertOk(post(Y + "operation/logout.action", "access_code", codeA));
        // After logout the old access code is rejected with errcode 10002; the check pins that
        // code rather than only success.
        assertEquals("10002", post(Y + "data/getMyPageInfo.action", "access_code", codeA).get("errcode").getAsString());
    }

    @Test
    public void lockedPostIsPaidOnceAndNeedsEnoughCoins() throws Exception {
        // a's sample post with remark 写真集 is locked for c until bought.
        String locked = firstPost(a, "写真集");
        String buy = Y + "yuandou/operation/insertExpenseForBuy.action";
        String codeC = login("13800000003", "123456").getAsJsonObject("result").get("access_code").getAsString();
        // c starts with 0 coins, so buying fails and the post still lists 2 entries under unable.
        assertFail(post(buy, "access_code", codeC, "buynewsid", locked));
        assertEquals(2, news(codeC, locked).getAsJsonArray("unable").size());
        assertEquals("0", coins(codeC));
        // 40 coins pay for one purchase and leave 10, so the price is 30; the second buy succeeds
        // but charges nothing: 40 − 30 = 10 after both calls.
        server.credit(c, 40);
        assertOk(post(buy, "access_code", codeC, "buynewsid", locked));
        assertOk(post(buy, "access_code", codeC, "buynewsid", locked));
        assertEquals("10", coins(codeC));
        assertEquals(0, news(codeC, locked).getAsJsonArray("unable").size());
        assertEquals("1", news(codeC, locked).get("isBought").getAsString());
        // The seller a receives the 30 as yuanbi, a field separate from yuandou, which coins()
        // reads.
        assertEquals("30", post(Y + "yuandou/data/getLastestYandou.action", "access_code", codeA).getAsJsonObject("result").get("yuanbi").getAsString());
        // c's 30 is the only spending on this fresh server, so c heads the expense list, which
        // needs no access code.
        JsonElement top = post(Y + "entry/data/getExpenseTopList.action", "rownum", "0").getAsJsonArray("result").get(0);
        assertEquals(c, top.getAsJsonObject().get("userid").getAsString());
    }

    @Test
    public void blacklistRemovesPostsFromLists() throws Exception {
        String first = Y + "entry/news/operation/getNewsFirstPage.action";
        // b sees a's posts on the first page before blocking a.
        assertTrue(hasUser(post(first, "rownumber", "0", "access_code", codeB), a));
        assertOk(post(Y + "operation/addBlackList.action", "access_code", codeB, "blackuser", a));
        // Blocking hides a's posts from b on both the first page and the interest page, and also
        // hides b's posts from a, so the block works in both directions.
        assertFalse(hasUser(post(first, "rownumber", "0", "access_code", codeB), a));
        assertFalse(hasUser(post(Y + "news/operation/getInterestPage.action", "rownumber", "0", "access_code", codeB), a));
        assertFalse(hasUser(post(first, "rownumber", "0", "access_code", codeA), b));
        // The blacklist holds exactly the one entry just added.
        assertEquals(1, post(Y + "datas/blacklist/selectBlackList.action", "access_code", codeB).getAsJsonArray("result").size());
        // Removal takes the array-style field blackuser[], here with a single id.
        assertOk(post(Y + "operation/blacklist/removeFromBlacklist.action", "access_code", codeB, "blackuser[]", a));
        assertTrue(hasUser(post(first, "rownumber", "0", "access_code", codeB), a));
    }

    @Test
    public void followCountsAndLikesToggle() throws Exception {
        // In the sample data a starts with 2 fans, b among them; removing b's follow drops a to 1
        // and b's concern count to 0, and a second removal fails because nothing is left to
        // remove.
        assertEquals("2", me(codeA).get("fans").getAsString());
        assertOk(post(Y + "datas/delUserLikeById.action", "access_code", codeB, "likeuser", a));
        assertFail(post(Y + "datas/delUserLikeById.action", "access_code", codeB, "likeuser", a));
        assertEquals("1", me(codeA).get("fans").getAsString());
        assertEquals("0", me(codeB).get("concerncount").getAsString());
        // Following again restores 2, so the counts go up as well as down.
        assertOk(post(Y + "datas/addUserLike.action", "access_code", codeB, "likeuser", a));
        assertEquals("2", me(codeA).get("fans").getAsString());

        String p = firstPost(a, "春天的花");
        // Liking twice fails the second time; likecount and goodbutton, read through b's session,
        // both read 1.
        assertOk(post(Y + "news/operation/clickGoodButton.action", "access_code", codeB, "newsid", p));
        assertFail(post(Y + "news/operation/clickGoodButton.action", "access_code", codeB, "newsid", p));
        assertEquals("1", news(codeB, p).get("likecount").getAsString());
        assertEquals("1", news(codeB, p).get("goodbutton").getAsString());
        // Cancelling brings likecount back to 0, and a repeated cancel fails just as a repeated
        // like does.
        assertOk(post(Y + "news/operation/cancleGoodButton.action", "access_code", codeB, "newsid", p));
        assertEquals("0", news(codeB, p).get("likecount").getAsString());
        assertFail(post(Y + "news/operation/cancleGoodButton.action", "access_code", codeB, "newsid", p));
    }

    @Test
    public void unreadCountsClear() throws Exception {
        String unread = Y + "data/selectUnreadInfoCount.action";
        // a starts with no unread items; b's comment on a's post adds one, and the type 2 notice
        // list shows it as a 评论 entry.
        assertEquals("0", post(unread, "access_code", codeA).getAsJsonObject("result").get("unreadnewsinfo").getAsString());
        assertOk(post(Y + "news/operation/addComment.action", "access_code", codeB, "newsid", firstPost(a, "春天的花"), "commentcontext", "好看"));
        assertEquals("1", post(unread, "access_code", codeA).getAsJsonObject("result").get("unreadnewsinfo").getAsString());
        assertEquals("评论", post(Y + "data/selectJiGuangInfo.action", "access_code", codeA, "type", "2")
                .getAsJsonArray("result").get(0).getAsJsonObject().get("infotype").getAsString());
        // updateUnreadCount with the same type 2 brings the count back to 0.
        assertOk(post(Y + "operation/updateUnreadCount.action", "access_code", codeA, "type", "2"));
        assertEquals("0", post(unread, "access_code", codeA).getAsJsonObject("result").get("unreadnewsinfo").getAsString());
    }

    @Test
    public void payAnswersUnpaidAndAddsNoCoins() throws Exception {
        // Both charge requests answer success, yet the balance is unchanged and the VIP request
        // fails, so a charge request alone adds no coins and grants no VIP.
        String before = coins(codeA);
        assertOk(post(Y + "pay/charge/chargeByAliPay.action", "access_code", codeA, "ordercount", "100", "paytype", "1"));
        assertOk(post(Y + "weixin/charge/chargeByWx.action", "access_code", codeA, "ordercount", "100", "paytype", "2"));
        assertFail(post(Y + "weixin/entry/vip/operation/insertVipUser.action", "access_code", codeA));
        assertEquals(before, coins(codeA));
        assertEquals("0", me(codeA).get("vip").getAsString());
    }

    @Test
    public void ossUploadIsServedBack() throws Exception {
        // A PUT under oss/ stores the raw body, and a later GET of the same path returns the same
        // three bytes.
        HttpURLConnection put = (HttpURLConnection) new URL(server.url() + "oss/bucket/x.jpg").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(new byte[]{1, 2, 3});
        assertEquals(200, put.getResponseCode());
        assertArrayEquals(new byte[]{1, 2, 3}, read(new URL(server.url() + "oss/bucket/x.jpg").openStream()));
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject login(String phone, String password) throws Exception {
        return post(Y + "entry/userLoginInfo.action", "phonenumber", phone, "password", password, "type", "1");
    }

    private JsonObject me(String code) throws Exception {
        return post(Y + "data/getMyPageInfo.action", "access_code", code).getAsJsonObject("result");
    }

    /**
     * The balance stays a string, so comparisons with values such as "0" and "10" need no parsing.
     */
    private String coins(String code) throws Exception {
        return post(Y + "yuandou/data/getLastestYandou.action", "access_code", code).getAsJsonObject("result").get("yuandou").getAsString();
    }

    private JsonObject news(String code, String newsid) throws Exception {
        return post(Y + "news/operation/getNewsInfoByNewsId.action", "access_code", code, "newsid", newsid).getAsJsonObject("result");
    }

    private String firstPost(String user, String remark) throws Exception {
        // Reads the first page without an access code and returns the newsid of the first post
        // that matches both user id and remark; the test fails when none matches.
        for (JsonElement e : post(Y + "entry/news/operation/getNewsFirstPage.action", "rownumber", "0").getAsJsonArray("result")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userid").getAsString().equals(user) && o.get("remark").getAsString().equals(remark)) return o.get("newsid").getAsString();
        }
        throw new AssertionError("no post " + remark);
    }

    private static boolean hasUser(JsonObject list, String user) {
        // True as soon as any post in the result array belongs to user.
        for (JsonElement e : list.getAsJsonArray("result")) if (e.getAsJsonObject().get("userid").getAsString().equals(user)) return true;
        return false;
    }

    private static String wrong(String code) {
        // Returns a six-digit code that never equals code: 000000, or 111111 when code is 000000
        // itself.
        return code.equals("000000") ? "111111" : "000000";
    }

    private static void assertOk(JsonObject o) {
        assertEquals(o.toString(), "1", o.get("success").getAsString());
    }

    private static void assertFail(JsonObject o) {
        // A failure must carry errmsg and have success 0, while assertOk checks only success.
        assertNotNull(o.get("errmsg"));
        assertEquals(o.toString(), "0", o.get("success").getAsString());
    }

    private JsonObject post(String path, String... kv) throws Exception {
        // Every body starts with appVersion=Android1.0, and each following pair is URL-encoded;
        // for example, blackuser[] becomes blackuser%5B%5D. kv must hold an even number of
        // strings, or kv[i + 1] goes out of bounds.
        StringBuilder body = new StringBuilder("appVersion=Android1.0");
        for (int i = 0; i < kv.length; i += 2)
            body.append('&').append(URLEncoder.encode(kv[i], "UTF-8")).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection con = (HttpURLConnection) new URL(server.url() + path).openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = con.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws for an HTTP error status, so only successful replies reach the
        // JSON parser.
        return new JsonParser().parse(new String(read(con.getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies in 4096-byte chunks until the stream ends, then closes it.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }
}
