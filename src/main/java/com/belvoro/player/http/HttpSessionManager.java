/*
 * Serves as the single, process-wide OkHttp cookie jar. The constructor loads every stored entry
 * back into a map. saveFromResponse updates the map and the preferences together, and
 * loadForRequest returns the live cookies that match a URL while evicting expired ones. Both
 * methods and clearSession are synchronized on the one instance, so requests on different threads
 * share one consistent map.
 */
package com.belvoro.player.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * The HTTP session of the app: the cookie jar of RetrofitClient. Cookies the servers set are kept in
 * memory and, when persistent, in the "http_session" preferences (as SerializableOkHttpCookies), so
 * the session outlives a restart; clearSession drops them all, at logout.
 */
public class HttpSessionManager implements CookieJar {

    private static final String PREFS_NAME = "http_session";

    private static HttpSessionManager instance;

    private final SharedPreferences preferences;

    /**
     * This is the in-memory copy of every live cookie, keyed as name@domain plus path. A cookie
     * with an existing key replaces the old one and keeps its place in the insertion order.
     */
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public static synchronized HttpSessionManager getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the singleton never holds on to an
            // activity.
            instance = new HttpSessionManager(context.getApplicationContext());
        }
        return instance;
    }

    private HttpSessionManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Every value in the preferences file is treated as an encoded cookie. An entry that fails
        // to decode is skipped but not removed from the file.
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            Cookie cookie = decode(String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        SharedPreferences.Editor editor = preferences.edit();
        long now = System.currentTimeMillis();
        for (Cookie cookie : received) {
            // For example, a cookie named sid for domain host with path / gets the key sid@host/,
            // so the same name under another path or domain is stored separately.
            String key = cookie.name() + "@" + cookie.domain() + cookie.path();
            if (cookie.expiresAt() < now) {
                // A server removes a cookie by sending it already expired.
                cookies.remove(key);
                editor.remove(key);
            } else {
                cookies.put(key, cookie);
                if (cookie.persistent()) {
                    editor.putString(key, encode(cookie));
                } else {
                    // A session cookie lives only in memory. Removing any stored copy under the
                    // same key keeps an earlier persistent version from coming back after a
                    // restart.
                    editor.remove(key);
                }
            }
        }
        // apply writes in the background, but the map has already changed, so later requests see
        // the new cookies at once.
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = null;
        for (Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Cookie> entry = it.next();
            Cookie cookie = entry.getValue();
            if (cookie.expiresAt() < now) {
                // The entry is removed through the iterator, because removing it from the map
                // while looping would throw ConcurrentModificationException.
                it.remove();
                // The editor is created only when something has expired, so an ordinary request
                // writes nothing to the preferences.
                if (editor == null) {
                    editor = preferences.edit();
                }
                editor.remove(entry.getKey());
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        if (editor != null) {
            editor.apply();
        }
        return matching;
    }

    /**
     * Forgets every cookie, in memory and stored.
     */
    public synchronized void clearSession() {
        cookies.clear();
        preferences.edit().clear().apply();
    }

    /**
     * Wraps the cookie in SerializableOkHttpCookies, serialises it and returns the bytes as Base64
     * without line breaks, or null if any step fails.
     */
    private static String encode(Cookie cookie) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(new SerializableOkHttpCookies(cookie));
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reverses encode. Any failure, from bad Base64 to a different stored class, returns null, and
     * the constructor skips that entry.
     */
    private static Cookie decode(String text) {
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            SerializableOkHttpCookies stored = (SerializableOkHttpCookies) in.readObject();
            in.close();
            return stored.getCookies();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
