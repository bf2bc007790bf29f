/*
 * Static helpers for null tests and for converting between "hh:mm:ss" strings and millisecond
 * counts; getStringTime reverses getIntTime for whole seconds.
 */
package com.belvoro.link.util;

import java.util.Formatter;
import java.util.Locale;

/**
 * 工具类
 */
public class Utils {


    public static boolean isNotNull(Object object) {
        return !isNull(object);
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * Reads the first three colon-separated fields as hours, minutes and seconds, so "01:02:03"
     * gives (3 + 2*60 + 1*3600)*1000 = 3723000; null or fewer than three fields yields 0, extra
     * fields are ignored, and a non-numeric field throws NumberFormatException.
     */
    public static int getIntTime(String time) {
        if (Utils.isNull(time)) {
            return 0;
        }
        String[] split = time.split(":");
        if (split.length < 3) {
            return 0;
        } else {
            int h = Integer.valueOf(split[0]);
            int m = Integer.valueOf(split[1]);
            int s = Integer.valueOf(split[2]);
            return (s + m * 60 + h * 60 * 60) * 1000;
        }
    }

    /**
     * Drops leftover milliseconds and leaves hours unbounded: 3723999 becomes 3723 s, formatted as
     * 01:02:03.
     */
    public static String getStringTime(int time) {
        final StringBuilder mFormatBuilder = new StringBuilder();
        final Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        time /= 1000;
        int seconds = time % 60;
        int minutes = (time / 60) % 60;
        int hours = time / 3600;
        mFormatBuilder.setLength(0);
        return mFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString();
    }
}
