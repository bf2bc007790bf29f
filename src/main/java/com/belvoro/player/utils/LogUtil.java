/*
 * Writes info and debug lines under one tag, only when the build is a debug build.
 */
package com.belvoro.player.utils;

import android.util.Log;

import com.belvoro.player.BuildConfig;

/**
 * Debug logging; silent in release builds.
 */
public class LogUtil {

    private static final String TAG = "belvoro";

    public static void log(String message) {
        if (BuildConfig.DEBUG) {
            // String.valueOf turns a null message into the text "null".
            Log.i(TAG, String.valueOf(message));
        }
    }

    public static void d(String message) {
        if (BuildConfig.DEBUG) {
            Log.d(TAG, String.valueOf(message));
        }
    }
}
