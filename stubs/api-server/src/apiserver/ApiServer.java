/*
 * Stand-in of the app's API server (api.video.example and its file, census and search hosts) for this project:
 * a small HTTP server on 127.0.0.1 that does the work of the endpoints the app calls, from the catalogue in
 * stubs/api-server/data.json and in-memory state for what users do. Not the real service; only a test's own
 * call to a hook below (setMember ...) changes what billing cannot: the server never marks an order paid and
 * never grants membership by itself.
 */
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.Headers;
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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Entry point and HTTP side: {@link #start()} binds the server, every "index.php?m=..&c=..&a=.." request goes to
 * the handler registered for its m/c/a (case-insensitive), other paths serve media, images, pages and uploaded
 * files. Replies are {"status":0,"msg":..,"data":..}; an error is {"status":code,"msg":..}. The static methods at
 * the end are the test hooks.
 */
public final class ApiServer {

    /** Status of a successful reply; errors carry the negative codes the app branches on. */
    public static final int OK = 0;

    static final int ERR_PARAM = -1001;
    static final int ERR_RELOGIN = -1004;
    static final int ERR_CODE = -1010;
    static final int ERR_CODE_BLOCKED = -1011;
    static final int ERR_DEVICE_VERIFY = -1015;
    static final int ERR_STEP = -1016;
    static final int ERR_BOUND = -1020;
    static final int ERR_PHONE_USED = -1021;
    static final int ERR_TASK = -1030;
    static final int ERR_CARD = -2001;
    static final int ERR_IMAGE_CODE = -2002;
    static final int ERR_ORDER = -2003;
    static final int ERR_OFF_SHELF = -3001;
    static final int ERR_NOT_FOUND = -3002;
    static final int ERR_MEMBER_ONLY = -3004;

    private static HttpServer server;
    private static String base;
    static Store store;

    private static final Map<String, Route> ROUTES = new HashMap<>();

    private ApiServer() {
    }

    interface Route {
        Object handle(Req req);
    }

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One uploaded multipart file. */
    static final class Upload {
        final String field;
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Upload(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** The parameters of one API call (query, form fields and multipart text parts merged). */
    static final class Req {
        final String route;
        final Map<String, String> params;
        final Map<String, Upload> files;

        Req(String route, Map<String, String> params, Map<String, Upload> files) {
            this.route = route;
            this.params = params;
            this.files = files;
        }

        String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        /** First non-empty value among the keys. */
        String any(String... keys) {
            for (String k : keys) {
                String v = str(k);
                if (!v.isEmpty()) {
                    return v;
                }
            }
            return "";
        }

        boolean has(String key) {
            return !str(key).isEmpty();
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String need(String key) {
            String v = str(key);
            if (v.isEmpty()) {
                throw new ApiError(ERR_PARAM, "缺少参数 " + key);
            }
            return v;
        }
    }

    static void route(String mca, Route handler) {
        ROUTES.put(mca.toLowerCase(Locale.ROOT), handler);
    }

    /**
     * Starts the server once (later calls return the same address), binds 127.0.0.1 on a free port, sets the
     * system property "belvoro.server" to "http://127.0.0.1:port/" (again on every call) and returns it.
     */
    public static synchronized String start() {
        if (server != null) {
            // Set again: another test may have changed the property since the first start.
            System.setProperty("belvoro.server", base);
            return base;
        }
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            base = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
            store = new Store(base);
            UserRoutes.register();
            MovieRoutes.register();
            PayRoutes.register();
            s.createContext("/", ApiServer::serve);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "api-server");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread takes the daemon flag of the thread that starts it: a daemon one, so
            // the server never keeps a finished test JVM alive.
            Thread starter = new Thread(s::start, "api-server-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
            System.setProperty("belvoro.server", base);
            log("listening on " + base);
            return base;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("api-server cannot start", e);
        }
    }

    static void log(String line) {
        System.out.println("[api-server] " + line);
    }

    // region HTTP

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.endsWith("index.php")) {
                serveApi(ex);
            } else if (path.startsWith("/media/")) {
                serveMedia(ex, path.substring("/media/".length()));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path.substring("/img/".length())));
            } else if (path.startsWith("/page/")) {
                String html = store.page(path.substring("/page/".length()));
                if (html == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/files/")) {
                Upload up = store.uploadedFile(path.substring("/files/".length()));
                if (up == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, up.contentType, up.bytes);
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void serveApi(HttpExchange ex) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, Upload> files = new LinkedHashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            parseMultipart(body, type, params, files);
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
        String mca = (params.getOrDefault("m", "") + "/" + params.getOrDefault("c", "") + "/"
                + params.getOrDefault("a", "")).toLowerCase(Locale.ROOT);
        if ("belvoro/account/sendimagecode".equals(mca)) {
            // The gift-card image code is an image, not a JSON reply.
            String code;
            synchronized (store) {
                store.count(mca);
                code = store.newImageCode(params.getOrDefault("uid", ""));
            }
            send(ex, 200, "image/png", codePng(code));
            return;
        }
        Route handler = ROUTES.get(mca);
        JSONObject reply = new JSONObject(true);
        if (handler == null) {
            log("no route " + mca);
            reply.put("status", ERR_NOT_FOUND);
            reply.put("msg", "接口不存在");
        } else {
            try {
                Object data;
                synchronized (store) {
                    store.count(mca);
                    data = handler.handle(new Req(mca, params, files));
                }
                reply.put("status", OK);
                reply.put("msg", "success");
                reply.put("data", data == null ? new JSONObject() : data);
            } catch (ApiError e) {
                reply.put("status", e.code);
                reply.put("msg", e.getMessage());
            }
        }
        String json = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect);
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void serveMedia(HttpExchange ex, String name) throws IOException {
        long size = store.mediaSize(name);
        if (size < 0) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        long start = 0;
        long end = size - 1;
        boolean partial = false;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] se = range.substring(6).split("-", 2);
            try {
                if (!se[0].isEmpty()) {
                    start = Long.parseLong(se[0].trim());
                    if (se.length > 1 && !se[1].trim().isEmpty()) {
                        end = Math.min(end, Long.parseLong(se[1].trim()));
                    }
                } else if (se.length > 1) {
                    start = Math.max(0, size - Long.parseLong(se[1].trim()));
                }
                partial = true;
            } catch (NumberFormatException ignored) {
                partial = false;
            }
            if (partial && start > end) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + size);
                send(ex, 416, "text/plain", new byte[0]);
                return;
            }
        }
        byte[] out = new byte[(int) (end - start + 1)];
        int seed = name.hashCode();
        for (int i = 0; i < out.length; i++) {
            out[i] = mediaByte(seed, start + i);
        }
        Headers h = ex.getResponseHeaders();
        h.set("Accept-Ranges", "bytes");
        h.set("ETag", "\"" + Integer.toHexString(seed) + "-" + size + "\"");
        if (partial) {
            h.set("Content-Range", "bytes " + start + "-" + end + "/" + size);
        }
        String type = name.endsWith(".apk") ? "application/vnd.android.package-archive" : "video/mp4";
        CountDownLatch gate = mediaGate;
        if (gate != null && out.length > 1 && !"HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
            // Held (holdMedia): the first half now, the rest once releaseMedia is called.
            h.set("Content-Type", type);
            ex.sendResponseHeaders(partial ? 206 : 200, out.length);
            OutputStream os = ex.getResponseBody();
            os.write(out, 0, out.length / 2);
            os.flush();
            try {
                gate.await(60, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
            os.write(out, out.length / 2, out.length - out.length / 2);
            os.close();
            return;
        }
        send(ex, partial ? 206 : 200, type, out);
    }

    /** Byte i of a served media file: a fixed header word, then a simple sequence derived from the name. */
    static byte mediaByte(int seed, long i) {
        if (i < 4) {
            return (byte) "FAKE".charAt((int) i);
        }
        return (byte) ((seed >>> ((i % 4) * 8)) + i * 31);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(body);
            os.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
            return s;
        }
    }

    private static void parseMultipart(byte[] body, String type, Map<String, String> params, Map<String, Upload> files) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = type.substring(b + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int partStart = pos + delim.length;
            if (partStart + 1 < body.length && body[partStart] == '-' && body[partStart + 1] == '-') {
                break;
            }
            partStart += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, partStart);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, partStart, headerEnd - partStart, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            String partType = "application/octet-stream";
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
                    partType = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (fileName != null) {
                    files.put(name, new Upload(name, fileName, partType, data));
                } else {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        String marker = " " + key + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) {
            marker = ";" + key + "=\"";
            i = headers.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int s = i + marker.length();
        int e = headers.indexOf('"', s);
        return e < 0 ? null : headers.substring(s, e);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // endregion

    // region images

    /** A small solid PNG whose colour follows the name, so each picture URL gives its own stable image. */
    static byte[] png(String name) {
        int w = 32;
        int h = 18;
        int c = name.hashCode();
        int[] rgb = new int[w * h];
        for (int i = 0; i < rgb.length; i++) {
            rgb[i] = (c & 0x7F7F7F) | 0x404040;
        }
        return encodePng(w, h, rgb);
    }

    private static final String[] DIGITS = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    /** The gift-card image code drawn with a 3x5 digit font, so a person can read it off the screen. */
    static byte[] codePng(String code) {
        int scale = 4;
        int cols = code.length() * 4 + 1;
        int w = cols * scale;
        int h = 7 * scale;
        int[] rgb = new int[w * h];
        java.util.Arrays.fill(rgb, 0xF2F2F2);
        for (int d = 0; d < code.length(); d++) {
            int digit = code.charAt(d) - '0';
            if (digit < 0 || digit > 9) {
                continue;
            }
            for (int y = 0; y < 5; y++) {
                for (int x = 0; x < 3; x++) {
                    if (DIGITS[digit].charAt(y * 3 + x) == '1') {
                        for (int sy = 0; sy < scale; sy++) {
                            for (int sx = 0; sx < scale; sx++) {
                                int px = (1 + d * 4 + x) * scale + sx;
                                int py = (1 + y) * scale + sy;
                                rgb[py * w + px] = 0x333333;
                            }
                        }
                    }
                }
            }
        }
        return encodePng(w, h, rgb);
    }

    private static byte[] encodePng(int w, int h, int[] rgb) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int p = rgb[y * w + x];
                raw.write((p >> 16) & 0xFF);
                raw.write((p >> 8) & 0xFF);
                raw.write(p & 0xFF);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            int n = deflater.deflate(buf);
            z.write(buf, 0, n);
        }
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x89);
        out.write('P');
        out.write('N');
        out.write('G');
        out.write(0x0D);
        out.write(0x0A);
        out.write(0x1A);
        out.write(0x0A);
        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, w);
        putInt(ihdr, 4, h);
        ihdr[8] = 8;
        ihdr[9] = 2;
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.write(len, 0, 4);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.write(c, 0, 4);
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }

    // endregion

    // region test hooks

    private static Store s() {
        start();
        return store;
    }

    /** Forgets everything users did (accounts, codes, sessions, collections, orders, events ...); the catalogue stays. */
    public static void reset() {
        Store st = s();
        synchronized (st) {
            st.reset();
        }
    }

    /** The newest code sent to a phone number or an email address (SMS and email codes), or null. */
    public static String lastCode(String phoneOrEmail) {
        Store st = s();
        synchronized (st) {
            return st.lastCode(phoneOrEmail);
        }
    }

    /** Length of the codes generated from now on (default 6). */
    public static void setCodeLength(int length) {
        Store st = s();
        synchronized (st) {
            st.codeLength = Math.max(4, Math.min(8, length));
        }
    }

    /** The image code last drawn for a gift-card form of this uid, or null. */
    public static String imageCode(String uid) {
        Store st = s();
        synchronized (st) {
            return st.imageCodes.get(uid == null ? "" : uid);
        }
    }

    /** Account id of a phone number, or null when no account has it. */
    public static String uidOf(String phone) {
        Store st = s();
        synchronized (st) {
            Store.User u = st.userByPhone(phone);
            return u == null ? null : u.uid;
        }
    }

    /** Makes a user a member (status 3, 31 days) or takes membership away (status 2, expired). Only a test does this. */
    public static void setMember(String uid, boolean member) {
        setMemberType(uid, member ? 3 : 2, member ? 31 : 0);
    }

    /** Membership by the status the app reads: 3, 4 or 5 member kinds with the days left, 2 not a member. */
    public static void setMemberType(String uid, int status, int days) {
        Store st = s();
        synchronized (st) {
            Store.User u = st.user(uid);
            if (u != null) {
                st.setMembership(u, status, days);
            }
        }
    }

    public static boolean isMember(String uid) {
        Store st = s();
        synchronized (st) {
            Store.User u = st.user(uid);
            return u != null && u.isMember();
        }
    }

    /** Creates an account for the phone (as a login would) and returns its uid. */
    public static String createUser(String phone) {
        Store st = s();
        synchronized (st) {
            Store.User u = st.userByPhone(phone);
            return (u != null ? u : st.createUser(phone)).uid;
        }
    }

    /** Logs the user in on another device, as a second phone would, and returns that session's token. */
    public static String addDevice(String uid, String identifier) {
        Store st = s();
        synchronized (st) {
            Store.User u = st.user(uid);
            return u == null ? null : st.openSession(u, "test-" + identifier + "-" + System.nanoTime(), identifier).token;
        }
    }

    /** The identity a third-party login with this type (1 WeChat, 2 QQ, 3 Weibo) and openid is bound to, or null. */
    public static String thirdPartyOwner(int authType, String openid) {
        Store st = s();
        synchronized (st) {
            return st.identities.get(authType + ":" + openid);
        }
    }

    /** Binds a third-party identity to an account, as if bound earlier. */
    public static void bindThirdParty(String uid, int authType, String openid) {
        Store st = s();
        synchronized (st) {
            Store.User u = st.user(uid);
            if (u != null) {
                st.bindIdentity(u, authType, openid);
            }
        }
    }

    /** A copy of the account as JSON: profile, other info, address, bindings, membership, sessions ... */
    public static JSONObject user(String uid) {
        Store st = s();
        synchronized (st) {
            Store.User u = st.user(uid);
            return u == null ? null : (JSONObject) JSON.toJSON(u.snapshot());
        }
    }

    /** Collected movie ids of the user, newest first. */
    public static List<String> collections(String uid) {
        Store st = s();
        synchronized (st) {
            Store.User u = st.user(uid);
            return u == null ? new ArrayList<>() : new ArrayList<>(u.collects.keySet());
        }
    }

    /** Watch history of the user as the history list shows it (all records, newest first). */
    public static JSONArray history(String uid) {
        Store st = s();
        synchronized (st) {
            Store.User u = st.user(uid);
            return u == null ? new JSONArray() : (JSONArray) JSON.toJSON(st.historyItems(u, false));
        }
    }

    /** Saved position in seconds of an episode for the user, or -1. */
    public static int progress(String uid, String mid, String vid) {
        Store st = s();
        synchronized (st) {
            Store.User u = st.user(uid);
            Integer p = u == null ? null : u.positions.get(mid + "/" + vid);
            return p == null ? -1 : p;
        }
    }

    /** The user's vote on a movie: 0 or 1 as sent by the app, 2 none. */
    public static int praise(String uid, String mid) {
        Store st = s();
        synchronized (st) {
            Store.User u = st.user(uid);
            Integer p = u == null ? null : u.praise.get(mid);
            return p == null ? 2 : p;
        }
    }

    /** Feedback the user sent, each with content, comment, fids and time. */
    public static JSONArray feedback(String uid) {
        Store st = s();
        synchronized (st) {
            Store.User u = st.user(uid);
            return u == null ? new JSONArray() : (JSONArray) JSON.toJSON(u.feedback);
        }
    }

    /** Orders the user created; they all stay unpaid. */
    public static JSONArray orders(String uid) {
        Store st = s();
        synchronized (st) {
            Store.User u = st.user(uid);
            return u == null ? new JSONArray() : (JSONArray) JSON.toJSON(u.orders);
        }
    }

    /** Messages of the user (cate 2 system, 3 recommended) with their read state. */
    public static JSONArray messages(String uid) {
        Store st = s();
        synchronized (st) {
            Store.User u = st.user(uid);
            return u == null ? new JSONArray() : (JSONArray) JSON.toJSON(u.messages);
        }
    }

    /** Adds an unread message for the user: cate 2 (system: title, content) or 3 (recommended movie mid). */
    public static void addMessage(String uid, int cate, String title, String contentOrMid) {
        Store st = s();
        synchronized (st) {
            Store.User u = st.user(uid);
            if (u != null) {
                st.addMessage(u, cate, title, contentOrMid, null);
            }
        }
    }

    /** Unread messages of one category (2 system, 3 recommended). */
    public static int unread(String uid, int cate) {
        Store st = s();
        synchronized (st) {
            Store.User u = st.user(uid);
            return u == null ? 0 : st.unread(u, cate);
        }
    }

    /** Devices (sessions) of the user: identifier, token, modify_at. */
    public static JSONArray devices(String uid) {
        Store st = s();
        synchronized (st) {
            Store.User u = st.user(uid);
            return u == null ? new JSONArray() : (JSONArray) JSON.toJSON(st.deviceList(u));
        }
    }

    /** Task states of the user as the member-task list shows them ("0" to do, "1" done, "2" reward claimed). */
    public static JSONObject tasks(String uid) {
        Store st = s();
        synchronized (st) {
            Store.User u = st.user(uid);
            return u == null ? null : st.missionModel(u);
        }
    }

    /** Coupons of the user. */
    public static JSONArray coupons(String uid) {
        Store st = s();
        synchronized (st) {
            Store.User u = st.user(uid);
            return u == null ? new JSONArray() : (JSONArray) JSON.toJSON(st.couponList(u, -1));
        }
    }

    /** Download records (mid/vid) the app reported for the user. */
    public static List<String> downloads(String uid) {
        Store st = s();
        synchronized (st) {
            Store.User u = st.user(uid);
            return u == null ? new ArrayList<>() : new ArrayList<>(u.downloads);
        }
    }

    /** Statistics events received from the census host, each with the uid and aaid of its upload. */
    public static JSONArray events() {
        Store st = s();
        synchronized (st) {
            return (JSONArray) JSON.toJSON(st.events);
        }
    }

    /** Crash logs received on the file host: name, date, device_uuid, file name, size and text. */
    public static JSONArray crashLogs() {
        Store st = s();
        synchronized (st) {
            return (JSONArray) JSON.toJSON(st.crashLogs);
        }
    }

    /** Activated devices: uuid, os, identify, channel and the id given. */
    public static JSONArray activations() {
        Store st = s();
        synchronized (st) {
            return (JSONArray) JSON.toJSON(new ArrayList<>(st.activations.values()));
        }
    }

    /** Files uploaded to the file host: fid, uid, type, name, size, path. */
    public static JSONArray uploads() {
        Store st = s();
        synchronized (st) {
            return (JSONArray) JSON.toJSON(st.uploadList());
        }
    }

    /** How many calls reached one route, e.g. hits("belvoro/login/logout"). */
    private static volatile CountDownLatch mediaGate;

    /** From now on media replies (but one-byte probes) stop after their first half until releaseMedia(). */
    public static void holdMedia() {
        mediaGate = new CountDownLatch(1);
    }

    /** Lets held media replies finish, and later ones run through. */
    public static void releaseMedia() {
        CountDownLatch gate = mediaGate;
        mediaGate = null;
        if (gate != null) {
            gate.countDown();
        }
    }

    public static int hits(String mca) {
        Store st = s();
        synchronized (st) {
            Integer n = st.hits.get(mca.toLowerCase(Locale.ROOT));
            return n == null ? 0 : n;
        }
    }

    // endregion
}
