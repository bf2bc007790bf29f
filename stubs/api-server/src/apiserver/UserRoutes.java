/*
 * Part of stubs/api-server, the stand-in of the app's API server for this project: device activation, app
 * config and version, uploads, statistics and crash logs, accounts (codes, phone and third-party login,
 * profile, email and phone binding, devices), messages, feedback and member tasks.
 */
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Req;
import apiserver.ApiServer.Upload;
import apiserver.Store.Session;
import apiserver.Store.User;

import static apiserver.ApiServer.route;

/**
 * Maps each route path to a handler through ApiServer.route when register runs, so register has to
 * run before any request is served. Each handler reads parameters from a Req, reads and changes
 * the shared in-memory state in ApiServer.store (users, sessions, phone index, codes, uploads,
 * messages, events), and returns a JSON reply or null; any rejection is thrown as an ApiError
 * carrying a code and a message. Login-style handlers check a code, find or create the user, open
 * a session and return the login model, and the reply says whether the account already existed.
 * Three changes depend on an earlier check: changing a bound email needs checkUserId, a new phone
 * needs the first rebindMobile step, and delDevice needs checkOwner on the calling session. Each
 * check stores a timestamp on the User or Session, and the later step is refused once that
 * timestamp is more than ten minutes old.
 */
final class UserRoutes {

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    /** Parameters every request carries; they are not profile data. */
    private static final List<String> BASE_KEYS = Arrays.asList("m", "c", "a", "uid", "token", "port", "version",
            "edition", "sign", "os", "osver", "identifier", "brand", "ram", "horz", "vert", "appver", "uuid", "platform");

    private UserRoutes() {
    }

    private static Store st() {
        return ApiServer.store;
    }

    static void register() {
        // device and app
        route("common/common/active", UserRoutes::activate);
        route("belvoro/login/getConfigure", r -> st().data.getJSONObject("config").clone());
        route("common/common/checkVersion", UserRoutes::checkVersion);
        route("belvoro/account/aboutUs", r -> {
            JSONObject o = st().data.getJSONObject("config").clone();
            o.putAll(st().data.getJSONObject("about"));
            return o;
        });
        // files, statistics, crash logs
        route("common/common/upOnePhoto", UserRoutes::uploadPhoto);
        route("common/common/upFile", UserRoutes::uploadCrashLog);
        route("census/common/statistics", UserRoutes::statistics);
        // codes and login
        route("belvoro/user/authcode", UserRoutes::authCode);
        route("belvoro/login/login", UserRoutes::login);
        route("belvoro/login/logout", UserRoutes::logout);
        route("belvoro/user/info", r -> {
            Session s = st().session(r);
            if (s == null) {
                throw new ApiError(ApiServer.ERR_RELOGIN, "登录已失效，请重新登录");
            }
            s.modifyAt = Store.now();
            return st().loginModel(st().user(s.uid), s.token, true);
        });
        route("belvoro/thirdpart/thirdPartLogin", UserRoutes::thirdPartyLogin);
        route("belvoro/thirdpart/operateBind", UserRoutes::bindThirdParty);
        // genre onboarding
        route("movlib/movie/intremov", UserRoutes::genres);
        route("belvoro/user/intremov", UserRoutes::saveGenres);
        // profile
        route("belvoro/user/nickname", UserRoutes::nickname);
        route("belvoro/user/avatar", UserRoutes::avatar);
        route("belvoro/account/getUserDetail", r -> st().requireUser(r).other.clone());
        route("belvoro/account/completeDetail", UserRoutes::saveOtherInfo);
        route("belvoro/account/getAdress", r -> st().requireUser(r).address.clone());
        route("belvoro/account/bindAdress", UserRoutes::saveAddress);
        route("belvoro/account/sendEmail", UserRoutes::sendEmail);
        route("belvoro/account/bindEmail", UserRoutes::bindEmail);
        route("belvoro/account/checkUserId", UserRoutes::checkPhoneCode);
        route("belvoro/account/rebindMobile", UserRoutes::rebindMobile);
        // devices
        route("belvoro/configure/getDevice", r -> st().deviceList(st().requireUser(r)));
        route("belvoro/configure/checkOwner", UserRoutes::verifyDevice);
        route("belvoro/configure/delDevice", UserRoutes::removeDevice);
        // messages
        route("belvoro/account/getAllMessage", UserRoutes::messages);
        route("belvoro/user/readMsg", UserRoutes::readMessage);
        route("belvoro/account/delUserMessage", UserRoutes::deleteMessages);
        route("belvoro/account/getPushMovieNum", r -> {
            JSONObject o = new JSONObject(true);
            o.put("num", st().unread(st().requireUser(r), 3));
            return o;
        });
        // feedback and help
        route("belvoro/account/feedBack", UserRoutes::feedback);
        route("belvoro/account/feedBackRecord", UserRoutes::feedbackRecords);
        route("belvoro/account/commonProblem", r -> {
            JSONArray out = new JSONArray();
            for (Object o : st().data.getJSONArray("help")) {
                JSONObject h = new JSONObject(true);
                h.put("from", 0);
                h.put("type", 0);
                h.put("text", ((JSONObject) o).getString("text"));
                h.put("image", "");
                h.put("avatar", "");
                h.put("time", Store.now());
                out.add(h);
            }
            return out;
        });
        // member tasks
        route("belvoro/account/checkMission", r -> st().missionModel(st().requireUser(r)));
        route("belvoro/account/getMissionReward", UserRoutes::claimReward);
        route("belvoro/user/uploadDiscovery", r -> {
            // A discover-feed item was opened: kept as a statistics event.
            JSONObject e = new JSONObject(true);
            User u = st().currentUser(r);
            e.put("scene_id", "discovery");
            e.put("uid", u == null ? "0" : u.uid);
            e.put("vid", r.str("vid"));
            e.put("mid", r.str("mid"));
            e.put("time", Store.now());
            st().events.add(e);
            return null;
        });
    }

    // region device and app

    private static Object activate(Req r) {
        String uuid = r.need("uuid");
        JSONObject a = st().activations.get(uuid);
        if (a == null) {
            a = new JSONObject(true);
            a.put("id", st().newId());
            a.put("uuid", uuid);
            a.put("os", r.str("os"));
            a.put("identify", r.str("identify"));
            a.put("channel", r.str("channel"));
            a.put("time", Store.now());
            st().activations.put(uuid, a);
            ApiServer.log("device " + uuid + " activated as " + a.getString("id"));
        }
        JSONObject o = new JSONObject(true);
        o.put("id", a.getString("id"));
        return o;
    }

    private static Object checkVersion(Req r) {
        JSONObject v = st().data.getJSONObject("app_version");
        String latest = v.getString("version_num");
        if (compareVersions(latest, r.str("version")) <= 0) {
            return new JSONObject();
        }
        JSONObject o = new JSONObject(true);
        o.put("version_num", latest);
        o.put("is_force", v.getString("is_force"));
        o.put("update_desc", v.getString("update_desc"));
        o.put("path", st().base + "media/apk/app-" + latest + ".apk");
        return o;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? (int) Store.parse(x[i]) : 0;
            int q = i < y.length ? (int) Store.parse(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    // endregion

    // region files, statistics, crash logs

    private static Upload firstFile(Req r) {
        Upload up = r.files.get("file");
        if (up == null && !r.files.isEmpty()) {
            up = r.files.values().iterator().next();
        }
        if (up == null || up.bytes.length == 0) {
            throw new ApiError(ApiServer.ERR_PARAM, "请选择文件");
        }
        return up;
    }

    private static Object uploadPhoto(Req r) {
        User u = st().requireUser(r);
        Upload up = firstFile(r);
        JSONObject info = st().saveUpload(u, up, r.num("type", 0));
        JSONObject o = new JSONObject(true);
        o.put("fid", info.getString("fid"));
        o.put("path", info.getString("path"));
        return o;
    }

    private static Object uploadCrashLog(Req r) {
        Upload up = firstFile(r);
        JSONObject log = new JSONObject(true);
        log.put("name", r.str("name"));
        log.put("date", r.str("date"));
        log.put("device_uuid", r.str("device_uuid"));
        log.put("file_name", up.fileName);
        log.put("size", up.bytes.length);
        String text = new String(up.bytes, StandardCharsets.UTF_8);
        log.put("text", text.length() > 4000 ? text.substring(0, 4000) : text);
        st().crashLogs.add(log);
        ApiServer.log("crash log " + up.fileName + " received (" + up.bytes.length + " bytes)");
        return null;
    }

    private static Object statistics(Req r) {
        JSONArray list;
        try {
            list = JSON.parseArray(r.need("result"));
        } catch (JSONException e) {
            throw new ApiError(ApiServer.ERR_PARAM, "result 格式错误");
        }
        for (Object o : list) {
            JSONObject e = o instanceof JSONObject ? (JSONObject) o : new JSONObject();
            JSONObject kept = new JSONObject(true);
            kept.put("uid", r.str("uid"));
            kept.put("aaid", r.str("aaid"));
            kept.putAll(e);
            st().events.add(kept);
        }
        ApiServer.log(list.size() + " statistics events received");
        return null;
    }

    // endregion

    // region codes and login

    private static String phone(Req r) {
        String phone = r.need("phone");
        if (!PHONE.matcher(phone).matches()) {
            throw new ApiError(ApiServer.ERR_PARAM, "手机号格式不正确");
        }
        return phone;
    }

    private static Object authCode(Req r) {
        // An email address in place of the phone gets the code by mail (the code screen's email mode).
        String target = EMAIL.matcher(r.str("phone")).matches() ? r.str("phone") : phone(r);
        st().sendCode(target, r.num("typeid", 0));
        // The code goes by SMS (here: the server's log), never in the reply.
        return new JSONObject();
    }

    private static Object login(Req r) {
        String phone = phone(r);
        st().checkCode(phone, r.any("auth_code", "code"));
        User u = st().userByPhone(phone);
        boolean old = u != null;
        if (u == null) {
            u = st().createUser(phone);
        }
        Session s = st().openSession(u, r.str("uuid"), r.str("identifier"));
        return st().loginModel(u, s.token, old);
    }

    private static Object logout(Req r) {
        Session s = st().sessions.get(r.str("token"));
        if (s != null && s.uid.equals(r.str("uid"))) {
            st().sessions.remove(s.token);
        }
        return null;
    }

    private static int authType(Req r) {
        int type = r.num("auth_type", 0);
        if (type < 1 || type > 3) {
            throw new ApiError(ApiServer.ERR_PARAM, "不支持的登录方式");
        }
        return type;
    }

    private static Object thirdPartyLogin(Req r) {
        int type = authType(r);
        String openid = r.need("openid");
        User u = st().user(st().identities.get(type + ":" + openid));
        if (u == null) {
            // No account has this identity: an empty model, the app then asks for a phone to bind.
            return new JSONObject();
        }
        Session s = st().openSession(u, r.str("uuid"), r.str("identifier"));
        return st().loginModel(u, s.token, true);
    }

    private static Object bindThirdParty(Req r) {
        int type = authType(r);
        String openid = r.need("openid");
        String owner = st().identities.get(type + ":" + openid);
        if (r.has("phone")) {
            String phone = phone(r);
            User existing = st().userByPhone(phone);
            if (owner != null && (existing == null || !owner.equals(existing.uid))) {
                throw new ApiError(ApiServer.ERR_BOUND, "该账号已绑定其他手机号");
            }
            st().checkCode(phone, r.any("auth_code", "code"));
            User u = existing != null ? existing : st().createUser(phone);
            st().bindIdentity(u, type, openid);
            Session s = st().openSession(u, r.str("uuid"), r.str("identifier"));
            return st().loginModel(u, s.token, existing != null);
        }
        User u = st().requireUser(r);
        if (owner != null && !owner.equals(u.uid)) {
            throw new ApiError(ApiServer.ERR_BOUND, "该账号已绑定其他用户");
        }
        st().bindIdentity(u, type, openid);
        return st().loginModel(u, r.str("token"), true);
    }

    // endregion

    // region genre onboarding

    private static Object genres(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject t : st().tags.values()) {
            JSONObject o = new JSONObject(true);
            o.put("mid", t.getString("tagid"));
            o.put("mname", t.getString("name_chs"));
            o.put("cover", t.getString("back_img"));
            o.put("hcover", t.getString("back_img"));
            list.add(o);
        }
        return Store.page(list, r.num("page", 1), Math.max(1, r.num("per", 20)));
    }

    private static Object saveGenres(Req r) {
        User u = st().requireUser(r);
        List<String> ids = new ArrayList<>();
        for (String id : r.str("midlist").split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            if (!st().tags.containsKey(id.trim())) {
                throw new ApiError(ApiServer.ERR_PARAM, "未知的类型 " + id);
            }
            ids.add(id.trim());
        }
        u.interests.clear();
        u.interests.addAll(ids);
        return null;
    }

    // endregion

    // region profile

    private static Object nickname(Req r) {
        User u = st().requireUser(r);
        String nick = r.str("nick");
        if (nick.isEmpty()) {
            throw new ApiError(ApiServer.ERR_PARAM, "昵称不能为空");
        }
        if (nick.length() > 15) {
            throw new ApiError(ApiServer.ERR_PARAM, "昵称不能超过15个字");
        }
        u.nick = nick;
        return null;
    }

    private static Object avatar(Req r) {
        User u = st().requireUser(r);
        JSONObject info = st().uploadInfo.get(r.need("fid"));
        if (info == null || !u.uid.equals(info.getString("uid"))) {
            throw new ApiError(ApiServer.ERR_PARAM, "图片不存在");
        }
        u.image = info.getString("path");
        return null;
    }

    private static Object saveOtherInfo(Req r) {
        User u = st().requireUser(r);
        JSONObject given = new JSONObject(true);
        for (String k : new String[]{"sex", "educate", "profession", "hobbit", "birth"}) {
            if (r.has(k)) {
                given.put(k, r.str(k));
            }
        }
        if (given.isEmpty()) {
            throw new ApiError(ApiServer.ERR_PARAM, "请填写资料");
        }
        u.other.putAll(given);
        return null;
    }

    private static Object saveAddress(Req r) {
        User u = st().requireUser(r);
        JSONObject given = new JSONObject(true);
        for (String k : r.params.keySet()) {
            if (!BASE_KEYS.contains(k) && r.has(k)) {
                given.put(k, r.str(k));
            }
        }
        if (!given.containsKey("address") && !given.containsKey("provinceid")) {
            throw new ApiError(ApiServer.ERR_PARAM, "请填写地址");
        }
        u.address.clear();
        u.address.putAll(given);
        return null;
    }

    private static Object sendEmail(Req r) {
        st().requireUser(r);
        String mail = r.any("tomail", "email");
        if (!EMAIL.matcher(mail).matches()) {
            throw new ApiError(ApiServer.ERR_PARAM, "邮箱格式不正确");
        }
        st().sendCode(mail, 0);
        return null;
    }

    private static Object bindEmail(Req r) {
        User u = st().requireUser(r);
        String mail = r.need("email");
        if (!EMAIL.matcher(mail).matches()) {
            throw new ApiError(ApiServer.ERR_PARAM, "邮箱格式不正确");
        }
        // Changing a bound email needs the phone check (checkUserId) first.
        if (!u.email.isEmpty() && !u.email.equals(mail)
                && System.currentTimeMillis() - u.phoneVerifiedAt > 10 * Store.MINUTE) {
            throw new ApiError(ApiServer.ERR_STEP, "请先验证手机号");
        }
        st().checkCode(mail, r.need("code"));
        u.email = mail;
        u.phoneVerifiedAt = 0;
        return null;
    }

    private static Object checkPhoneCode(Req r) {
        User u = st().requireUser(r);
        st().checkCode(u.phone, r.need("code"));
        u.phoneVerifiedAt = System.currentTimeMillis();
        return null;
    }

    /** Step 1 (type 0, no phone): the code sent to the bound phone. Step 2 (phone): the new phone and its code. */
    private static Object rebindMobile(Req r) {
        User u = st().requireUser(r);
        if (r.num("type", -1) == 0 || !r.has("phone")) {
            st().checkCode(u.phone, r.need("code"));
            u.rebindVerifiedAt = System.currentTimeMillis();
            return null;
        }
        String phone = phone(r);
        if (System.currentTimeMillis() - u.rebindVerifiedAt > 10 * Store.MINUTE) {
            throw new ApiError(ApiServer.ERR_STEP, "请先验证原手机号");
        }
        User other = st().userByPhone(phone);
        if (other != null && other != u) {
            throw new ApiError(ApiServer.ERR_PHONE_USED, "该手机号已被其他账号使用");
        }
        st().checkCode(phone, r.need("code"));
        st().phones.remove(u.phone);
        u.phone = phone;
        st().phones.put(phone, u.uid);
        u.rebindVerifiedAt = 0;
        return null;
    }

    // endregion

    // region devices

    private static Object verifyDevice(Req r) {
        Session s = st().session(r);
        if (s == null) {
            throw new ApiError(ApiServer.ERR_RELOGIN, "登录已失效，请重新登录");
        }
        User u = st().user(s.uid);
        String phone = r.has("phone") ? phone(r) : u.phone;
        if (!phone.equals(u.phone)) {
            throw new ApiError(ApiServer.ERR_PARAM, "请使用绑定的手机号验证");
        }
        st().checkCode(phone, r.need("code"));
        s.verifiedAt = System.currentTimeMillis();
        return null;
    }

    /** Removing a device needs a phone check of this device in the last 10 minutes (-1015 otherwise). */
    private static Object removeDevice(Req r) {
        Session s = st().session(r);
        if (s == null) {
            throw new ApiError(ApiServer.ERR_RELOGIN, "登录已失效，请重新登录");
        }
        Session target = st().sessions.get(r.need("owner_token"));
        if (target == null || !target.uid.equals(s.uid)) {
            throw new ApiError(ApiServer.ERR_PARAM, "设备不存在");
        }
        if (System.currentTimeMillis() - s.verifiedAt > 10 * Store.MINUTE) {
            throw new ApiError(ApiServer.ERR_DEVICE_VERIFY, "为了账号安全，请先验证手机号");
        }
        st().sessions.remove(target.token);
        return null;
    }

    // endregion

    // region messages

    private static JSONObject recommendModel(JSONObject m) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"id", "mid", "title", "subtitle", "hcover", "vcover", "create_at", "is_read"}) {
            o.put(k, m.get(k));
        }
        return o;
    }

    private static JSONObject systemModel(JSONObject m) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"id", "title", "content", "create_at", "is_read"}) {
            o.put(k, m.get(k));
        }
        return o;
    }

    private static Object messages(Req r) {
        User u = st().requireUser(r);
        if (r.num("cate", 2) == 3) {
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject m : u.messages) {
                if (m.getIntValue("cate") == 3) {
                    all.add(m);
                }
            }
            JSONObject page = Store.page(all, r.num("page", 1), 10);
            List<JSONObject> shown = new ArrayList<>();
            for (Object o : page.getJSONArray("list")) {
                shown.add(recommendModel((JSONObject) o));
                ((JSONObject) o).put("is_read", 1);
            }
            page.put("list", shown);
            return page;
        }
        JSONObject o = new JSONObject(true);
        o.put("mess_unreadNum", st().unread(u, 2));
        o.put("noti_unreadNum", st().unread(u, 3));
        JSONArray system = new JSONArray();
        JSONArray notice = new JSONArray();
        for (JSONObject m : u.messages) {
            if (m.getIntValue("cate") == 2) {
                system.add(systemModel(m));
                // Listing the system messages reads them.
                m.put("is_read", 1);
            } else if (m.getIntValue("cate") == 3 && notice.size() < 10) {
                notice.add(recommendModel(m));
            }
        }
        o.put("mess_list", system);
        o.put("notice_list", notice);
        return o;
    }

    private static Object readMessage(Req r) {
        User u = st().requireUser(r);
        String id = r.any("id", "mess_id", "msgid");
        int cate = r.num("cate", 0);
        for (JSONObject m : u.messages) {
            if (id.isEmpty() ? (cate == 0 || m.getIntValue("cate") == cate) : id.equals(m.getString("id"))) {
                m.put("is_read", 1);
            }
        }
        return null;
    }

    /** Clears a category: cate 2 system, cate 3 recommended (the recommended screen sends edition 2 and no cate). */
    private static Object deleteMessages(Req r) {
        User u = st().requireUser(r);
        int cate = r.num("cate", r.num("edition", 1) == 2 ? 3 : 2);
        String id = r.any("id", "mess_id");
        for (Iterator<JSONObject> it = u.messages.iterator(); it.hasNext(); ) {
            JSONObject m = it.next();
            if (id.isEmpty() ? m.getIntValue("cate") == cate : id.equals(m.getString("id"))) {
                it.remove();
            }
        }
        return null;
    }

    // endregion

    // region feedback

    private static Object feedback(Req r) {
        User u = st().requireUser(r);
        String content = r.str("content");
        if (content.isEmpty()) {
            throw new ApiError(ApiServer.ERR_PARAM, "请填写反馈内容");
        }
        List<String> fids = new ArrayList<>();
        List<String> images = new ArrayList<>();
        for (String fid : r.str("fids").split(",")) {
            if (fid.trim().isEmpty()) {
                continue;
            }
            JSONObject info = st().uploadInfo.get(fid.trim());
            if (info == null || !u.uid.equals(info.getString("uid"))) {
                throw new ApiError(ApiServer.ERR_PARAM, "图片不存在");
            }
            fids.add(fid.trim());
            images.add(info.getString("path"));
        }
        JSONObject f = new JSONObject(true);
        f.put("id", st().newId());
        f.put("content", content);
        f.put("comment", r.str("comment"));
        f.put("fids", fids);
        f.put("images", images);
        f.put("time", Store.now());
        u.feedback.add(f);
        ApiServer.log("feedback from " + u.uid + " with " + fids.size() + " photo(s)");
        return null;
    }

    private static Object feedbackRecords(Req r) {
        User u = st().requireUser(r);
        JSONArray out = new JSONArray();
        for (JSONObject f : u.feedback) {
            JSONObject t = new JSONObject(true);
            t.put("from", 1);
            t.put("type", 0);
            t.put("text", f.getString("content"));
            t.put("image", "");
            t.put("avatar", u.image);
            t.put("time", f.getString("time"));
            out.add(t);
            for (Object img : f.getJSONArray("images")) {
                JSONObject i = new JSONObject(true);
                i.put("from", 1);
                i.put("type", 1);
                i.put("text", "");
                i.put("image", img);
                i.put("avatar", u.image);
                i.put("time", f.getString("time"));
                out.add(i);
            }
        }
        return out;
    }

    // endregion

    // region tasks

    /** Claims a done task's reward (a coupon) once: type 1 avatar, 2 other info, 3 email, 4 address, 5 WeChat, 6 QQ, 7 Weibo. */
    private static Object claimReward(Req r) {
        User u = st().requireUser(r);
        int type = r.num("type", 0);
        String state = st().taskState(u, type);
        if ("2".equals(state)) {
            throw new ApiError(ApiServer.ERR_TASK, "奖励已领取");
        }
        if (!"1".equals(state)) {
            throw new ApiError(ApiServer.ERR_TASK, "任务未完成");
        }
        u.claimed.add(type);
        st().giveCoupon(u, st().data.getJSONObject("task_reward_coupon"));
        return null;
    }

    // endregion
}
