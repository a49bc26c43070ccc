package com.bridazo.yanyuan.server;

/*
 * Stand-in for the app's own server https://api.example (interfaces DataServices and
 * LoginServices), which can't be had. A small HTTP server (com.sun.net.httpserver, Gson) on
 * 127.0.0.1 answering each endpoint at its path with the JSON that the app's entities read
 * (success "1" or not, errmsg, errcode "10002" for an unknown access_code, result), computed
 * from the in-memory Store. SMS codes are written to the log, since no SMS can be sent. Pay
 * endpoints answer with an order that stays unpaid; only credit(...) (for tests) adds coins.
 * It also takes OSS uploads: a PUT (or non-form POST) of a file under any path is kept in memory
 * and served back by GET at the same path.
 *
 * Start: ApiServer.start(0) (free port), url(), stop(); command line: main([port]).
 */

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import com.bridazo.yanyuan.server.Store.Comment;
import com.bridazo.yanyuan.server.Store.Expense;
import com.bridazo.yanyuan.server.Store.Message;
import com.bridazo.yanyuan.server.Store.Order;
import com.bridazo.yanyuan.server.Store.Post;
import com.bridazo.yanyuan.server.Store.Present;
import com.bridazo.yanyuan.server.Store.User;

public class ApiServer {

    static final Logger LOG = Logger.getLogger("ApiServer");
    static final int PAGE = 10;

    /** A failed request: its answer has success "0", this errmsg and errcode. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String msg, String code) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    /** The form fields of one request, and who sent it. */
    class Req {
        final Map<String, List<String>> fields;

        Req(Map<String, List<String>> fields) {
            this.fields = fields;
        }

        String p(String... names) {
            for (String n : names) {
                List<String> v = fields.get(n);
                if (v != null && !v.isEmpty() && v.get(0) != null && !v.get(0).isEmpty()) return v.get(0);
            }
            return "";
        }

        boolean has(String name) {
            return fields.containsKey(name);
        }

        List<String> arr(String name) {
            return fields.getOrDefault(name, Collections.emptyList());
        }

        int i(String name) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The signed-in user (by access_code), or errcode 10002. */
        User me() {
            User u = meOpt();
            if (u == null) throw new Fail("登录已过期，请重新登录", "10002");
            return u;
        }

        User meOpt() {
            return db.user(db.sessions.get(p("access_code")));
        }

        User other(String... names) {
            User u = db.user(p(names));
            if (u == null) throw fail("用户不存在");
            return u;
        }

        Post post(String name) {
            Post p = db.posts.get(p(name));
            if (p == null) throw fail("动态不存在");
            return p;
        }
    }

    private final Store db = new Store();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;
    private java.util.concurrent.ExecutorService pool;
    private String url;

    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(s.pool = Executors.newCachedThreadPool());
        s.http.start();
        s.url = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        s.db.seed(s.url);
        byte[] png = samplePicture();
        // Media ending in .mp4 get no file here, so fetching a sample video answers 404, and each
        // seeded portrait and picture is the same PNG. url.length() - 1 drops the base URL but
        // keeps its last slash, so the key equals the request path that serve looks up.
        for (User u : s.db.users.values()) s.db.files.put(u.portrait.substring(s.url.length() - 1), png);
        for (Post p : s.db.posts.values())
            for (String u : p.urls) if (!u.endsWith(".mp4")) s.db.files.put(u.substring(s.url.length() - 1), png);
        s.db.files.put("/oss/sample/v1.jpg", png);
        s.routes();
        LOG.info("API server stand-in at " + s.url + "; sample users 13800000001..3, password 123456");
        return s;
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server stand-in: " + s.url() + "  (app: -Dyanyuan.api=" + s.url() + ")");
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** For tests only: adds coins (yandou) to a user's balance. */
    public synchronized void credit(String userId, long amount) {
        db.user(userId).coins += amount;
    }

    /** For tests only: the last SMS code sent to a phone (also written to the log). */
    public synchronized String lastCode(String phone) {
        return db.codes.get(phone);
    }

    /** For tests only: a new user (password 123456) with a phone of its own; its id. */
    public synchronized String addUser(String phone, String nickname, String sex) {
        User u = db.newUser(phone, nickname, sex);
        u.password = "123456";
        return u.id;
    }

    /** For tests only: the id of the sample user with this phone. */
    public synchronized String userId(String phone) {
        User u = db.byPhone(phone);
        return u == null ? null : u.id;
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String key = path.replaceAll("^/+", "").replaceAll("/+", "/");
            Function<Req, Object> h = route(key);
            if (h != null && !"PUT".equals(method)) {
                Map<String, List<String>> form = new LinkedHashMap<>();
                parse(ex.getRequestURI().getRawQuery(), form);
                // A body is parsed as form fields only when Content-Type is url-encoded or absent
                // (getFirst gives null, which String.valueOf turns into "null"); a JSON or
                // multipart body is ignored, so such fields reach a handler only through the query
                // string.
                if (type.startsWith("application/x-www-form-urlencoded") || "null".equals(type))
                    parse(new String(body, StandardCharsets.UTF_8), form);
                Object answer;
                synchronized (this) {
                    try {
                        answer = h.apply(new Req(form));
                    } catch (Fail f) {
                        answer = answer("0", f.getMessage(), f.code, null);
                    }
                }
                LOG.fine(key + " " + form.keySet());
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if ("PUT".equals(method) || "POST".equals(method)) {
                synchronized (this) {
                    db.files.put(path, body);
                }
                // OSS sends the body's MD5 as ETag; here it is the hex of Arrays.hashCode and the
                // request id is a random UUID, so only the CRC-64 header matches what OSS would
                // send. The JSON body is this server's own success shape with the file's URL, not
                // an OSS reply.
                ex.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(Arrays.hashCode(body)) + "\"");
                ex.getResponseHeaders().add("x-oss-request-id", UUID.randomUUID().toString());
                ex.getResponseHeaders().add("x-oss-hash-crc64ecma", crc64(body));
                send(ex, 200, "application/json", gson.toJson(ok(url + path.substring(1))).getBytes(StandardCharsets.UTF_8));
            } else {
                byte[] file;
                synchronized (this) {
                    file = db.files.get(path);
                }
                if (file != null) send(ex, 200, "application/octet-stream", file);
                else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            LOG.warning("request failed: " + e);
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The handler of an endpoint, by its path. */
    private Function<Req, Object> route(String key) {
        return routes.get(key);
    }

    /** A plain 64x64 picture that the sample users and posts show. */
    static byte[] samplePicture() throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, 0xF48FB1);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** CRC-64/XZ (ECMA-182), as OSS answers it for an upload. */
    static String crc64(byte[] bytes) {
        long crc = -1;
        for (byte b : bytes) {
            crc ^= b & 0xff;
            for (int k = 0; k < 8; k++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
        }
        return Long.toUnsignedString(~crc);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String s, Map<String, List<String>> form) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = dec(eq < 0 ? pair : pair.substring(0, eq)), v = eq < 0 ? "" : dec(pair.substring(eq + 1));
            form.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- answers

    static Map<String, Object> answer(String success, String errmsg, String errcode, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("errmsg", errmsg);
        m.put("errcode", errcode);
        if (result != null) m.put("result", result);
        return m;
    }

    static Map<String, Object> ok(Object result) {
        return answer("1", "", "", result);
    }

    static Map<String, Object> ok() {
        return ok(null);
    }

    static Fail fail(String msg) {
        return new Fail(msg, "");
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1] == null ? "" : String.valueOf(kv[i + 1]));
        return m;
    }

    static <T> List<T> page(List<T> all, int offset) {
        if (offset < 0 || offset >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + PAGE)));
    }

    /** Every field that the user-shaped entities read (UserInfoEntity, MyInfoEntity, PersonEntity, ...). */
    Map<String, Object> user(User u, User viewer) {
        return map("userid", u.id, "yyid", u.yyid, "phonenumber", u.phone, "userpassword", "",
                "portraiturl", u.portrait, "nickname", u.nickname, "userintegral", u.coins, "userloc", u.loc,
                "deviceid", u.deviceid, "usersex", u.sex, "gender", u.sex, "rytoken", u.rytoken, "vip", u.vip,
                "viptype", u.viptype, "albumpicture", u.album, "userbirthday", u.birthday, "paytosee", "0",
                "recharge", u.coins, "withdraw", u.income, "KeFuID", db.users.keySet().iterator().next(),
                "KeFuPortraiturl", db.users.values().iterator().next().portrait, "adminaffirm", u.adminaffirm,
                "signature", u.signature, "priceforchat", u.priceChat, "priceforvedio", u.priceVideo,
                "constellation", u.constellation, "sanwei", u.sanwei, "userheight", u.height, "userweight", u.weight,
                "occupation", u.occupation, "interest", u.interest, "online", u.online, "lastofflinetime", u.lastoffline,
                "concerncount", u.follows.size(), "fans", fans(u.id).size(), "age", age(u.birthday),
                "piccount", db.posts.values().stream().filter(p -> p.userId.equals(u.id) && "1".equals(p.datatype)).count(),
                "vediocount", db.posts.values().stream().filter(p -> p.userId.equals(u.id) && "2".equals(p.datatype)).count(),
                "likestatus", viewer != null && viewer.follows.contains(u.id) ? "1" : "0",
                "feedback", "", "evaluatecount", db.reports.stream().filter(r -> "evaluation".equals(r.get("kind")) && u.id.equals(r.get("touserid"))).count(),
                "yuandou", u.coins, "yuanbi", u.income, "qqopenid", u.qqopenid, "weixinopenid", u.weixinopenid,
                "weiboopenid", u.weiboopenid);
    }

    static String age(String birthday) {
        try {
            return String.valueOf(java.time.Period.between(java.time.LocalDate.parse(birthday), java.time.LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }

    List<User> fans(String id) {
        return db.users.values().stream().filter(x -> x.follows.contains(id)).collect(Collectors.toList());
    }

    boolean canSee(Post p, User viewer) {
        return viewer != null && (viewer.id.equals(p.userId) || viewer.bought.contains(p.id)) || p.price <= 0;
    }

    /** The fields of FirstPageResults, InterestPageEntity, CollectBean, RecordInPersonalSpaceEntity, ... */
    Map<String, Object> post(Post p, User viewer) {
        User o = db.user(p.userId);
        return map("newsid", p.id, "userid", p.userId, "nickname", o.nickname, "portraiturl", o.portrait,
                "usersex", o.sex, "newsloc", p.loc, "likecount", p.likes.size(), "size", p.urls.size(),
                "thumbnailurl", p.thumb, "datatype", p.datatype, "remark", p.remark, "thumbrate", p.thumbrate,
                "playcount", p.plays, "timelag", p.created, "createtime", p.created, "updatetime", p.created,
                "goodbutton", viewer != null && viewer.liked.contains(p.id) ? "1" : "0",
                "favobutton", viewer != null && viewer.collected.contains(p.id) ? "1" : "0",
                "favocount", p.favs.size(), "freetolook", p.free, "costtolook", p.price,
                "commentcount", db.comments.values().stream().filter(c -> c.newsId.equals(p.id)).count(),
                "online", o.online, "lastofflinetime", o.lastoffline, "newstags", p.tags,
                "newsinfo", String.join(",", p.urls), "deleteflag", "0", "illegaltype", "0",
                "longitude", p.lon, "latitude", p.lat);
    }

    /** Posts visible to the viewer, newest first: a blacklisted (or blacklisting) user's posts leave the list. */
    List<Post> visible(User viewer) {
        List<Post> all = new ArrayList<>(db.posts.values());
        Collections.reverse(all);
        if (viewer != null) all.removeIf(p -> db.blocked(viewer.id, p.userId));
        return all;
    }

    List<Object> posts(List<Post> list, User viewer, int offset) {
        return page(list, offset).stream().map(p -> post(p, viewer)).collect(Collectors.toList());
    }

    /** The media of a post split into what the viewer may see (able) and what is locked (unable). */
    Map<String, List<Object>> media(List<Post> list, User viewer) {
        Map<String, List<Object>> m = new LinkedHashMap<>();
        m.put("able", new ArrayList<>());
        m.put("unable", new ArrayList<>());
        for (Post p : list) {
            boolean all = canSee(p, viewer);
            for (int i = 0; i < p.urls.size(); i++) {
                boolean able = all || i < p.free;
                Map<String, Object> d = map("newsid", p.id, "datatype", p.datatype, "dataurl", p.urls.get(i),
                        "picturerate", p.rates.size() > i ? p.rates.get(i) : "1", "isAbleLook", able ? "1" : "0");
                d.put("ableLook", able);
                m.get(able ? "able" : "unable").add(d);
            }
        }
        return m;
    }

    Map<String, Object> comment(Comment c, User viewer) {
        User u = db.user(c.userId);
        return map("commentid", c.id, "commentparentid", c.parentId, "userid", c.userId, "commentcontext", c.text,
                "commenttype", c.type, "replyuserid", c.toUser, "atuserids", c.atUsers, "nickname", u.nickname,
                "portraiturl", u.portrait, "createtime", c.created,
                "commentlike", viewer != null && c.likes.contains(viewer.id) ? "1" : "0", "commentcountlike", c.likes.size());
    }

    /** Moves coins from one user to another (income), recording the expense. */
    void pay(User from, User to, long amount, String type, String newsId) {
        if (amount <= 0) throw fail("金额不正确");
        if (from.coins < amount) throw new Fail("缘豆不足，请充值", "10003");
        from.coins -= amount;
        from.spent += amount;
        if (to != null) to.income += amount;
        Expense e = new Expense();
        e.from = from.id;
        e.to = to == null ? "" : to.id;
        e.amount = amount;
        e.type = type;
        e.newsId = newsId;
        e.created = Store.now();
        db.expenses.add(e);
    }

    /**
     * Records an unpaid Order whose serial is YY, the current millis and db.next(), with
     * ordercount parsed as its amount (0 when not a number). No handler here sets paid, so both
     * insertVipUser routes answer 订单未支付 for these orders and no coins are added.
     */
    Map<String, Object> order(Req r, String kind) {
        User me = r.me();
        Order o = new Order();
        o.sn = "YY" + System.currentTimeMillis() + db.next();
        o.userId = me.id;
        o.kind = kind;
        o.amount = r.i("ordercount");
        db.orders.put(o.sn, o);
        LOG.info("pay order " + o.sn + " (" + kind + ") for user " + me.id + ": unpaid, no pay service here");
        return Collections.singletonMap("sn", o.sn);
    }

    /**
     * No SMS is sent: the random code, zero-padded to six digits (nextInt giving 4321 yields
     * 004321), goes to the log and db.codes, replacing any earlier code for that phone; lastCode
     * reads it back for tests.
     */
    String sendCode(String phone) {
        String code = String.format("%06d", new java.util.Random().nextInt(1000000));
        db.codes.put(phone, code);
        LOG.info("SMS code for " + phone + ": " + code + " (no SMS is sent)");
        return code;
    }

    void checkCode(String phone, String code) {
        if (phone.isEmpty() || code.isEmpty() || !code.equals(db.codes.get(phone))) throw fail("验证码错误");
    }

    Map<String, Object> login(User u) {
        String code = UUID.randomUUID().toString().replace("-", "");
        db.sessions.values().removeIf(u.id::equals);
        db.sessions.put(code, u.id);
        u.online = "1";
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_code", code);
        m.put("user_info", user(u, u));
        return m;
    }

    private void on(String path, Function<Req, Object> h) {
        routes.put(path, h);
    }

    // ---------------------------------------------------------------- the dispatch table

    private void routes() {
        String y = "api/api-bin/ywms/";
        // ---- LoginServices: sign-up, sign-in, codes
        Function<Req, Object> sendYzm = r -> {
            String phone = r.p("phonenumber", "phone", "mobile", "telephone");
            if (!phone.matches("\\d{5,15}")) throw fail("手机号码不正确");
            if ("3".equals(r.p("type")) && db.byPhone(phone) == null) throw fail("手机号未注册");
            if ("4".equals(r.p("type")) && db.byPhone(phone) != null) throw fail("手机号已经被注册");
            sendCode(phone);
            return ok(map("phonenumber", phone));
        };
        on(y + "entry/sendYZM.action", sendYzm);
        on(y + "entry/checkYZM.action", r -> {
            checkCode(r.p("phonenumber", "phone"), r.p("yzm", "code"));
            return ok();
        });
        on(y + "entry/checkPhoneNumber.action", r -> {
            if (db.byPhone(r.p("phonenumber", "phone")) != null) throw fail("手机号已经被注册");
            return ok();
        });
        Function<Req, Object> register = r -> {
            String phone = r.p("phonenumber", "phone"), openid = r.p("openid"), type = r.p("type");
            User u;
            if (!openid.isEmpty() && !"1".equals(type)) {
                if (db.byOpenid(openid) != null) throw fail("该账号已注册");
                u = db.newUser("", r.p("nickname", "nickName").isEmpty() ? "用户" : r.p("nickname"), r.p("usersex", "sex", "gender"));
                if ("2".equals(type)) u.qqopenid = openid;
                else if ("4".equals(type)) u.weiboopenid = openid;
                else u.weixinopenid = openid;
            } else {
                checkCode(phone, r.p("yzm", "code"));
                if (db.byPhone(phone) != null) throw fail("手机号已经被注册");
                db.codes.remove(phone);
                u = db.newUser(phone, r.p("nickname").isEmpty() ? "用户" + phone.substring(phone.length() - 4) : r.p("nickname"),
                        r.p("usersex", "sex", "gender").isEmpty() ? "1" : r.p("usersex", "sex", "gender"));
                u.password = r.p("password", "userpassword", "pwd");
            }
            u.portrait = r.p("portraiturl", "headPortrait", "headportrait");
            u.deviceid = r.p("deviceid", "deviceId");
            u.birthday = r.p("userbirthday").isEmpty() ? u.birthday : r.p("userbirthday");
            return ok(login(u));
        };
        on(y + "entry/userRegister.action", register);
        on(y + "entry/userRegister2.action", register);
        on(y + "entry/resetPassword.action", r -> {
            String phone = r.p("phonenumber", "phone");
            User u = db.byPhone(phone);
            if (u == null) throw fail("手机号未注册");
            checkCode(phone, r.p("yzm", "code"));
            String pwd = r.p("password", "userpassword", "newpassword", "pwd");
            if (pwd.length() < 6) throw fail("密码至少6位");
            db.codes.remove(phone);
            u.password = pwd;
            return ok();
        });
        Function<Req, Object> signIn = r -> {
            String phone = r.p("phonenumber", "phone"), openid = r.p("openid");
            String secret = r.p("password", "userpassword", "pwd", "yzm", "code");
            User u;
            if (!openid.isEmpty() && phone.isEmpty()) {
                u = db.byOpenid(openid);
                if (u == null) throw fail("该账号未注册");
            } else {
                u = db.byPhone(phone);
                if (u == null) throw fail("手机号未注册");
                boolean byCode = !secret.isEmpty() && secret.equals(db.codes.get(phone));
                if (secret.isEmpty() || !(secret.equals(u.password) || byCode)) throw fail("密码或验证码错误");
                if (byCode) db.codes.remove(phone);
            }
            u.deviceid = r.p("deviceid", "deviceId");
            return ok(login(u));
        };
        on(y + "entry/userLoginInfo.action", signIn);
        on(y + "entry/userLoginInfo2.action", signIn);
        on(y + "operation/logout.action", r -> {
            String v = r.p("access_code", "userid", "user_id");
            User u = db.user(db.sessions.get(v));
            if (u == null) u = db.user(v);
            if (u != null) {
                u.online = "0";
                u.lastoffline = Store.now();
                db.sessions.values().removeIf(u.id::equals);
            }
            return ok();
        });
        on(y + "operation/updatePhonenumber.action", r -> {
            User me = r.meOpt() != null ? r.meOpt() : r.other("userid", "user_id");
            String phone = r.p("phonenumber", "phone");
            checkCode(phone, r.p("yzm", "code"));
            if (db.byPhone(phone) != null) throw fail("手机号已经被注册");
            db.codes.remove(phone);
            me.phone = phone;
            return ok();
        });
        on(y + "operation/reGetRongYunToken.action", r -> {
            User me = r.meOpt() != null ? r.meOpt() : r.other("userid", "user_id");
            if (me.rytoken.isEmpty() || "1".equals(r.p("refresh"))) me.rytoken = io.rong.imlib.RongCloudServer.getToken(me.id, me.nickname, me.portrait);
            return ok(map("rytoken", me.rytoken, "userId", me.id));
        });

        // ---- accounts and binding
        on(y + "entry/checkAppversionUpadte.action", r -> {
            String v = r.p("appVersion").replace("Android", "");
            // The download link points at oss/app/yanyuan.apk on this server, which answers with a
            // file only if one is stored at that path; otherwise the update download gets 404.
            boolean latest = v.compareTo(db.versionName) >= 0; // SettingActivity offers an update for any appVersionLoc
            return ok(map("appVersion", db.versionName, "appVersionLoc", latest ? "" : url + "oss/app/yanyuan.apk",
                    "appVersionCode", db.versionCode, "andriodForced", "0",
                    "isLatest", latest ? "1" : "0"));
        });
        on(y + "entry/checkRegStatus.action", r -> {
            // success "1": not registered yet, so the app goes on to register.
            User u = r.p("openid").isEmpty() ? db.byPhone(r.p("phonenumber")) : db.byOpenid(r.p("openid"));
            if (u != null) throw fail("已注册");
            return ok();
        });
        on(y + "auth/operation/authBinding.action", r -> {
            User me = r.me();
            String type = r.p("type"), openid = r.p("openid");
            if ("1".equals(type) || openid.isEmpty()) {
                String phone = r.p("phonenumber");
                checkCode(phone, r.p("yzm"));
                if (db.byPhone(phone) != null) throw fail("手机号已经被注册");
                db.codes.remove(phone);
                me.phone = phone;
            } else {
                if (db.byOpenid(openid) != null) throw fail("该账号已被绑定");
                if ("2".equals(type)) me.qqopenid = openid;
                else if ("4".equals(type)) me.weiboopenid = openid;
                else me.weixinopenid = openid;
            }
            return ok();
        });
        on(y + "auth/data/getAuthBindingInfo.action", r -> {
            User me = r.me();
            return ok(map("phonenumber", me.phone, "qqopenid", me.qqopenid, "weiboopenid", me.weiboopenid, "weixinopenid", me.weixinopenid));
        });
        on(y + "datas/updateUserIntro.action", r -> {
            User me = r.me();
            if (!r.p("nickname").isEmpty()) me.nickname = r.p("nickname");
            me.loc = r.has("userloc") ? r.p("userloc") : me.loc;
            me.sex = r.p("usersex").isEmpty() ? me.sex : r.p("usersex");
            me.portrait = r.p("portraiturl").isEmpty() ? me.portrait : r.p("portraiturl");
            me.birthday = r.p("userbirthday").isEmpty() ? me.birthday : r.p("userbirthday");
            me.height = r.has("userheight") ? r.p("userheight") : me.height;
            me.weight = r.has("userweight") ? r.p("userweight") : me.weight;
            me.interest = r.has("interest") ? r.p("interest") : me.interest;
            me.signature = r.has("signature") ? r.p("signature") : me.signature;
            return ok();
        });
        on(y + "data/operation/updatePersonalInfo.action", r -> {
            User me = r.me();
            if (!r.p("nickname").isEmpty()) me.nickname = r.p("nickname");
            me.portrait = r.p("portraiturl").isEmpty() ? me.portrait : r.p("portraiturl");
            me.birthday = r.p("userbirthday").isEmpty() ? me.birthday : r.p("userbirthday");
            me.constellation = r.has("constellation") ? r.p("constellation") : me.constellation;
            me.sanwei = r.has("sanwei") ? r.p("sanwei") : me.sanwei;
            me.height = r.has("userheight") ? r.p("userheight") : me.height;
            me.occupation = r.has("occupation") ? r.p("occupation") : me.occupation;
            me.loc = r.has("userloc") ? r.p("userloc") : me.loc;
            me.signature = r.has("signature") ? r.p("signature") : me.signature;
            return ok();
        });
        on(y + "data/operation/updatePersonalSpaceAlbumpicture.action", r -> {
            r.me().album = r.p("albumpicture");
            return ok();
        });
        on(y + "data/operation/updatePriceForChat.action", r -> {
            User me = r.me();
            if (r.i("priceforchat") < 0) throw fail("价格不正确");
            me.priceChat = r.i("priceforchat");
            return ok();
        });
        on(y + "data/operation/updatePriceForLiveVedio.action", r -> {
            User me = r.me();
            if (r.i("priceforvedio") < 0) throw fail("价格不正确");
            me.priceVideo = r.i("priceforvedio");
            return ok();
        });
        on(y + "datas/updateUserAttestation.action", r -> {
            User me = r.me();
            me.authpic1 = r.p("attestationpicture1");
            me.authpic2 = r.p("attestationpicture2");
            me.adminaffirm = "2"; // waiting for review
            return ok();
        });
        on(y + "auth/showAuthenticationPic.action", r -> {
            User me = r.me();
            return ok(map("userid", me.id, "authpic1", me.authpic1, "authpic2", me.authpic2));
        });
        on(y + "status/online.action", r -> {
            r.me().online = "1";
            return ok();
        });
        on(y + "status/offline.action", r -> {
            // Sent together with logout, so it may come after the session has ended.
            User me = r.meOpt() != null ? r.meOpt() : db.user(r.p("userid"));
            if (me != null) {
                me.online = "0";
                me.lastoffline = Store.now();
            }
            return ok();
        });
        on(y + "data/randonInfo.action", r -> {
            r.me();
            return ok();
        });

        // ---- user pages
        on(y + "datas/getUserIntro.action", r -> ok(Collections.singletonMap("userIntro", user(r.me(), null))));
        on(y + "data/getMyPageInfo.action", r -> ok(user(r.me(), null)));
        on(y + "data/operation/getMoreSpecificInfo.action", r -> ok(user(r.me(), null)));
        on(y + "yuandou/data/getLastestYandou.action", r -> {
            User me = r.me();
            return ok(map("userid", me.id, "yuandou", me.coins, "yuanbi", me.income));
        });
        on(y + "data/getSpecificPersonalInfo.action", r -> {
            User viewer = r.meOpt(), u = r.other("touserid");
            if (viewer != null && !viewer.id.equals(u.id)) db.message("2", u.id, viewer.id, "访客", "", "看了你的主页", "");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("person", user(u, viewer));
            m.put("donation", donations(u.id));
            return ok(m);
        });
        on(y + "searchUserInfo.action", r -> {
            String w = r.p("pointword");
            User me = r.meOpt();
            List<Object> l = db.users.values().stream()
                    .filter(u -> !w.isEmpty() && (u.nickname.contains(w) || u.yyid.contains(w) || u.id.equals(w)))
                    .filter(u -> me == null || !db.blocked(me.id, u.id))
                    .map(u -> user(u, me)).collect(Collectors.toList());
            return ok(page(l, r.i("rownumber")));
        });
        on(y + "chat/getChattingInfo.action", r -> {
            r.me();
            List<Object> l = new ArrayList<>();
            for (String id : r.arr("members[]")) {
                User u = db.user(id);
                if (u != null) l.add(map("userid", u.id, "portraiturl", u.portrait, "nickname", u.nickname));
            }
            return ok(l);
        });

        // ---- follows and fans
        on(y + "datas/addUserLike.action", r -> {
            User me = r.me(), u = r.other("likeuser");
            if (me == u) throw fail("不能关注自己");
            if (db.blocked(me.id, u.id)) throw fail("对方在黑名单中");
            if (!me.follows.add(u.id)) throw fail("已关注");
            db.message("2", u.id, me.id, "关注", "", "关注了你", "");
            return ok();
        });
        on(y + "datas/delUserLikeById.action", r -> {
            User me = r.me();
            if (!me.follows.remove(r.p("likeuser"))) throw fail("未关注");
            return ok();
        });
        on(y + "datas/getUserLikeByUserId.action", r -> {
            User me = r.meOpt();
            List<User> list = me == null || r.p("userid").isEmpty()
                    ? new ArrayList<>(db.users.values())
                    : me.follows.stream().map(db::user).collect(Collectors.toList());
            List<Object> l = list.stream().filter(u -> me == null || !u.id.equals(me.id) && !db.blocked(me.id, u.id)).map(u -> {
                Map<String, Object> m = user(u, me);
                m.put("id", u.id);
                m.put("likeuser", u.id);
                return m;
            }).collect(Collectors.toList());
            return ok(Collections.singletonMap("userLikeList", page(l, r.i("pageApp"))));
        });
        on(y + "datas/selectFansRecord.action", r -> {
            User me = r.me();
            List<User> fans = fans(me.id);
            List<Object> l = fans.stream().filter(u -> !db.blocked(me.id, u.id)).map(u -> {
                Map<String, Object> m = user(u, me);
                m.put("total", String.valueOf(db.presents.values().stream().filter(g -> g.from.equals(u.id) && g.to.equals(me.id)).mapToLong(g -> g.amount).sum()));
                return m;
            }).collect(Collectors.toList());
            return ok(page(l, r.i("rownumber")));
        });

        // ---- blacklist
        on(y + "operation/addBlackList.action", r -> {
            User me = r.me(), u = r.other("blackuser");
            if (me == u) throw fail("不能拉黑自己");
            if (!me.blacklist.add(u.id)) throw fail("已在黑名单中");
            me.follows.remove(u.id);
            u.follows.remove(me.id);
            return ok();
        });
        on(y + "operation/blacklist/removeFromBlacklist.action", r -> {
            User me = r.me();
            if (!me.blacklist.removeAll(r.arr("blackuser[]"))) throw fail("不在黑名单中");
            return ok();
        });
        on(y + "datas/blacklist/selectBlackList.action", r -> {
            User me = r.me();
            List<Object> l = me.blacklist.stream().map(db::user).map(u -> {
                Map<String, Object> m = user(u, me);
                m.put("blackuser", u.id);
                return m;
            }).collect(Collectors.toList());
            return ok(page(l, r.i("rownum")));
        });

        // ---- posts
        on(y + "entry/news/operation/getNewsFirstPage.action", r -> {
            User me = r.meOpt();
            return ok(posts(visible(me), me, r.i("rownumber")));
        });
        on(y + "news/operation/getInterestPage.action", r -> {
            User me = r.me();
            List<Post> l = visible(me);
            l.removeIf(p -> !me.follows.contains(p.userId));
            return ok(posts(l, me, r.i("rownumber")));
        });
        on(y + "news/data/selectNewsBesideInfo.action", r -> {
            User me = r.me();
            List<Post> l = visible(me);
            l.removeIf(p -> !me.follows.contains(p.userId) && !me.id.equals(p.userId));
            List<Object> out = page(l, r.i("rownumber")).stream().map(p -> {
                Map<String, Object> m = post(p, me);
                m.put("likeStatus", me.liked.contains(p.id) ? "1" : "0");
                m.put("dataurl", media(Collections.singletonList(p), me).get("able"));
                m.put("comment", db.comments.values().stream().filter(c -> c.newsId.equals(p.id))
                        .map(c -> map("nickname", db.user(c.userId).nickname, "commentcontext", c.text)).collect(Collectors.toList()));
                m.put("likeInfo", p.likes.stream().map(db::user)
                        .map(u -> map("userid", u.id, "nickname", u.nickname, "portraiturl", u.portrait)).collect(Collectors.toList()));
                return m;
            }).collect(Collectors.toList());
            return ok(out);
        });
        on(y + "data/getPersonalSpaceNewsInfo.action", r -> {
            User me = r.meOpt(), u = r.other("touserid");
            if (me != null && db.blocked(me.id, u.id)) return ok(new ArrayList<>());
            if ("3".equals(r.p("type"))) return ok(page(donations(u.id), r.i("rownumber")));
            List<Post> l = visible(me);
            l.removeIf(p -> !p.userId.equals(u.id) || !p.datatype.equals(r.p("type")));
            return ok(posts(l, me, r.i("rownumber")));
        });
        Function<String, Function<Req, Object>> ownPosts = type -> r -> {
            User me = r.me();
            List<Post> l = visible(me);
            l.removeIf(p -> !p.userId.equals(me.id) || !p.datatype.equals(type));
            return ok(posts(l, me, r.i("rownumber")));
        };
        on(y + "news/data/selectNewsRecordInPersonalSpace.action", ownPosts.apply("1"));
        on(y + "news/data/selectNewsVedioRecordInPersonalSpace.action", ownPosts.apply("2"));
        on(y + "news/data/getNewsRecordById.action", r -> {
            User me = r.me();
            List<Post> l = visible(me);
            l.removeIf(p -> !p.userId.equals(me.id));
            List<Object> all = media(l, me).get("able");
            return ok(page(all, r.i("rownumber")));
        });
        on(y + "news/data/getOtherNewsRecordById.action", r -> {
            User me = r.meOpt(), u = r.other("userid");
            List<Post> l = visible(me);
            l.removeIf(p -> !p.userId.equals(u.id));
            Map<String, Object> m = new LinkedHashMap<>(media(l, me));
            m.putAll(map("usersex", u.sex, "userloc", u.loc, "nickname", u.nickname,
                    "liked", me != null && me.follows.contains(u.id) ? "1" : "0", "paytosee", "0", "userbirthday", u.birthday));
            return ok(m);
        });
        on(y + "news/operation/getNewsInfoByNewsId.action", r -> {
            User me = r.meOpt();
            Post p = r.post("newsid");
            if (me != null && db.blocked(me.id, p.userId)) throw fail("动态不存在");
            p.plays++;
            Map<String, Object> m = new LinkedHashMap<>(media(Collections.singletonList(p), me));
            Map<String, Object> info = post(p, me);
            for (String k : new String[]{"favobutton", "goodbutton", "freetolook", "costtolook", "commentcount", "favocount", "likecount", "remark"})
                m.put(k, info.get(k));
            m.put("likestatus", me != null && me.follows.contains(p.userId) ? "1" : "0");
            // The screens read any non-empty isBought as bought (seen in full), and an empty freetolook as the whole clip.
            boolean all = canSee(p, me);
            m.put("isBought", all ? "1" : "");
            if (all) m.put("freetolook", "");
            return ok(m);
        });
        on(y + "news/operation/publishNews.action", r -> {
            User me = r.me();
            List<String> urls = r.arr("newsinfo[]");
            if (urls.isEmpty()) throw fail("请选择图片或视频");
            Post p = db.post(me.id, r.p("datatype").isEmpty() ? "1" : r.p("datatype"), r.p("remark"),
                    r.i("freetolook"), r.i("costtolook"), urls.toArray(new String[0]));
            p.rates = new ArrayList<>(r.arr("picturerate[]"));
            p.loc = r.p("newsloc");
            p.lon = r.p("longitude");
            p.lat = r.p("latitude");
            p.tags = r.p("newstags");
            if (!r.p("thumbnailurl").isEmpty()) p.thumb = r.p("thumbnailurl");
            if (!r.p("thumbrate").isEmpty()) p.thumbrate = r.p("thumbrate");
            return ok();
        });
        on(y + "news/operation/deleteNewsById.action", r -> {
            User me = r.me();
            Post p = r.post("newsid");
            if (!p.userId.equals(me.id)) throw fail("只能删除自己的动态");
            db.posts.remove(p.id);
            db.comments.values().removeIf(c -> c.newsId.equals(p.id));
            return ok();
        });
        on(y + "entry/news/tags/selectNewsTag.action", r -> ok(db.tags.stream().map(t -> map("newstag", t)).collect(Collectors.toList())));
        on(y + "news/operation/report.action", r -> {
            User me = r.me();
            r.post("newsid");
            db.reports.add(map("kind", "report", "userid", me.id, "newsid", r.p("newsid"), "publishid", r.p("publishid"),
                    "reporttype", r.p("reporttype"), "remark", r.p("remark")));
            return ok();
        });

        // ---- likes, collections, comments
        on(y + "news/operation/clickGoodButton.action", r -> {
            User me = r.me();
            Post p = r.post("newsid");
            if (!me.liked.add(p.id)) throw fail("已点赞");
            p.likes.add(me.id);
            db.message("2", p.userId, me.id, "点赞", p.id, "赞了你的动态", "");
            return ok();
        });
        on(y + "news/operation/cancleGoodButton.action", r -> {
            User me = r.me();
            Post p = r.post("newsid");
            if (!me.liked.remove(p.id)) throw fail("未点赞");
            p.likes.remove(me.id);
            return ok();
        });
        on(y + "news/data/getGoodButtonRecord.action", r -> {
            User me = r.me();
            List<Post> l = visible(me);
            l.removeIf(p -> !me.liked.contains(p.id));
            return ok(l.stream().map(p -> post(p, me)).collect(Collectors.toList())); // no paging field: all of them
        });
        on(y + "news/operation/clickFavoButton.action", r -> {
            User me = r.me();
            Post p = r.post("newsid");
            if (!me.collected.add(p.id)) throw fail("已收藏");
            p.favs.add(me.id);
            db.message("2", p.userId, me.id, "收藏", p.id, "收藏了你的动态", "");
            return ok();
        });
        on(y + "news/operation/cancleFavoButton.action", r -> {
            User me = r.me();
            boolean any = false;
            for (String id : r.arr("newsid[]")) {
                any |= me.collected.remove(id);
                Post p = db.posts.get(id);
                if (p != null) p.favs.remove(me.id);
            }
            if (!any) throw fail("未收藏");
            return ok();
        });
        on(y + "news/data/selectFavoRecord.action", r -> {
            User me = r.me();
            List<Post> l = visible(me);
            l.removeIf(p -> !me.collected.contains(p.id));
            return ok(posts(l, me, r.i("rownumber")));
        });
        on(y + "data/selectBoughtRecord.action", r -> {
            User me = r.me();
            List<Post> l = new ArrayList<>(db.posts.values());
            l.removeIf(p -> !me.bought.contains(p.id));
            return ok(posts(l, me, r.i("rownumber")));
        });
        on(y + "news/operation/addComment.action", r -> {
            User me = r.me();
            Post p = r.post("newsid");
            if (db.blocked(me.id, p.userId)) throw fail("对方在黑名单中");
            if (r.p("commentcontext").trim().isEmpty()) throw fail("评论内容不能为空");
            Comment c = new Comment();
            c.id = db.next();
            c.newsId = p.id;
            c.parentId = r.p("commentparentid");
            c.userId = me.id;
            c.text = r.p("commentcontext");
            c.type = r.p("commenttype").isEmpty() ? "1" : r.p("commenttype");
            c.toUser = r.p("touserid");
            c.atUsers = r.p("atuserids");
            c.created = Store.now();
            db.comments.put(c.id, c);
            Message m = db.message("2", c.toUser.isEmpty() ? p.userId : c.toUser, me.id, "评论", p.id, c.text, "");
            if (m != null) m.commentId = c.id;
            return ok();
        });
        on(y + "news/operation/showComment.action", r -> {
            User me = r.meOpt();
            List<Object> l = db.comments.values().stream().filter(c -> c.newsId.equals(r.p("newsid")))
                    .filter(c -> me == null || !db.blocked(me.id, c.userId))
                    .map(c -> comment(c, me)).collect(Collectors.toList());
            Collections.reverse(l);
            return ok(page(l, r.i("rownumber")));
        });
        on(y + "comment/operation/insertCommentLike.action", r -> {
            User me = r.me();
            Comment c = db.comments.get(r.p("commentid"));
            if (c == null) throw fail("评论不存在");
            if (!c.likes.add(me.id)) throw fail("已点赞");
            return ok();
        });
        on(y + "comment/operation/cancleCommentLike.action", r -> {
            User me = r.me();
            Comment c = db.comments.get(r.p("commentid"));
            if (c == null) throw fail("评论不存在");
            if (!c.likes.remove(me.id)) throw fail("未点赞");
            return ok();
        });

        // ---- coins: purchases, chat, gifts
        on(y + "yuandou/operation/insertExpenseForBuy.action", r -> {
            User me = r.me();
            Post p = r.post("buynewsid");
            if (me.id.equals(p.userId) || p.price <= 0) throw fail("无需购买");
            if (me.bought.contains(p.id)) return answer("1", "已购买", "", null); // paid once
            pay(me, db.user(p.userId), p.price, "buy", p.id);
            me.bought.add(p.id);
            db.message("2", p.userId, me.id, "购买视频", p.id, "购买了你的动态", String.valueOf(p.price));
            return ok();
        });
        on(y + "yuandou/operation/insertExpenseForLive.action", r -> {
            User me = r.me(), to = r.other("touserid");
            long n = r.i("expensenum");
            pay(me, to, n, r.p("expensetype").isEmpty() ? "chat" : r.p("expensetype"), "");
            return ok();
        });
        on(y + "present/operation/insertPresentS.action", r -> {
            User me = r.me(), to = r.other("touserid");
            long n = r.i("expensenum");
            pay(me, to, n, "present", ""); // the app never calls receivePresent: the gift is taken in at once
            Present g = new Present();
            g.id = db.next();
            g.from = me.id;
            g.to = to.id;
            g.amount = n;
            g.received = true;
            db.presents.put(g.id, g);
            return ok(g.id); // a plain string: MyGiftPlugin reads the result as a String (the gift's id)
        });
        // Gifts made by insertPresentS are stored with received already true, so for them this
        // route always answers 礼物已领取 and the income was credited at sending time by pay.
        on(y + "operation/receivePresent.action", r -> {
            User me = r.me();
            Present g = db.presents.get(r.p("id"));
            if (g == null || !g.to.equals(me.id)) throw fail("礼物不存在");
            if (g.received) throw fail("礼物已领取");
            g.received = true;
            me.income += g.amount;
            return ok();
        });
        on(y + "data/selectPresentStatus.action", r -> {
            r.me();
            Present g = db.presents.get(r.p("id"));
            if (g == null) throw fail("礼物不存在");
            return ok(map("id", g.id, "status", g.received ? "1" : "0"));
        });
        on(y + "operation/insertEvaluation.action", r -> {
            User me = r.me(), to = r.other("touserid");
            db.reports.add(map("kind", "evaluation", "userid", me.id, "touserid", to.id, "evaluatetext", r.p("evaluatetext"),
                    "grade", r.p("grade"), "createtime", Store.now()));
            return ok();
        });
        on(y + "complain/operation/insertComplain.action", r -> {
            User me = r.me(), to = r.other("touserid");
            db.reports.add(map("kind", "complaint", "userid", me.id, "touserid", to.id, "complainid", r.p("complainid"),
                    "complaintext", r.p("complaintext")));
            return ok();
        });

        // ---- rank lists, computed from the expense records and likes
        on(y + "entry/data/getExpenseTopList.action", r -> ok(page(rank(e -> e.from, db.users.keySet()), r.i("rownum"))));
        on(y + "entry/data/getIncomeTopList.action", r -> ok(page(rank(e -> e.to, db.users.keySet()).stream().map(m -> {
            Map<String, Object> x = new LinkedHashMap<>(m);
            x.put("touserid", m.get("userid"));
            x.put("tonickname", m.get("nickname"));
            x.put("tousersex", m.get("usersex"));
            x.put("toportraiturl", m.get("portraiturl"));
            return x;
        }).collect(Collectors.toList()), r.i("rownum"))));
        on(y + "entry/data/getHottestTopList.action", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (User u : db.users.values()) {
                long hot = db.posts.values().stream().filter(p -> p.userId.equals(u.id)).mapToLong(p -> p.likes.size() + p.plays).sum();
                if (hot > 0) l.add(map("userid", u.id, "nickname", u.nickname, "portraiturl", u.portrait, "usersex", u.sex, "lookcount", hot));
            }
            l.sort(Comparator.comparingLong(m -> -Long.parseLong((String) m.get("lookcount"))));
            return ok(page(l, r.i("rownum")));
        });

        // ---- messages
        on(y + "data/selectJiGuangInfo.action", r -> {
            User me = r.me();
            List<Object> l = new ArrayList<>();
            for (Message m : db.messages) {
                if (!m.toUser.equals(me.id) || !m.kind.equals(r.p("type"))) continue;
                User from = db.user(m.fromUser);
                Post p = db.posts.get(m.newsId);
                Map<String, Object> x = map("id", m.id, "touserid", from == null ? "" : from.id,
                        "nickname", from == null ? "缘缘" : from.nickname, "portraiturl", from == null ? "" : from.portrait,
                        "thumbnailurl", p == null ? "" : p.thumb, "newsid", m.newsId, "TYPE", m.kind, "infotype", m.infotype,
                        "yuanbi", m.yuanbi, "commentid", m.commentId, "commentcontext", m.text, "createtime", m.created);
                l.add(0, x);
            }
            return ok(l);
        });
        on(y + "operation/deleteJiGuangInfoById.action", r -> {
            User me = r.me();
            db.messages.removeIf(m -> m.toUser.equals(me.id) && m.kind.equals(r.p("type")));
            if ("1".equals(r.p("type"))) me.unreadSys = 0;
            else me.unreadNews = 0;
            return ok();
        });
        on(y + "data/selectUnreadInfoCount.action", r -> {
            User me = r.me();
            return ok(map("unreadsysinfo", me.unreadSys, "unreadnewsinfo", me.unreadNews));
        });
        on(y + "operation/updateUnreadCount.action", r -> {
            User me = r.me();
            if ("1".equals(r.p("type"))) me.unreadSys = 0;
            else me.unreadNews = 0;
            return ok();
        });

        // ---- private album
        on(y + "news/operation/uploadPrivatePic.action", r -> {
            User me = r.me();
            List<String> urls = r.arr("newsinfo[]"), rates = r.arr("picturerate[]");
            if (urls.isEmpty()) throw fail("请选择图片或视频");
            for (int i = 0; i < urls.size(); i++) {
                String rate = rates.size() > i ? rates.get(i) : "1";
                if ("2".equals(r.p("datatype"))) me.privateVideos.add(new String[]{urls.get(i), rate, r.p("picture")});
                else me.privatePics.add(new String[]{urls.get(i), rate});
            }
            return ok();
        });
        on(y + "news/operation/selectPrivatePic.action", r -> {
            User me = r.me();
            return ok(page(me.privatePics.stream().map(a -> map("dataurl", a[0], "thumbrate", a[1], "TYPE", "1")).collect(Collectors.toList()), r.i("rownumber")));
        });
        on(y + "news/operation/selectPrivateVedio.action", r -> {
            User me = r.me();
            return ok(page(me.privateVideos.stream().map(a -> map("dataurl", a[0], "picturerate", a[1], "picture", a[2], "TYPE", "2")).collect(Collectors.toList()), r.i("rownumber")));
        });

        // ---- pay and VIP: orders are made but never paid here
        on(y + "pay/charge/chargeByAliPay.action", r -> ok("app_id=stand-in&biz_content=" + order(r, "alipay").get("sn")));
        on(y + "weixin/charge/chargeByWx.action", r -> {
            Object sn = order(r, "weixin").get("sn");
            // appid, partnerid and sign are fixed strings and prepayid is the local serial; WeChat
            // Pay would issue the prepay id itself and require a real signature.
            Map<String, Object> m = map("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", sn,
                    "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().substring(0, 16),
                    "timestamp", System.currentTimeMillis() / 1000, "sign", "unsigned");
            return ok(m);
        });
        // connect points at pay/<serial> on this server; with nothing stored at that path a GET of
        // it answers 404.
        on(y + "charge/chargeByIePay.action", r -> ok(map("connect", url + "pay/" + order(r, "yunpay").get("sn"))));
        on(y + "vip/data/getVipInfo.action", r -> {
            r.me();
            List<Map<String, Integer>> modes = new ArrayList<>();
            // The three VIP modes (id, price, days) and the two hidden flags are fixed in this
            // stub; nothing in the Store changes them.
            int[][] v = {{1, 30, 30}, {2, 80, 90}, {3, 298, 365}};
            for (int[] a : v) {
                Map<String, Integer> m = new LinkedHashMap<>();
                m.put("modeid", a[0]);
                m.put("price", a[1]);
                m.put("days", a[2]);
                modes.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("vip", modes);
            m.put("hidden", map("alihidden", "0", "wxhidden", "0"));
            return ok(m);
        });
        on(y + "pay/entry/vip/operation/insertVipUser.action", r -> {
            User me = r.me();
            Order o = db.orders.get(r.p("ordersn"));
            if (o == null || !o.userId.equals(me.id) || !o.paid) throw fail("订单未支付");
            me.vip = "1";
            return ok(map("vip", me.vip, "viptype", me.viptype));
        });
        on(y + "weixin/entry/vip/operation/insertVipUser.action", r -> {
            User me = r.me();
            boolean paid = db.orders.values().stream().anyMatch(o -> o.userId.equals(me.id) && o.paid && "weixin".equals(o.kind));
            if (!paid) throw fail("订单未支付");
            me.vip = "1";
            return ok(user(me, me));
        });
        on(y + "entry/data/getPriceSettingInfo.action", r -> {
            String t = r.p("type").isEmpty() ? "1" : r.p("type");
            // The limits are fixed in this stub: type 3 gives 5 to 100 in steps of 5, any other
            // type 10 to 3000 in steps of 10, and an empty type is answered as type 1.
            return ok(map("type", t, "min", "3".equals(t) ? 5 : 10, "max", "3".equals(t) ? 100 : 3000, "inteval", "3".equals(t) ? 5 : 10));
        });

        // ---- share (one path, two shapes: with access_code a link, without it a card)
        on(y + "entry/shareToView.action", r -> {
            Post p = r.post("newsid");
            // The share link, share/<id> on this server, has no page behind it, so opening it here
            // answers 404 unless a file was uploaded at that exact path.
            if (r.has("access_code")) return ok(url + "share/" + p.id);
            User u = db.user(p.userId);
            return ok(map("thumbnailurl", p.thumb, "subheading", p.remark, "loc", url + "share/" + p.id, "heading", u.nickname + "的动态"));
        });
    }

    /** Ranks users by the sum of expense amounts keyed by who (spender or receiver). */
    List<Map<String, Object>> rank(Function<Expense, String> who, java.util.Collection<String> ids) {
        Map<String, Long> sum = new HashMap<>();
        for (Expense e : db.expenses) if (!who.apply(e).isEmpty()) sum.merge(who.apply(e), e.amount, Long::sum);
        List<Map<String, Object>> l = new ArrayList<>();
        sum.entrySet().stream().sorted((a, b) -> Long.compare(b.getValue(), a.getValue())).forEach(e -> {
            User u = db.user(e.getKey());
            if (u != null && ids.contains(u.id))
                l.add(map("userid", u.id, "nickname", u.nickname, "portraiturl", u.portrait, "usersex", u.sex, "amou", e.getValue()));
        });
        return l;
    }

    /** Gifts received by a user, one entry per giver with their sum, largest first, then evaluations (the donation / fans lists of a personal page). */
    List<Object> donations(String id) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> m : rank(e -> "present".equals(e.type) && id.equals(e.to) ? e.from : "", db.users.keySet())) {
            m.put("amount", m.get("amou"));
            l.add(m);
        }
        for (Map<String, Object> e : db.reports) {
            if (!"evaluation".equals(e.get("kind")) || !id.equals(e.get("touserid"))) continue;
            User u = db.user((String) e.get("userid"));
            l.add(map("userid", u.id, "nickname", u.nickname, "portraiturl", u.portrait, "usersex", u.sex,
                    "evaluatetext", e.get("evaluatetext"), "grade", e.get("grade"), "createtime", e.get("createtime")));
        }
        return l;
    }
}
