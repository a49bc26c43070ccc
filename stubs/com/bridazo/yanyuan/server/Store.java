/*
 * Keeps the server's state in memory as maps and lists keyed by string ids, with one counter in
 * next() issuing the ids for users, posts and messages alike. newUser registers a user under the
 * next id, asks RongCloudServer for its rytoken and adds a kind "1" welcome message. message()
 * drops a message whose recipient is null, unknown or equal to the sender; otherwise it raises the
 * recipient's unreadSys for kind "1" and unreadNews for any other kind. seed builds three users,
 * four posts, two follows and three tags, with picture and video URLs under the given base.
 */
package com.bridazo.yanyuan.server;

/*
 * Stand-in for the state kept by the app's own server (https://api.example), which can't be had:
 * users, sessions, SMS codes, posts, comments, likes, follows, collections, blacklists, messages,
 * coins and purchases, all in memory. ApiServer answers every request from it.
 */

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Store {

    static class User {
        String id, yyid, phone, password = "", nickname, portrait = "", sex = "1", birthday = "1995-01-01",
                loc = "", signature = "", height = "", weight = "", interest = "", constellation = "",
                sanwei = "", occupation = "", album = "", deviceid = "", rytoken = "",
                qqopenid = "", weixinopenid = "", weiboopenid = "", authpic1 = "", authpic2 = "",
                adminaffirm = "0", vip = "0", viptype = "", online = "0", lastoffline = "";
        int priceChat = 10, priceVideo = 20;
        long coins, income, spent;
        final Set<String> follows = new LinkedHashSet<>();   // ids this user follows
        final Set<String> blacklist = new LinkedHashSet<>(); // ids this user blocked
        final Set<String> liked = new LinkedHashSet<>();     // post ids liked
        final Set<String> collected = new LinkedHashSet<>(); // post ids collected
        final Set<String> bought = new LinkedHashSet<>();    // post ids paid for
        final List<String[]> privatePics = new ArrayList<>();   // {url, rate}
        final List<String[]> privateVideos = new ArrayList<>(); // {url, rate, picture}
        int unreadSys, unreadNews;
    }

    static class Post {
        String id, userId, datatype = "1", thumb = "", thumbrate = "1", remark = "", loc = "", lon = "",
                lat = "", tags = "", created;
        List<String> urls = new ArrayList<>(), rates = new ArrayList<>();
        int free = 0, price = 0, plays = 0;
        final Set<String> likes = new LinkedHashSet<>(), favs = new LinkedHashSet<>();
    }

    static class Comment {
        String id, newsId, parentId = "", userId, text, type = "1", toUser = "", atUsers = "", created;
        final Set<String> likes = new LinkedHashSet<>();
    }

    /** A dynamic ("2") or system ("1") message for a user. */
    static class Message {
        String id, kind, toUser, fromUser, infotype, newsId = "", commentId = "", text = "", yuanbi = "", created;
    }

    static class Present {
        String id, from, to;
        long amount;
        boolean received;
    }

    static class Expense {
        String from, to, type, newsId;
        long amount;
        String created;
    }

    static class Order {
        String sn, userId, kind;
        long amount;
        boolean paid;
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new LinkedHashMap<>(); // access_code -> user id
    final Map<String, String> codes = new LinkedHashMap<>();    // phone -> last SMS code
    final Map<String, Post> posts = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final Map<String, Present> presents = new LinkedHashMap<>();
    final List<Expense> expenses = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Map<String, Object>> reports = new ArrayList<>();     // reports, complaints, evaluations
    final Map<String, byte[]> files = new LinkedHashMap<>();         // OSS uploads by path
    String versionName = "1.0", versionCode = "1";
    private int seq = 1000;

    String next() {
        return String.valueOf(++seq);
    }

    User user(String id) {
        return id == null ? null : users.get(id);
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (!phone.isEmpty() && phone.equals(u.phone)) return u;
        return null;
    }

    User byOpenid(String openid) {
        if (openid.isEmpty()) return null;
        for (User u : users.values())
            if (openid.equals(u.qqopenid) || openid.equals(u.weixinopenid) || openid.equals(u.weiboopenid)) return u;
        return null;
    }

    User newUser(String phone, String nickname, String sex) {
        User u = new User();
        u.id = next();
        u.yyid = "YY" + u.id;
        u.phone = phone;
        u.nickname = nickname;
        u.sex = sex;
        u.rytoken = io.rong.imlib.RongCloudServer.getToken(u.id, nickname, u.portrait);
        users.put(u.id, u);
        message("1", u.id, null, "系统消息", "", "欢迎来到缘缘", "");
        return u;
    }

    /** Either user blocked the other. */
    boolean blocked(String a, String b) {
        User ua = user(a), ub = user(b);
        return ua != null && ua.blacklist.contains(b) || ub != null && ub.blacklist.contains(a);
    }

    Message message(String kind, String to, String from, String infotype, String newsId, String text, String yuanbi) {
        if (to == null || to.equals(from) || user(to) == null) return null;
        Message m = new Message();
        m.id = next();
        m.kind = kind;
        m.toUser = to;
        m.fromUser = from;
        m.infotype = infotype;
        m.newsId = newsId;
        m.text = text;
        m.yuanbi = yuanbi;
        m.created = now();
        messages.add(m);
        if ("1".equals(kind)) user(to).unreadSys++;
        else user(to).unreadNews++;
        return m;
    }

    Post post(String userId, String datatype, String remark, int free, int price, String... urls) {
        Post p = new Post();
        p.id = next();
        p.userId = userId;
        p.datatype = datatype;
        p.remark = remark;
        p.free = free;
        p.price = price;
        for (String url : urls) {
            p.urls.add(url);
            p.rates.add("0.75");
        }
        p.thumb = urls.length > 0 ? urls[0] : "";
        p.created = now();
        posts.put(p.id, p);
        return p;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** A few sample users and posts so that lists aren't empty. */
    void seed(String base) {
        User a = newUser("13800000001", "小雨", "0");
        a.password = "123456";
        a.signature = "喜欢拍照";
        a.loc = "上海";
        User b = newUser("13800000002", "阿杰", "1");
        b.password = "123456";
        b.loc = "北京";
        User c = newUser("13800000003", "晓晓", "0");
        c.password = "123456";
        c.loc = "杭州";
        for (User u : new User[]{a, b, c}) u.portrait = base + "oss/sample/" + u.id + ".png";
        a.coins = 100;
        b.coins = 500;
        post(a.id, "1", "春天的花", 3, 0, base + "oss/sample/p1.jpg", base + "oss/sample/p2.jpg");
        post(a.id, "1", "写真集", 1, 30, base + "oss/sample/p3.jpg", base + "oss/sample/p4.jpg", base + "oss/sample/p5.jpg");
        Post v = post(c.id, "2", "海边视频", 0, 50, base + "oss/sample/v1.mp4");
        v.thumb = base + "oss/sample/v1.jpg";
        post(b.id, "1", "今天的午饭", 1, 0, base + "oss/sample/p6.jpg");
        b.follows.add(a.id);
        c.follows.add(a.id);
        tags.add("自拍");
        tags.add("旅行");
        tags.add("美食");
    }

    final List<String> tags = new ArrayList<>();
}
