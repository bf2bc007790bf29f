/*
 * Debounces taps across the whole app with one shared timestamp, so a tap on any button is
 * measured against the last accepted tap on any other.
 */
package com.belvoro.player.utils;

import android.os.SystemClock;

/**
 * Guards buttons against a second tap that follows the first too quickly.
 */
public class ClickUtils {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True when this tap comes within 500 ms of the last accepted one.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // A zero timestamp means no tap has been accepted yet. A rejected tap leaves the timestamp
        // unchanged, so taps 300 ms apart are rejected only until 500 ms have passed since the
        // accepted one.
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
