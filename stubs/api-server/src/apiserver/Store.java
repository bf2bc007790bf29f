/*
 * Part of stubs/api-server, the stand-in of the app's API server for this project: the catalogue read from
 * data.json and the in-memory state of what users do, with the builders of the reply shapes the app's model
 * classes read.
 */
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Req;
import apiserver.ApiServer.Upload;

final class Store {

    static final long MINUTE = 60_000L;

    final String base;
    final JSONObject data;
    final SecureRandom random = new SecureRandom();
    int codeLength = 6;

    // catalogue
    final Map<String, JSONObject> movies = new LinkedHashMap<>();
    final Map<String, JSONObject> tags = new LinkedHashMap<>();
    final Map<String, JSONObject> areas = new LinkedHashMap<>();
    final Map<String, JSONObject> staff = new LinkedHashMap<>();
    final Map<String, JSONObject> articles = new LinkedHashMap<>();
    final Map<String, JSONObject> plans = new LinkedHashMap<>();

    // state
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> phones = new HashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, Integer> wrongCodes = new HashMap<>();
    final Map<String, Long> blockedUntil = new HashMap<>();
    final Map<String, String> identities = new HashMap<>();
    final Map<String, String> imageCodes = new HashMap<>();
    final Map<String, JSONObject> activations = new LinkedHashMap<>();
    final List<JSONObject> events = new ArrayList<>();
    final List<JSONObject> crashLogs = new ArrayList<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    final Map<String, JSONObject> uploadInfo = new LinkedHashMap<>();
    final Map<String, Integer> searchCounts = new HashMap<>();
    final Set<String> reportedKeywords = new LinkedHashSet<>();
    final Map<String, Integer> hits = new HashMap<>();
    int nextUid;
    int nextId;

    static final class Code {
        String code;
        int typeid;
        long at;
    }

    static final class Session {
        String token;
        String uid;
        String uuid;
        String identifier;
        String modifyAt;
        long verifiedAt;
    }

    static final class History {
        String mid;
        String vid;
        int sec;
        int total;
        String modifyAt;
    }

    static final class User {
        String uid;
        String phone;
        String nick;
        String image;
        String email = "";
        int status = 2;
        int rentDays;
        String rentExp = "";
        String createdAt;
        final JSONObject other = new JSONObject(true);
        final JSONObject address = new JSONObject(true);
        final Map<Integer, String> bindings = new HashMap<>();
        final List<String> interests = new ArrayList<>();
        final LinkedHashMap<String, String> collects = new LinkedHashMap<>();
        final Map<String, Integer> praise = new HashMap<>();
        final Map<String, Integer> positions = new HashMap<>();
        final Map<String, String> watchedAt = new HashMap<>();
        final LinkedHashMap<String, History> history = new LinkedHashMap<>();
        final List<JSONObject> feedback = new ArrayList<>();
        final List<JSONObject> orders = new ArrayList<>();
        final List<JSONObject> messages = new ArrayList<>();
        final List<JSONObject> coupons = new ArrayList<>();
        final List<String> downloads = new ArrayList<>();
        final Set<Integer> claimed = new LinkedHashSet<>();
        final List<String> wanted = new ArrayList<>();
        final List<JSONObject> comments = new ArrayList<>();
        boolean isMemberBefore;
        long rebindVerifiedAt;
        long phoneVerifiedAt;

        boolean isMember() {
            return status >= 3;
        }

        Map<String, Object> snapshot() {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", uid);
            m.put("phone", phone);
            m.put("nick", nick);
            m.put("image", image);
            m.put("email", email);
            m.put("status", status);
            m.put("rent_days", rentDays);
            m.put("rent_exp", rentExp);
            m.put("other", other);
            m.put("address", address);
            m.put("bindings", new HashMap<>(bindings));
            m.put("interests", new ArrayList<>(interests));
            m.put("claimed_tasks", new ArrayList<>(claimed));
            m.put("wanted", new ArrayList<>(wanted));
            m.put("comments", new ArrayList<>(comments));
            return m;
        }
    }

    Store(String base) {
        this.base = base;
        String text = readData();
        data = JSON.parseObject(text.replace("{base}", base));
        for (Object o : data.getJSONArray("movies")) {
            JSONObject m = (JSONObject) o;
            movies.put(m.getString("mid"), m);
        }
        index(data.getJSONArray("tags"), "tagid", tags);
        index(data.getJSONArray("areas"), "trid", areas);
        index(data.getJSONArray("staff"), "stfid", staff);
        index(data.getJSONArray("articles"), "arid", articles);
        index(data.getJSONArray("plans"), "rid", plans);
        reset();
    }

    private static void index(JSONArray list, String key, Map<String, JSONObject> into) {
        for (Object o : list) {
            into.put(((JSONObject) o).getString(key), (JSONObject) o);
        }
    }

    /** data.json from -Dbelvoro.server.data, else stubs/api-server/data.json under the working directory or a parent. */
    private static String readData() {
        List<File> candidates = new ArrayList<>();
        String prop = System.getProperty("belvoro.server.data");
        if (prop != null && !prop.isEmpty()) {
            candidates.add(new File(prop));
        }
        String basedir = System.getProperty("basedir");
        if (basedir != null) {
            candidates.add(new File(basedir, "stubs/api-server/data.json"));
        }
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            candidates.add(new File(dir, "stubs/api-server/data.json"));
        }
        for (File f : candidates) {
            if (f.isFile()) {
                try {
                    return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read " + f, e);
                }
            }
        }
        throw new IllegalStateException("stubs/api-server/data.json not found (set -Dbelvoro.server.data)");
    }

    void reset() {
        users.clear();
        phones.clear();
        sessions.clear();
        codes.clear();
        wrongCodes.clear();
        blockedUntil.clear();
        identities.clear();
        imageCodes.clear();
        activations.clear();
        events.clear();
        crashLogs.clear();
        uploads.clear();
        uploadInfo.clear();
        searchCounts.clear();
        reportedKeywords.clear();
        hits.clear();
        nextUid = 100001;
        nextId = 1;
    }

    void count(String mca) {
        hits.merge(mca, 1, Integer::sum);
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    static String now() {
        return format(System.currentTimeMillis());
    }

    static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }

    // region users, sessions, codes

    User user(String uid) {
        return uid == null ? null : users.get(uid);
    }

    User userByPhone(String phone) {
        String uid = phones.get(phone);
        return uid == null ? null : users.get(uid);
    }

    User createUser(String phone) {
        User u = new User();
        u.uid = String.valueOf(nextUid++);
        u.phone = phone;
        u.nick = "用户" + (phone.length() > 4 ? phone.substring(phone.length() - 4) : phone);
        u.image = base + "img/avatar-default.png";
        u.createdAt = now();
        users.put(u.uid, u);
        phones.put(phone, u.uid);
        for (Object o : data.getJSONArray("messages")) {
            JSONObject t = (JSONObject) o;
            addMessage(u, t.getIntValue("cate"), t.getString("title"),
                    t.getIntValue("cate") == 3 ? t.getString("mid") : t.getString("content"), t.getString("subtitle"));
        }
        for (Object o : data.getJSONArray("coupons")) {
            giveCoupon(u, (JSONObject) o);
        }
        ApiServer.log("account " + u.uid + " created for " + phone);
        return u;
    }

    Session openSession(User u, String uuid, String identifier) {
        String id = uuid == null || uuid.isEmpty() ? "unknown-device" : uuid;
        // One session per device: logging in again on a device replaces its token.
        sessions.values().removeIf(s -> s.uid.equals(u.uid) && s.uuid.equals(id));
        Session s = new Session();
        s.token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        s.uid = u.uid;
        s.uuid = id;
        s.identifier = identifier == null || identifier.isEmpty() ? "Android" : identifier;
        s.modifyAt = now();
        sessions.put(s.token, s);
        return s;
    }

    Session session(Req req) {
        Session s = sessions.get(req.str("token"));
        return s != null && s.uid.equals(req.str("uid")) ? s : null;
    }

    /** The signed-in user of the call, or null when uid/token are absent or stale. */
    User currentUser(Req req) {
        Session s = session(req);
        return s == null ? null : users.get(s.uid);
    }

    User requireUser(Req req) {
        User u = currentUser(req);
        if (u == null) {
            throw new ApiError(ApiServer.ERR_RELOGIN, "登录已失效，请重新登录");
        }
        return u;
    }

    String sendCode(String target, int typeid) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            sb.append(random.nextInt(10));
        }
        Code c = new Code();
        c.code = sb.toString();
        c.typeid = typeid;
        c.at = System.currentTimeMillis();
        codes.put(target, c);
        ApiServer.log("code for " + target + " (typeid " + typeid + "): " + c.code);
        return c.code;
    }

    String lastCode(String target) {
        Code c = codes.get(target);
        return c == null ? null : c.code;
    }

    /**
     * Checks a code sent to the target: valid for 10 minutes and used once. Three wrong codes in a row block the
     * target for 10 minutes (-1011, the block the login screen shows).
     */
    void checkCode(String target, String code) {
        Long until = blockedUntil.get(target);
        if (until != null && until > System.currentTimeMillis()) {
            throw new ApiError(ApiServer.ERR_CODE_BLOCKED, "验证码错误次数过多，请10分钟后再试");
        }
        Code c = codes.get(target);
        if (c == null || code == null || code.isEmpty() || System.currentTimeMillis() - c.at > 10 * MINUTE
                || !c.code.equals(code)) {
            int wrong = wrongCodes.merge(target, 1, Integer::sum);
            if (wrong >= 3) {
                wrongCodes.remove(target);
                blockedUntil.put(target, System.currentTimeMillis() + 10 * MINUTE);
                throw new ApiError(ApiServer.ERR_CODE_BLOCKED, "验证码错误次数过多，请10分钟后再试");
            }
            throw new ApiError(ApiServer.ERR_CODE, c == null ? "请先获取验证码" : "验证码错误");
        }
        codes.remove(target);
        wrongCodes.remove(target);
    }

    String newImageCode(String uid) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(random.nextInt(10));
        }
        imageCodes.put(uid, sb.toString());
        ApiServer.log("image code for uid " + uid + ": " + sb);
        return sb.toString();
    }

    void bindIdentity(User u, int authType, String openid) {
        String old = u.bindings.remove(authType);
        if (old != null) {
            identities.remove(authType + ":" + old);
        }
        u.bindings.put(authType, openid);
        identities.put(authType + ":" + openid, u.uid);
    }

    void setMembership(User u, int status, int days) {
        u.status = status;
        if (status >= 3) {
            u.rentDays = Math.max(days, 0);
            u.rentExp = day(System.currentTimeMillis() + u.rentDays * 24L * 60 * MINUTE);
        } else {
            // A membership taken away ends today; an account that never had one keeps no date.
            if (u.isMemberBefore) {
                u.rentExp = day(System.currentTimeMillis());
            }
            u.rentDays = 0;
        }
        u.isMemberBefore = status >= 3;
    }

    /** LoginUserModel: the account as the app stores it. */
    JSONObject loginModel(User u, String token, boolean isOld) {
        JSONObject o = new JSONObject(true);
        o.put("uid", u.uid);
        o.put("token", token);
        o.put("phone", u.phone);
        o.put("nick", u.nick);
        o.put("image", u.image);
        o.put("email", u.email);
        o.put("status", u.status);
        o.put("is_expire", u.isMember() ? 0 : 1);
        o.put("rent_days", u.rentDays);
        o.put("rent_exp", u.rentExp);
        o.put("continue_pay", 0);
        o.put("is_old", isOld ? 1 : 0);
        o.put("unread_num", unread(u, 2));
        o.put("unread_notice", unread(u, 3));
        o.put("weixin", u.bindings.containsKey(1) ? 1 : 0);
        o.put("qq", u.bindings.containsKey(2) ? 1 : 0);
        o.put("weibo", u.bindings.containsKey(3) ? 1 : 0);
        return o;
    }

    List<JSONObject> deviceList(User u) {
        List<JSONObject> list = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (s.uid.equals(u.uid)) {
                JSONObject o = new JSONObject(true);
                o.put("identifier", s.identifier);
                o.put("modify_at", s.modifyAt);
                o.put("token", s.token);
                list.add(o);
            }
        }
        return list;
    }

    // endregion

    // region messages, coupons, tasks

    void addMessage(User u, int cate, String title, String contentOrMid, String subtitle) {
        JSONObject m = new JSONObject(true);
        m.put("id", newId());
        m.put("cate", cate);
        m.put("title", title);
        if (cate == 3) {
            JSONObject movie = movies.get(contentOrMid);
            m.put("mid", contentOrMid);
            m.put("subtitle", subtitle != null ? subtitle : movie == null ? "" : movie.getString("summary"));
            m.put("hcover", movie == null ? "" : cover(movie, "h"));
            m.put("vcover", movie == null ? "" : cover(movie, "v"));
        } else {
            m.put("content", contentOrMid);
        }
        m.put("create_at", now());
        m.put("is_read", 0);
        u.messages.add(0, m);
    }

    int unread(User u, int cate) {
        int n = 0;
        for (JSONObject m : u.messages) {
            if (m.getIntValue("cate") == cate && m.getIntValue("is_read") == 0) {
                n++;
            }
        }
        return n;
    }

    void giveCoupon(User u, JSONObject template) {
        JSONObject c = new JSONObject(true);
        long now = System.currentTimeMillis();
        int days = template.getIntValue("valid_days");
        c.put("cid", newId());
        c.put("name", template.getString("name"));
        c.put("type", template.getIntValue("type"));
        c.put("discount", template.getString("discount"));
        c.put("describes", template.getString("describes"));
        c.put("start_at", format(days < 0 ? now + (days - 30) * 24L * 60 * MINUTE : now));
        c.put("end_at", format(now + days * 24L * 60 * MINUTE));
        c.put("end_millis", now + days * 24L * 60 * MINUTE);
        c.put("used", 0);
        c.put("rids", template.getJSONArray("rids") == null ? new JSONArray() : template.getJSONArray("rids"));
        u.coupons.add(c);
    }

    /** 0 usable, 1 used, 2 expired (the adapter's view types). */
    static int couponStatus(JSONObject c) {
        if (c.getIntValue("used") == 1) {
            return 1;
        }
        return c.getLongValue("end_millis") < System.currentTimeMillis() ? 2 : 0;
    }

    /** The coupons of a tab, by the status the tab shows: 0 usable, 1 used, 2 expired; -1 all. */
    List<JSONObject> couponList(User u, int type) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : u.coupons) {
            int st = couponStatus(c);
            if (type == -1 || st == type) {
                out.add(couponModel(c));
            }
        }
        return out;
    }

    static JSONObject couponModel(JSONObject c) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"cid", "name", "type", "discount", "describes", "start_at", "end_at"}) {
            o.put(k, c.get(k));
        }
        o.put("status", couponStatus(c));
        return o;
    }

    List<JSONObject> usableCoupons(User u, String rid) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : u.coupons) {
            JSONArray rids = c.getJSONArray("rids");
            if (couponStatus(c) == 0 && (rids == null || rids.isEmpty() || rids.contains(rid))) {
                out.add(c);
            }
        }
        return out;
    }

    /** Amount a coupon takes off a price, by the rule the pay screens show: type 1 the amount, type 2 a 折 rate (8 pays 8/10). */
    static double couponOff(JSONObject c, double price) {
        double d = parse(c.getString("discount"));
        if (c.getIntValue("type") == 1) {
            return Math.min(d, price);
        }
        if (c.getIntValue("type") == 2) {
            return Math.min((1 - d / 10.0) * price, price);
        }
        return 0;
    }

    static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", Math.max(0, v));
    }

    /** Task states: "0" not done, "1" done and reward waiting, "2" reward claimed. */
    JSONObject missionModel(User u) {
        JSONObject o = new JSONObject(true);
        o.put("bind_avatar", taskState(u, 1));
        o.put("bind_detail", taskState(u, 2));
        o.put("bind_email", taskState(u, 3));
        o.put("bind_address", taskState(u, 4));
        o.put("bind_weixin", taskState(u, 5));
        o.put("bind_qq", taskState(u, 6));
        o.put("bind_weibo", taskState(u, 7));
        o.put("day", String.valueOf(daysSince(u.createdAt)));
        return o;
    }

    private static int daysSince(String at) {
        try {
            long t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(at).getTime();
            return (int) ((System.currentTimeMillis() - t) / (24L * 60 * MINUTE)) + 1;
        } catch (Exception e) {
            return 1;
        }
    }

    boolean taskDone(User u, int type) {
        switch (type) {
            case 1:
                return !u.image.endsWith("img/avatar-default.png");
            case 2:
                return !u.other.isEmpty();
            case 3:
                return !u.email.isEmpty();
            case 4:
                return !u.address.isEmpty();
            case 5:
                return u.bindings.containsKey(1);
            case 6:
                return u.bindings.containsKey(2);
            case 7:
                return u.bindings.containsKey(3);
            default:
                return false;
        }
    }

    String taskState(User u, int type) {
        if (u.claimed.contains(type)) {
            return "2";
        }
        return taskDone(u, type) ? "1" : "0";
    }

    // endregion

    // region catalogue builders

    JSONObject movie(String mid) {
        return mid == null ? null : movies.get(mid);
    }

    /** A movie that can be shown, or -3002 (-3001 for one taken off the shelf). */
    JSONObject needMovie(String mid) {
        JSONObject m = movie(mid);
        if (m == null) {
            throw new ApiError(ApiServer.ERR_NOT_FOUND, "影片不存在");
        }
        if (m.getIntValue("off_shelf") == 1) {
            throw new ApiError(ApiServer.ERR_OFF_SHELF, "该影片已下架");
        }
        return m;
    }

    List<JSONObject> listedMovies() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : movies.values()) {
            if (m.getIntValue("off_shelf") != 1) {
                out.add(m);
            }
        }
        return out;
    }

    String cover(JSONObject m, String kind) {
        String mid = m.getString("mid");
        switch (kind) {
            case "h":
                return base + "img/movie-" + mid + "-h.png";
            case "hb":
                return base + "img/movie-" + mid + "-hbig.png";
            default:
                return base + "img/movie-" + mid + "-v.png";
        }
    }

    JSONArray tagModels(JSONObject m) {
        JSONArray out = new JSONArray();
        for (Object t : m.getJSONArray("tags")) {
            JSONObject tag = tags.get(String.valueOf(t));
            if (tag != null) {
                out.add(tag);
            }
        }
        return out;
    }

    String tagNames(JSONObject m) {
        StringBuilder sb = new StringBuilder();
        for (Object t : tagModels(m)) {
            if (sb.length() > 0) {
                sb.append("/");
            }
            sb.append(((JSONObject) t).getString("name_chs"));
        }
        return sb.toString();
    }

    JSONArray episodes(JSONObject m) {
        return m.getJSONArray("episodes");
    }

    JSONObject episode(JSONObject m, String vid) {
        for (Object o : episodes(m)) {
            if (((JSONObject) o).getString("vid").equals(vid)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    int movieSec(JSONObject m) {
        int sec = 0;
        for (Object o : episodes(m)) {
            sec = Math.max(sec, ((JSONObject) o).getIntValue("sec"));
        }
        return sec;
    }

    /** MovieListItemModel (also read as a search/relation item). */
    JSONObject movieItem(JSONObject m, User u) {
        JSONObject o = new JSONObject(true);
        String mid = m.getString("mid");
        JSONObject first = (JSONObject) episodes(m).get(0);
        o.put("mid", mid);
        o.put("name_chs", m.getString("name_chs"));
        o.put("on_year", m.getString("on_year"));
        o.put("on_date", m.getString("on_date"));
        o.put("sec", String.valueOf(movieSec(m)));
        o.put("vcover", cover(m, "v"));
        o.put("hcover", cover(m, "h"));
        o.put("rank", m.getString("rank"));
        o.put("tags", tagModels(m));
        o.put("typeid", m.getIntValue("typeid"));
        o.put("subject", m.getString("summary"));
        o.put("vid", first.getString("vid"));
        o.put("episode", episodes(m).size());
        o.put("season", m.getIntValue("season"));
        o.put("is_mov", u != null && u.collects.containsKey(mid) ? 1 : 0);
        Integer praise = u == null ? null : u.praise.get(mid);
        o.put("is_praise", praise == null ? 2 : praise);
        return o;
    }

    /** RelationMovieModel. */
    JSONObject relationItem(JSONObject m) {
        JSONObject o = new JSONObject(true);
        o.put("mid", m.getString("mid"));
        o.put("name_chs", m.getString("name_chs"));
        o.put("vid", ((JSONObject) episodes(m).get(0)).getString("vid"));
        o.put("vcover", cover(m, "v"));
        o.put("hcover", cover(m, "h"));
        o.put("hcover_big", cover(m, "hb"));
        o.put("subject", m.getString("name_chs"));
        o.put("summary", m.getString("summary"));
        o.put("sec", String.valueOf(movieSec(m)));
        o.put("on_date", m.getString("on_date"));
        return o;
    }

    /** Movies sharing a tag with m, best ranked first. */
    List<JSONObject> related(JSONObject m, int max) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray mine = m.getJSONArray("tags");
        for (JSONObject other : listedMovies()) {
            if (other == m) {
                continue;
            }
            for (Object t : other.getJSONArray("tags")) {
                if (mine.contains(t)) {
                    out.add(other);
                    break;
                }
            }
        }
        out.sort((a, b) -> Double.compare(parse(b.getString("rank")), parse(a.getString("rank"))));
        return out.size() > max ? out.subList(0, max) : out;
    }

    String mediaUrl(String mid, String vid, String quality) {
        return base + "media/v/" + mid + "/" + vid + "/" + quality + ".mp4";
    }

    /** Size of a served media file, or -1 when the name is not one. */
    long mediaSize(String name) {
        String[] p = name.split("/");
        if (p.length == 4 && p[0].equals("v")) {
            JSONObject m = movie(p[1]);
            JSONObject ep = m == null ? null : episode(m, p[2]);
            if (ep == null) {
                return -1;
            }
            return p[3].startsWith("hd") ? ep.getLongValue("size") * 2 : ep.getLongValue("size");
        }
        if (p.length == 2 && p[0].equals("t")) {
            JSONObject tr = trailer(p[1].replace(".mp4", ""));
            return tr == null ? -1 : tr.getLongValue("size");
        }
        if (p.length == 2 && p[0].equals("apk") && p[1].endsWith(".apk")) {
            return data.getJSONObject("app_version").getLongValue("apk_size");
        }
        return -1;
    }

    JSONObject trailer(String vid) {
        for (JSONObject m : movies.values()) {
            for (Object o : m.getJSONArray("trailers")) {
                if (((JSONObject) o).getString("vid").equals(vid)) {
                    return (JSONObject) o;
                }
            }
        }
        return null;
    }

    /** VideoUrlModel of one episode. */
    JSONObject videoUrl(JSONObject m, JSONObject ep) {
        String mid = m.getString("mid");
        String vid = ep.getString("vid");
        long size = ep.getLongValue("size");
        JSONObject o = new JSONObject(true);
        o.put("episode", String.valueOf(ep.getIntValue("episode")));
        o.put("head", String.valueOf(ep.getIntValue("head")));
        o.put("tail", String.valueOf(ep.getIntValue("tail")));
        o.put("sec", String.valueOf(ep.getIntValue("sec")));
        o.put("sd", mediaUrl(mid, vid, "sd"));
        o.put("hd", mediaUrl(mid, vid, "hd"));
        o.put("sd_size", String.valueOf(size));
        o.put("hd_size", String.valueOf(size * 2));
        o.put("typeid", String.valueOf(m.getIntValue("typeid")));
        o.put("lid", 1);
        o.put("is_default", 1);
        o.put("name_chs", m.getString("name_chs"));
        o.put("subject", ep.getString("subject"));
        return o;
    }

    /** MovieSeasonModel list with the user's watch state. */
    JSONArray episodeList(JSONObject m, User u) {
        JSONArray out = new JSONArray();
        String mid = m.getString("mid");
        for (Object o : episodes(m)) {
            JSONObject ep = (JSONObject) o;
            JSONObject e = new JSONObject(true);
            String vid = ep.getString("vid");
            String at = u == null ? null : u.watchedAt.get(mid + "/" + vid);
            e.put("vid", vid);
            e.put("episode", ep.getIntValue("episode"));
            e.put("is_look", at == null ? "0" : "1");
            e.put("modify_at", at == null ? "" : at);
            e.put("subject", ep.getString("subject"));
            e.put("describes", m.getString("name_chs") + " " + ep.getString("subject"));
            e.put("cover", base + "img/ep-" + vid + ".png");
            e.put("sec", String.valueOf(ep.getIntValue("sec")));
            e.put("mp4_size", String.valueOf(ep.getLongValue("size")));
            e.put("on_date", m.getString("on_date"));
            out.add(e);
        }
        return out;
    }

    /** The seasons of the movie's series (SeasonModel list), or an empty list. */
    JSONArray seasons(JSONObject m) {
        JSONArray out = new JSONArray();
        String series = m.getString("series");
        if (series == null) {
            return out;
        }
        for (JSONObject other : listedMovies()) {
            if (series.equals(other.getString("series"))) {
                JSONObject s = new JSONObject(true);
                s.put("mid", other.getString("mid"));
                s.put("season", other.getIntValue("season"));
                s.put("episode", episodes(other).size());
                s.put("is_finished", other.getIntValue("is_finished"));
                out.add(s);
            }
        }
        return out;
    }

    /** History rows (WatchRecordModel and MovieListItemModel read the same keys), newest first. */
    List<JSONObject> historyItems(User u, boolean unfinishedOnly) {
        List<History> list = new ArrayList<>(u.history.values());
        list.sort((a, b) -> b.modifyAt.compareTo(a.modifyAt));
        List<JSONObject> out = new ArrayList<>();
        for (History h : list) {
            JSONObject m = movie(h.mid);
            JSONObject ep = m == null ? null : episode(m, h.vid);
            if (ep == null) {
                continue;
            }
            int total = h.total > 0 ? h.total : ep.getIntValue("sec");
            boolean finished = h.sec * 100.0 / Math.max(total, 1) >= 98 || total - h.sec < 120;
            if (unfinishedOnly && finished) {
                continue;
            }
            JSONObject o = movieItem(m, u);
            o.put("vid", h.vid);
            o.put("episode", String.valueOf(ep.getIntValue("episode")));
            o.put("subject", ep.getString("subject"));
            o.put("sec", total);
            o.put("duration", h.sec);
            o.put("tail", ep.getIntValue("tail"));
            o.put("modify_at", h.modifyAt);
            o.put("look_over", finished ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    void recordWatch(User u, String mid, String vid, int sec, int total, String at) {
        History h = u.history.get(mid);
        if (h == null) {
            h = new History();
            h.mid = mid;
            u.history.put(mid, h);
        }
        h.vid = vid;
        h.sec = Math.max(0, sec);
        if (total > 0) {
            h.total = total;
        } else {
            JSONObject m = movie(mid);
            JSONObject ep = m == null ? null : episode(m, vid);
            h.total = ep == null ? 0 : ep.getIntValue("sec");
        }
        h.modifyAt = at == null || at.isEmpty() ? now() : at;
        u.positions.put(mid + "/" + vid, h.sec);
        u.watchedAt.put(mid + "/" + vid, h.modifyAt);
    }

    /** ListPageModel: {list, paging}. */
    static JSONObject page(List<?> all, int page, int per) {
        int cur = Math.max(1, page);
        int total = all.size();
        int pages = Math.max(1, (total + per - 1) / per);
        int from = Math.min(total, (cur - 1) * per);
        int to = Math.min(total, from + per);
        JSONObject o = new JSONObject(true);
        o.put("list", new ArrayList<>(all.subList(from, to)));
        o.put("paging", paging(cur, per, total, pages));
        return o;
    }

    static JSONObject paging(int cur, int per, int total, int pages) {
        JSONObject p = new JSONObject(true);
        p.put("cur", cur);
        p.put("per", per);
        p.put("total", total);
        p.put("total_page", pages);
        return p;
    }

    String page(String name) {
        JSONObject pages = data.getJSONObject("pages");
        String title;
        String body;
        if (name.startsWith("article-")) {
            JSONObject a = articles.get(name.substring("article-".length()));
            if (a == null) {
                return null;
            }
            title = a.getString("title");
            body = a.getString("body");
        } else {
            JSONObject p = pages.getJSONObject(name);
            if (p == null) {
                return null;
            }
            title = p.getString("title");
            body = p.getString("body");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>";
    }

    // endregion

    // region files

    JSONObject saveUpload(User u, Upload up, int type) {
        String fid = newId();
        uploads.put(fid, up);
        JSONObject info = new JSONObject(true);
        info.put("fid", fid);
        info.put("uid", u == null ? "" : u.uid);
        info.put("type", type);
        info.put("name", up.fileName);
        info.put("size", up.bytes.length);
        info.put("path", base + "files/" + fid);
        uploadInfo.put(fid, info);
        return info;
    }

    Upload uploadedFile(String fid) {
        synchronized (this) {
            return uploads.get(fid);
        }
    }

    List<JSONObject> uploadList() {
        return new ArrayList<>(uploadInfo.values());
    }

    static <T> List<T> reversed(List<T> list) {
        List<T> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }

    // endregion
}
