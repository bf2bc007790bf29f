/*
 * Forwards every time format to NumberUtils, so the formats always match its output.
 */
package com.belvoro.player.utils;

/**
 * Durations and dates of the watch history, formatted as NumberUtils formats them.
 */
public class TimeUtils {

    public static String formatDuration(String seconds) {
        return NumberUtils.formatDuration(seconds);
    }

    /**
     * Time left is formatted exactly like a duration, through the same NumberUtils call.
     */
    public static String formatTimeLeft(String seconds) {
        return NumberUtils.formatDuration(seconds);
    }

    public static String formatDate(String time) {
        return NumberUtils.formatDate(time);
    }
}
