/*
 * Lenient parsing of the numbers and times the server sends as text, where empty or malformed
 * input becomes 0, "" or the text unchanged instead of an exception. Also holds fixed-pattern
 * formatting for money, decimals, scores, durations and dates.
 */
package com.belvoro.player.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parsing of the numbers the server sends as text, and money, score, duration and date display.
 */
public class NumberUtils {

    /**
     * Tried from the longest pattern down, because SimpleDateFormat.parse ignores text after a
     * match. A date-only pattern tried first would accept a full time and drop its clock part.
     */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    /**
     * Whole number of the text; a decimal is cut to its integer part; null or non-numeric gives 0.
     */
    public static int toInt(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            // A decimal is cut toward zero, e.g. "12.7" gives 12 and "-3.9" gives -3. A value
            // beyond the int range is clamped by the cast.
            return (int) toDouble(text);
        }
    }

    /**
     * Number of the text; null or non-numeric gives 0.
     */
    public static double toDouble(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Money with two decimals, e.g. "30" gives "30.00".
     */
    public static String formatPrice(String price) {
        return formatAmount(toDouble(price));
    }

    public static String formatAmount(double amount) {
        // DecimalFormat follows the default locale, so the decimal separator can be a comma on
        // some devices.
        return new DecimalFormat("0.00").format(amount);
    }

    /**
     * Up to two decimals, e.g. 12.5 gives "12.5" and 3 gives "3".
     */
    public static String formatDecimal(double value) {
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * A rating with one decimal, e.g. "8" gives "8.0".
     */
    public static String formatScore(String score) {
        return new DecimalFormat("0.0").format(toDouble(score));
    }

    /**
     * Seconds as "mm:ss", or "hh:mm:ss" from one hour on.
     */
    public static String formatDuration(String seconds) {
        // Negative or unparsable input shows as "00:00". For example, 3725 gives 1 hour, 2 minutes
        // and 5 seconds, so "01:02:05", while 125 gives "02:05".
        int total = Math.max(toInt(seconds), 0);
        int hours = total / 3600;
        int minutes = total % 3600 / 60;
        int secs = total % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /**
     * The day of a server time ("yyyy-MM-dd HH:mm:ss" or a Unix time) as "yyyy-MM-dd"; text that
     * is no time is returned as it is.
     */
    public static String formatDate(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * A server time as "yyyy-MM-dd HH:mm".
     */
    public static String formatTime(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    private static String format(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date = parseDate(time.trim());
        // Text that parses as no known time is shown as the server sent it.
        return date == null ? time : new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    private static Date parseDate(String time) {
        // Only a string of digits alone counts as a Unix time; a leading sign or a space sends it
        // to the patterns instead.
        if (TextUtils.isDigitsOnly(time)) {
            long value = Long.parseLong(time);
            // Ten digits are seconds, longer values milliseconds.
            return new Date(time.length() <= 10 ? value * 1000 : value);
        }
        for (String pattern : DATE_PATTERNS) {
            try {
                // Parsing and formatting use the device's default time zone, so the same server
                // time can show differently across zones.
                return new SimpleDateFormat(pattern, Locale.US).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
