/*
 * Part of stubs/api-server, the stand-in of the app's API server for this project: home feed, categories,
 * areas, movie detail, play and download addresses, progress and watch history, collections, praise,
 * discover feed, search, articles and actors.
 */
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import apiserver.ApiServer.ApiError;
import apiserver.ApiServer.Req;
import apiserver.Store.History;
import apiserver.Store.User;

import static apiserver.ApiServer.route;

final class MovieRoutes {

    private MovieRoutes() {
    }

    private static Store st() {
        return ApiServer.store;
    }

    static void register() {
        // home, categories, areas
        route("movlib/mainpage/home", MovieRoutes::home);
        route("movlib/mainpage/recomfav", MovieRoutes::recommendRows);
        route("movlib/mainpage/guide", r -> st().data.getJSONArray("welcome_banners"));
        route("movlib/mainpage/category", r -> new JSONArray(new ArrayList<>(st().tags.values())));
        route("movlib/mainpage/tag", MovieRoutes::tagMovies);
        route("movlib/mainpage/tagFavor", MovieRoutes::tagByArea);
        route("movlib/mainpage/favor", MovieRoutes::areaMovies);
        route("movlib/mainpage/discovery", MovieRoutes::discovery);
        // detail and playback
        route("movlib/movie/summary", MovieRoutes::detail);
        route("movlib/movie/addr", MovieRoutes::playAddress);
        route("movlib/movie/mrecom", MovieRoutes::related);
        route("movlib/movie/recom", MovieRoutes::related);
        route("movlib/movie/progress", MovieRoutes::progress);
        route("movlib/movie/uploadMovHis", MovieRoutes::uploadHistory);
        route("movlib/movie/movhis", MovieRoutes::history);
        route("movlib/movie/movHisRm", MovieRoutes::removeHistory);
        route("movlib/movie/comment", MovieRoutes::comment);
        route("movlib/movie/like", MovieRoutes::praise);
        route("movlib/fav/likeMovie", MovieRoutes::praise);
        // downloads
        route("movlib/movie/getDownAddress", MovieRoutes::downloadAddress);
        route("movlib/movie/addDownRecord", MovieRoutes::downloadRecord);
        route("belvoro/user/getDownloadNum", MovieRoutes::downloadsLeft);
        // collections
        route("movlib/fav/addMov", MovieRoutes::collect);
        route("movlib/fav/rmMov", MovieRoutes::uncollect);
        route("movlib/fav/movlist", r -> {
            User u = st().requireUser(r);
            return Store.page(collected(u), r.num("page", 1), 20);
        });
        route("movlib/fav/favInfo", r -> collected(st().requireUser(r)));
        route("movlib/movie/getMidsLike", r -> {
            JSONObject o = new JSONObject(true);
            o.put("mids", new ArrayList<>(st().requireUser(r).collects.keySet()));
            return o;
        });
        // search
        route("movlib/search/defaultSearch", r -> {
            JSONObject o = new JSONObject(true);
            List<String> words = hotWords();
            o.put("word", words.isEmpty() ? "" : words.get(0));
            return o;
        });
        route("movlib/search/searchList", r -> hotWords());
        route("movlib/search/recomSearch", r -> {
            JSONArray out = new JSONArray();
            for (String w : hotWords()) {
                JSONObject o = new JSONObject(true);
                o.put("keyword", w);
                o.put("name", w);
                out.add(o);
            }
            return out;
        });
        route("movlib/search/searchHot", r -> searchItems(search(keyword(r)), 10));
        route("common/esoperate/searchMovie", r -> {
            String kw = keyword(r);
            st().searchCounts.merge(kw, 1, Integer::sum);
            return searchItems(search(kw), 50);
        });
        route("movlib/search/globalSearch", MovieRoutes::globalSearch);
        route("movlib/search/getRecomSearch", r -> {
            JSONObject o = new JSONObject(true);
            o.put("hasReport", st().reportedKeywords.contains(keyword(r)) ? "1" : "0");
            o.put("recom", searchItems(topRanked(), 6));
            o.put("search", new JSONArray());
            return o;
        });
        route("movlib/search/updateUserSearch", r -> {
            st().reportedKeywords.add(keyword(r));
            return null;
        });
        route("movlib/search/wannaSee", r -> {
            User u = st().currentUser(r);
            String what = r.has("mid") ? r.str("mid") : keyword(r);
            if (u != null) {
                u.wanted.add(what);
            } else {
                st().reportedKeywords.add(what);
            }
            return null;
        });
        // articles and actors
        route("movlib/article/ArticleInfo", MovieRoutes::article);
        route("movlib/staff/staffIndex", MovieRoutes::actor);
    }

    // region home, categories, areas

    private static JSONArray items(List<JSONObject> movies, User u) {
        JSONArray out = new JSONArray();
        for (JSONObject m : movies) {
            out.add(st().movieItem(m, u));
        }
        return out;
    }

    private static List<JSONObject> byIds(JSONArray mids) {
        List<JSONObject> out = new ArrayList<>();
        for (Object mid : mids) {
            JSONObject m = st().movie(String.valueOf(mid));
            if (m != null && m.getIntValue("off_shelf") != 1) {
                out.add(m);
            }
        }
        return out;
    }

    private static JSONObject row(String tagid, String name, int type, int seq, JSONArray movlist) {
        JSONObject o = new JSONObject(true);
        o.put("tagid", tagid);
        o.put("name_chs", name);
        o.put("type", type);
        o.put("seq", String.valueOf(seq));
        o.put("movlist", movlist);
        return o;
    }

    /** Banners and rows: the user's unfinished history (type 4) and collection (type 5), then the catalogue rows. */
    private static Object home(Req r) {
        User u = st().currentUser(r);
        JSONObject o = new JSONObject(true);
        o.put("banner", st().data.getJSONArray("banners"));
        JSONArray rows = new JSONArray();
        int seq = 1;
        if (u != null) {
            List<JSONObject> records = st().historyItems(u, true);
            if (!records.isEmpty()) {
                rows.add(row("record", "继续观看", 4, seq++,
                        new JSONArray(new ArrayList<>(records.subList(0, Math.min(10, records.size()))))));
            }
            List<JSONObject> collects = collected(u);
            if (!collects.isEmpty()) {
                rows.add(row("collect", "我的片单", 5, seq++,
                        new JSONArray(new ArrayList<>(collects.subList(0, Math.min(10, collects.size()))))));
            }
        }
        for (Object o2 : st().data.getJSONArray("home_rows")) {
            JSONObject def = (JSONObject) o2;
            rows.add(row(def.getString("tagid"), def.getString("name_chs"), def.getIntValue("type"), seq++,
                    items(byIds(def.getJSONArray("mids")), u)));
        }
        o.put("tlist", rows);
        return o;
    }

    /** More rows: areas (types 8 and 9, items are areas with trid) and tag rows. */
    private static Object recommendRows(Req r) {
        User u = st().currentUser(r);
        JSONArray rows = new JSONArray();
        int seq = 1;
        for (Object o : st().data.getJSONArray("recommend_rows")) {
            JSONObject def = (JSONObject) o;
            JSONArray list = new JSONArray();
            if (def.containsKey("trids")) {
                for (Object trid : def.getJSONArray("trids")) {
                    JSONObject area = st().areas.get(String.valueOf(trid));
                    if (area != null) {
                        list.add(areaItem(area));
                    }
                }
            } else {
                list = items(moviesOfTag(def.getString("by_tag")), u);
            }
            rows.add(row(def.getString("tagid"), def.getString("name_chs"), def.getIntValue("type"), seq++, list));
        }
        return rows;
    }

    private static JSONObject areaItem(JSONObject area) {
        JSONObject o = new JSONObject(true);
        o.put("trid", area.getString("trid"));
        o.put("name_chs", area.getString("name_chs"));
        o.put("cover", area.getString("cover"));
        o.put("hcover", area.getString("cover"));
        return o;
    }

    private static List<JSONObject> moviesOfTag(String tagid) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : st().listedMovies()) {
            if (m.getJSONArray("tags").contains(tagid)) {
                out.add(m);
            }
        }
        return out;
    }

    private static Object tagMovies(Req r) {
        String tagid = r.need("tagid");
        if (!st().tags.containsKey(tagid)) {
            throw new ApiError(ApiServer.ERR_NOT_FOUND, "分类不存在");
        }
        JSONObject page = Store.page(items(moviesOfTag(tagid), st().currentUser(r)), r.num("page", 1), 12);
        JSONObject o = new JSONObject(true);
        o.put("paging", page.get("paging"));
        o.put("movlist", page.get("list"));
        return o;
    }

    /** The movies of a tag grouped by area (CategoryMovieListModel rows). */
    private static Object tagByArea(Req r) {
        String tagid = r.need("tagid");
        User u = st().currentUser(r);
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        for (JSONObject m : moviesOfTag(tagid)) {
            groups.computeIfAbsent(m.getString("trid"), k -> new ArrayList<>()).add(m);
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, List<JSONObject>> e : groups.entrySet()) {
            JSONObject area = st().areas.get(e.getKey());
            JSONObject o = new JSONObject(true);
            o.put("trid", e.getKey());
            o.put("name_chs", area == null ? "" : area.getString("name_chs"));
            o.put("list", items(e.getValue(), u));
            out.add(o);
        }
        return out;
    }

    private static Object areaMovies(Req r) {
        String trid = r.any("trid", "id");
        if (!st().areas.containsKey(trid)) {
            throw new ApiError(ApiServer.ERR_NOT_FOUND, "地区不存在");
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : st().listedMovies()) {
            if (trid.equals(m.getString("trid"))) {
                out.add(m);
            }
        }
        return items(out, st().currentUser(r));
    }

    /** Discover feed: trailers (PrevueModel keys); without typeid 1 the articles come in between (typeid 3). */
    private static Object discovery(Req r) {
        boolean trailersOnly = r.num("typeid", 0) == 1;
        List<JSONObject> feed = new ArrayList<>();
        for (JSONObject m : st().listedMovies()) {
            for (Object o : m.getJSONArray("trailers")) {
                JSONObject t = (JSONObject) o;
                JSONObject item = new JSONObject(true);
                String vid = t.getString("vid");
                String url = st().base + "media/t/" + vid + ".mp4";
                item.put("typeid", 1);
                item.put("mid", m.getString("mid"));
                item.put("vid", vid);
                item.put("m_vid", ((JSONObject) st().episodes(m).get(0)).getString("vid"));
                item.put("subject", t.getString("subject"));
                item.put("describes", t.getString("describes"));
                item.put("summary", m.getString("summary"));
                item.put("mp4", url);
                item.put("size", String.valueOf(t.getLongValue("size")));
                item.put("cover", st().base + "img/trailer-" + vid + ".png");
                item.put("color", t.getIntValue("color"));
                item.put("tag_country_year", st().tagNames(m) + " / " + m.getString("country") + " / " + m.getString("on_year"));
                JSONObject play = new JSONObject(true);
                play.put("sd", url);
                play.put("sd_size", String.valueOf(t.getLongValue("size")));
                play.put("sec", String.valueOf(t.getIntValue("sec")));
                play.put("name_chs", m.getString("name_chs"));
                play.put("subject", t.getString("subject"));
                item.put("play", play);
                feed.add(item);
            }
        }
        if (!trailersOnly) {
            int at = 2;
            for (JSONObject a : st().articles.values()) {
                JSONObject item = new JSONObject(true);
                item.put("typeid", 3);
                item.put("arid", a.getString("arid"));
                item.put("subject", a.getString("title"));
                item.put("describes", a.getString("body"));
                item.put("summary", a.getString("body"));
                item.put("url", st().base + "page/article-" + a.getString("arid"));
                item.put("cover", st().base + "img/article-" + a.getString("arid") + ".png");
                feed.add(Math.min(at, feed.size()), item);
                at += 3;
            }
        }
        return Store.page(feed, r.num("page", 1), 5);
    }

    // endregion

    // region detail and playback

    private static JSONObject movieOf(Req r) {
        if (r.has("mid")) {
            return st().needMovie(r.str("mid"));
        }
        String vid = r.need("vid");
        for (JSONObject m : st().movies.values()) {
            if (st().episode(m, vid) != null) {
                return st().needMovie(m.getString("mid"));
            }
            for (Object t : m.getJSONArray("trailers")) {
                if (vid.equals(((JSONObject) t).getString("vid"))) {
                    return st().needMovie(m.getString("mid"));
                }
            }
        }
        throw new ApiError(ApiServer.ERR_NOT_FOUND, "影片不存在");
    }

    /** MovieDetailModel with the user's collect, praise and watch state. */
    private static Object detail(Req r) {
        JSONObject m = movieOf(r);
        User u = st().currentUser(r);
        String mid = m.getString("mid");
        JSONObject o = new JSONObject(true);
        o.put("mid", mid);
        History h = u == null ? null : u.history.get(mid);
        o.put("vid", h != null ? h.vid : ((JSONObject) st().episodes(m).get(0)).getString("vid"));
        o.put("typeid", m.getIntValue("typeid"));
        o.put("name_chs", m.getString("name_chs"));
        o.put("on_year", m.getString("on_year"));
        o.put("country", m.getString("country"));
        o.put("summary", m.getString("summary"));
        o.put("sec", String.valueOf(st().movieSec(m)));
        o.put("tags", st().tagModels(m));
        o.put("vcover", st().cover(m, "v"));
        o.put("hcover", st().cover(m, "h"));
        o.put("hcover_big", st().cover(m, "hb"));
        o.put("video", st().episodeList(m, u));
        JSONArray rel = new JSONArray();
        for (JSONObject other : st().related(m, 6)) {
            rel.add(st().relationItem(other));
        }
        o.put("tlist", rel);
        JSONArray staff = new JSONArray();
        for (Object s : m.getJSONArray("staff")) {
            JSONObject ref = (JSONObject) s;
            JSONObject person = st().staff.get(ref.getString("stfid"));
            if (person == null) {
                continue;
            }
            JSONObject role = new JSONObject(true);
            role.put("stfid", person.getString("stfid"));
            role.put("name_chs", person.getString("name_chs"));
            role.put("roleid", ref.getString("roleid"));
            role.put("staff_img", st().base + "img/staff-" + person.getString("stfid") + ".png");
            role.put("num", person.getJSONArray("photos").size());
            staff.add(role);
        }
        o.put("staff", staff);
        Integer praise = u == null ? null : u.praise.get(mid);
        o.put("is_praise", praise == null ? 2 : praise);
        o.put("is_mov", u != null && u.collects.containsKey(mid) ? 1 : 0);
        o.put("cover_ok", 1);
        o.put("copyright", 1);
        o.put("season", m.getIntValue("season") > 0 ? "第" + m.getIntValue("season") + "季" : "");
        o.put("mp4_size", String.valueOf(((JSONObject) st().episodes(m).get(0)).getLongValue("size")));
        o.put("sitcom", st().seasons(m));
        o.put("is_finished", m.containsKey("is_finished") ? m.getIntValue("is_finished") : 1);
        o.put("rank", m.getString("rank"));
        o.put("like_num", String.valueOf(m.getIntValue("like_num") + praiseCount(mid)));
        o.put("stills", m.getJSONArray("stills"));
        return o;
    }

    private static int praiseCount(String mid) {
        int n = 0;
        for (User u : st().users.values()) {
            Integer p = u.praise.get(mid);
            if (p != null && p == 1) {
                n++;
            }
        }
        return n;
    }

    /**
     * VideoBaseInfoModel: the episode's addresses, the saved position, the episodes and the next movie. A
     * member-only movie gives a non-member a 5-minute look limit ("300"); "0" means no limit.
     */
    private static Object playAddress(Req r) {
        JSONObject m = st().needMovie(r.need("mid"));
        User u = st().currentUser(r);
        String mid = m.getString("mid");
        String vid = r.str("vid");
        JSONObject ep;
        if (vid.isEmpty()) {
            History h = u == null ? null : u.history.get(mid);
            ep = h != null ? st().episode(m, h.vid) : (JSONObject) st().episodes(m).get(0);
        } else {
            ep = st().episode(m, vid);
        }
        if (ep == null) {
            throw new ApiError(ApiServer.ERR_OFF_SHELF, "该视频已下架");
        }
        boolean limited = m.getIntValue("vip") == 1 && (u == null || !u.isMember());
        JSONObject o = new JSONObject(true);
        Integer pos = u == null ? null : u.positions.get(mid + "/" + ep.getString("vid"));
        o.put("duration", String.valueOf(pos == null ? 0 : pos));
        JSONArray play = new JSONArray();
        play.add(st().videoUrl(m, ep));
        o.put("play", play);
        List<JSONObject> rel = st().related(m, 1);
        if (!rel.isEmpty()) {
            o.put("tlist", st().relationItem(rel.get(0)));
        }
        o.put("video", st().episodeList(m, u));
        o.put("look_limit", limited ? "300" : "0");
        return o;
    }

    private static Object related(Req r) {
        JSONObject m = st().needMovie(r.need("mid"));
        JSONArray out = new JSONArray();
        for (JSONObject other : st().related(m, 6)) {
            out.add(st().relationItem(other));
        }
        return out;
    }

    private static Object progress(Req r) {
        User u = st().requireUser(r);
        JSONObject m = st().needMovie(r.need("mid"));
        String vid = r.need("vid");
        if (st().episode(m, vid) == null) {
            throw new ApiError(ApiServer.ERR_NOT_FOUND, "视频不存在");
        }
        st().recordWatch(u, m.getString("mid"), vid, r.num("sec", 0), 0, Store.now());
        return null;
    }

    private static JSONArray listParam(Req r) {
        try {
            return JSON.parseArray(r.need("list"));
        } catch (JSONException e) {
            throw new ApiError(ApiServer.ERR_PARAM, "list 格式错误");
        }
    }

    /** Play records uploaded by the app: {mid, vid, duration (seconds watched), time, status (1 deleted)}. */
    private static Object uploadHistory(Req r) {
        User u = st().requireUser(r);
        for (Object o : listParam(r)) {
            JSONObject rec = (JSONObject) o;
            String mid = rec.getString("mid");
            String vid = rec.getString("vid");
            JSONObject m = st().movie(mid);
            if (m == null || vid == null || st().episode(m, vid) == null) {
                continue;
            }
            if (rec.getIntValue("status") == 1) {
                History h = u.history.get(mid);
                if (h != null && vid.equals(h.vid)) {
                    u.history.remove(mid);
                }
                continue;
            }
            st().recordWatch(u, mid, vid, rec.getIntValue("duration"), 0, rec.getString("time"));
        }
        return null;
    }

    /** type 1: only records not watched to the end; type 2: all. */
    private static Object history(Req r) {
        User u = st().requireUser(r);
        return Store.page(st().historyItems(u, r.num("type", 2) == 1), r.num("page", 1), 20);
    }

    private static Object removeHistory(Req r) {
        User u = st().requireUser(r);
        List<String> mids = new ArrayList<>();
        if (r.has("list")) {
            for (Object o : listParam(r)) {
                mids.add(((JSONObject) o).getString("mid"));
            }
        }
        for (String mid : r.str("mid").split(",")) {
            if (!mid.trim().isEmpty()) {
                mids.add(mid.trim());
            }
        }
        if (mids.isEmpty()) {
            throw new ApiError(ApiServer.ERR_PARAM, "请选择要删除的记录");
        }
        for (String mid : mids) {
            u.history.remove(mid);
        }
        return null;
    }

    private static Object comment(Req r) {
        User u = st().requireUser(r);
        JSONObject m = st().needMovie(r.need("mid"));
        JSONObject c = new JSONObject(true);
        c.put("mid", m.getString("mid"));
        c.put("rank", r.str("rank"));
        c.put("content", r.str("content"));
        c.put("time", Store.now());
        u.comments.add(c);
        return null;
    }

    /** typeid 0 or 1 sets the user's vote, 2 takes it back (is_praise 2 = no vote). */
    private static Object praise(Req r) {
        User u = st().requireUser(r);
        JSONObject m = st().needMovie(r.need("mid"));
        int type = r.num("typeid", -1);
        if (type < 0 || type > 2) {
            throw new ApiError(ApiServer.ERR_PARAM, "typeid 错误");
        }
        if (type == 2) {
            u.praise.remove(m.getString("mid"));
        } else {
            u.praise.put(m.getString("mid"), type);
        }
        return null;
    }

    // endregion

    // region downloads

    private static Object downloadAddress(Req r) {
        JSONObject m = st().needMovie(r.need("mid"));
        User u = st().currentUser(r);
        JSONObject ep = st().episode(m, r.need("vid"));
        if (ep == null) {
            throw new ApiError(ApiServer.ERR_OFF_SHELF, "该视频已下架");
        }
        if (m.getIntValue("vip") == 1 && (u == null || !u.isMember())) {
            throw new ApiError(ApiServer.ERR_MEMBER_ONLY, "开通会员后可缓存");
        }
        JSONObject o = new JSONObject(true);
        o.put("mp4", st().mediaUrl(m.getString("mid"), ep.getString("vid"), "sd"));
        return o;
    }

    private static Object downloadRecord(Req r) {
        User u = st().requireUser(r);
        JSONObject m = st().needMovie(r.need("mid"));
        String vid = r.need("vid");
        if (st().episode(m, vid) == null) {
            throw new ApiError(ApiServer.ERR_NOT_FOUND, "视频不存在");
        }
        u.downloads.add(m.getString("mid") + "/" + vid + "@" + Store.day(System.currentTimeMillis()));
        return null;
    }

    /** Downloads left today: the daily quota less today's download records; members have no limit. */
    private static Object downloadsLeft(Req r) {
        User u = st().requireUser(r);
        int left;
        if (u.isMember()) {
            left = 999;
        } else {
            String today = "@" + Store.day(System.currentTimeMillis());
            int used = 0;
            for (String d : u.downloads) {
                if (d.endsWith(today)) {
                    used++;
                }
            }
            left = Math.max(0, st().data.getIntValue("download_quota") - used);
        }
        JSONObject o = new JSONObject(true);
        o.put("unlook", left);
        return o;
    }

    // endregion

    // region collections

    static List<JSONObject> collected(User u) {
        List<Map.Entry<String, String>> entries = new ArrayList<>(u.collects.entrySet());
        entries.sort((a, b) -> b.getValue().compareTo(a.getValue()));
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<String, String> e : entries) {
            JSONObject m = st().movie(e.getKey());
            if (m != null) {
                out.add(st().movieItem(m, u));
            }
        }
        return out;
    }

    private static Object collect(Req r) {
        User u = st().requireUser(r);
        JSONObject m = st().needMovie(r.need("mid"));
        u.collects.remove(m.getString("mid"));
        u.collects.put(m.getString("mid"), Store.now() + String.format(Locale.US, " %08d", st().nextId++));
        return null;
    }

    private static Object uncollect(Req r) {
        User u = st().requireUser(r);
        int removed = 0;
        for (String mid : r.need("mid").split(",")) {
            if (u.collects.remove(mid.trim()) != null) {
                removed++;
            }
        }
        if (removed == 0) {
            throw new ApiError(ApiServer.ERR_PARAM, "影片不在片单中");
        }
        return null;
    }

    // endregion

    // region search

    private static String keyword(Req r) {
        return r.any("keyword", "kw", "word", "key", "wd", "name", "search", "q");
    }

    static List<String> hotWords() {
        List<String> words = new ArrayList<>();
        for (Object o : st().data.getJSONArray("hot_words")) {
            words.add(String.valueOf(o));
        }
        for (String w : st().searchCounts.keySet()) {
            if (!words.contains(w) && !search(w).isEmpty()) {
                words.add(w);
            }
        }
        // Most searched first; the data file's order breaks ties.
        List<String> ordered = new ArrayList<>(words);
        ordered.sort((a, b) -> Integer.compare(st().searchCounts.getOrDefault(b, 0), st().searchCounts.getOrDefault(a, 0)));
        return ordered.size() > 10 ? ordered.subList(0, 10) : ordered;
    }

    /** Movies whose names, English names, tags, area or people contain the keyword (case-insensitive). */
    static List<JSONObject> search(String keyword) {
        List<JSONObject> out = new ArrayList<>();
        String kw = keyword.trim().toLowerCase(Locale.ROOT);
        if (kw.isEmpty()) {
            return out;
        }
        for (JSONObject m : st().listedMovies()) {
            StringBuilder text = new StringBuilder();
            text.append(m.getString("name_chs")).append(' ').append(m.getString("name_en")).append(' ')
                    .append(st().tagNames(m)).append(' ').append(m.getString("country"));
            for (Object s : m.getJSONArray("staff")) {
                JSONObject p = st().staff.get(((JSONObject) s).getString("stfid"));
                if (p != null) {
                    text.append(' ').append(p.getString("name_chs")).append(' ').append(p.getString("name_en"));
                }
            }
            if (text.toString().toLowerCase(Locale.ROOT).contains(kw)) {
                out.add(m);
            }
        }
        return out;
    }

    static List<JSONObject> topRanked() {
        List<JSONObject> all = st().listedMovies();
        all.sort((a, b) -> Double.compare(Store.parse(b.getString("rank")), Store.parse(a.getString("rank"))));
        return all;
    }

    /** SearchResultModel rows (with the movie item keys too). */
    static JSONArray searchItems(List<JSONObject> movies, int max) {
        JSONArray out = new JSONArray();
        for (JSONObject m : movies) {
            if (out.size() >= max) {
                break;
            }
            JSONObject o = st().movieItem(m, null);
            o.put("cover", st().cover(m, "v"));
            out.add(o);
        }
        return out;
    }

    private static Object globalSearch(Req r) {
        String kw = keyword(r);
        List<JSONObject> found = search(kw);
        if (!kw.isEmpty()) {
            st().searchCounts.merge(kw, 1, Integer::sum);
        }
        List<JSONObject> recom = new ArrayList<>();
        if (found.isEmpty()) {
            recom.addAll(topRanked());
        } else {
            for (JSONObject m : st().related(found.get(0), 6)) {
                if (!found.contains(m)) {
                    recom.add(m);
                }
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("hasReport", st().reportedKeywords.contains(kw) ? "1" : "0");
        o.put("recom", searchItems(recom, 6));
        o.put("search", searchItems(found, 50));
        return o;
    }

    // endregion

    // region articles and actors

    private static Object article(Req r) {
        String arid = r.any("arid", "id", "uuid");
        JSONObject a = st().articles.get(arid);
        if (a == null) {
            throw new ApiError(ApiServer.ERR_NOT_FOUND, "文章不存在");
        }
        JSONObject o = new JSONObject(true);
        o.put("url", st().base + "page/article-" + arid);
        o.put("uuid", arid);
        o.put("title", a.getString("title"));
        JSONArray list = new JSONArray();
        for (JSONObject m : byIds(a.getJSONArray("mids"))) {
            JSONObject item = new JSONObject(true);
            item.put("uuid", m.getString("mid"));
            item.put("name_chs", m.getString("name_chs"));
            item.put("rank", m.getString("rank"));
            item.put("tag", st().tagNames(m));
            item.put("total", String.valueOf(st().episodes(m).size()));
            item.put("typeid", String.valueOf(m.getIntValue("typeid")));
            item.put("vcover", st().cover(m, "v"));
            list.add(item);
        }
        o.put("movie", list);
        return o;
    }

    /** ActorDetailModel: the person, their works, people they worked with, and their photos. */
    private static Object actor(Req r) {
        String stfid = r.any("stfid", "id");
        JSONObject p = st().staff.get(stfid);
        if (p == null) {
            throw new ApiError(ApiServer.ERR_NOT_FOUND, "影人不存在");
        }
        JSONObject detail = new JSONObject(true);
        for (String k : new String[]{"stfid", "name_chs", "name_en", "country", "birthplace", "birth", "profession", "summary"}) {
            detail.put(k, p.getString(k));
        }
        detail.put("cover", st().base + "img/staff-" + stfid + ".png");
        JSONArray works = new JSONArray();
        Map<String, JSONObject> friends = new LinkedHashMap<>();
        for (JSONObject m : st().listedMovies()) {
            String role = null;
            for (Object s : m.getJSONArray("staff")) {
                if (stfid.equals(((JSONObject) s).getString("stfid"))) {
                    role = ((JSONObject) s).getString("roleid");
                }
            }
            if (role == null) {
                continue;
            }
            JSONObject w = new JSONObject(true);
            w.put("mid", m.getString("mid"));
            w.put("name_chs", m.getString("name_chs"));
            w.put("name_en", m.getString("name_en"));
            w.put("name_orig", m.getString("name_en"));
            w.put("cover", st().cover(m, "h"));
            w.put("vcover", st().cover(m, "v"));
            w.put("on_year", m.getString("on_year"));
            w.put("on_date", m.getString("on_date"));
            w.put("rank", m.getString("rank"));
            w.put("summary", m.getString("summary"));
            w.put("genre", st().tagNames(m));
            w.put("view_num", String.valueOf(m.getIntValue("like_num")));
            works.add(w);
            for (Object s : m.getJSONArray("staff")) {
                String other = ((JSONObject) s).getString("stfid");
                JSONObject q = st().staff.get(other);
                if (q != null && !other.equals(stfid) && !friends.containsKey(other)) {
                    JSONObject f = new JSONObject(true);
                    for (String k : new String[]{"stfid", "name_chs", "name_en", "birth", "birthplace", "summary"}) {
                        f.put(k, q.getString(k));
                    }
                    f.put("cover", st().base + "img/staff-" + other + ".png");
                    friends.put(other, f);
                }
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("staff_detail", detail);
        o.put("products", works);
        o.put("relavant", new JSONArray(new ArrayList<>(friends.values())));
        o.put("stills", p.getJSONArray("photos"));
        return o;
    }

    // endregion
}
