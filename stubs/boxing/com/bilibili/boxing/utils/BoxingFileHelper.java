/*
 * Stand-in of the image picker's file helper (com.bilibili.boxing) for this project.
 */
package com.bilibili.boxing.utils;

import android.content.Context;

import java.io.File;

public final class BoxingFileHelper {

    private BoxingFileHelper() {
    }

    /**
     * The picker's cache folder (for crops and camera shots), created when missing: in the app's
     * external cache when there is one, else in its internal cache; null when it can't be made.
     */
    public static String getCacheDir(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        if (base == null) {
            return null;
        }
        File dir = new File(base, "boxing");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath();
    }
}
