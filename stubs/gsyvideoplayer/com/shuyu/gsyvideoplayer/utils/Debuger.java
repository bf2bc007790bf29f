// Stand-in of GSYVideoPlayer for this project (the library is not served): its log helper.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String TAG = "GSYVideoPlayer";

    /**
     * Always logs here; the library logs only after Debuger.enable().
     */
    public static void printfLog(String log) {
        Log.d(TAG, String.valueOf(log));
    }

    public static void printfWarning(String log) {
        Log.w(TAG, String.valueOf(log));
    }
}
