// Stand-in of GSYVideoPlayer for this project (the library is not served). Not a library class: the
// stand-in decodes no media, so this says how long a video "is" and which ones fail to load. Tests
// (and only tests) may set per-address durations or failures; the defaults fit the app.
package com.shuyu.gsyvideoplayer;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class StandInMedia {

    /** Length of any video without a duration of its own: ten minutes. */
    public static final long DEFAULT_DURATION = 10 * 60 * 1000L;

    private static final Map<String, Long> durations = new HashMap<>();
    private static final Set<String> failing = new HashSet<>();
    private static long defaultDuration = DEFAULT_DURATION;

    private StandInMedia() {
    }

    public static synchronized void setDuration(String url, long millis) {
        durations.put(url, millis);
    }

    public static synchronized void setDefaultDuration(long millis) {
        defaultDuration = millis;
    }

    public static synchronized void setFailing(String url) {
        failing.add(url);
    }

    public static synchronized void reset() {
        durations.clear();
        failing.clear();
        defaultDuration = DEFAULT_DURATION;
    }

    static synchronized long durationOf(String url) {
        Long millis = durations.get(url);
        return millis != null ? millis : defaultDuration;
    }

    /**
     * An address loads when it is not empty, not marked failing, and, for a local file, the file
     * exists. Network addresses are not fetched.
     */
    static synchronized boolean canLoad(String url) {
        if (TextUtils.isEmpty(url) || failing.contains(url)) {
            return false;
        }
        if (url.startsWith("/")) {
            return new File(url).isFile();
        }
        if (url.startsWith("file:")) {
            String path = Uri.parse(url).getPath();
            return path != null && new File(path).isFile();
        }
        return true;
    }
}
