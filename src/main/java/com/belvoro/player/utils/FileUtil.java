/*
 * File-system helpers that create folders and empty files, take the file name from a path or URL,
 * and format byte counts as readable sizes.
 */
package com.belvoro.player.utils;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * File and directory helpers, and file sizes as text.
 */
public class FileUtil {

    public static boolean createDir(String path) {
        File dir = new File(path);
        // Returns true at once when the folder already exists; mkdirs alone would return false in
        // that case.
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Creates an empty file, and its parent directories, when it does not exist yet.
     */
    public static boolean createFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is ignored. If the parent cannot be made, createNewFile throws and
            // the method returns false.
            parent.mkdirs();
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The last path segment of a path or URL, without query or fragment.
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        // The name ends at the first '?' or '#', whichever comes first, e.g. "a/b.mp4?x=1#t" and
        // "a#b?c" cut at their earliest marker.
        int end = path.length();
        int query = path.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = path.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        String name = path.substring(0, end);
        // Without a slash, lastIndexOf gives -1, so the whole remaining text is the name. A path
        // ending in '/' gives "".
        return name.substring(name.lastIndexOf('/') + 1);
    }

    /**
     * Bytes as B, KB, MB or GB with up to two decimals, e.g. 1572864 gives "1.5MB".
     */
    public static String formatFileSize(long size) {
        DecimalFormat format = new DecimalFormat("0.##");
        // Negative sizes also fall into this branch, e.g. -5 gives "-5B".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024L * 1024) {
            // Each unit uses the same "0.##" pattern, e.g. 1536 gives 1.5 and "1.5KB", while 2048
            // gives "2KB".
            return format.format(size / 1024d) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / (1024d * 1024)) + "MB";
        }
        return format.format(size / (1024d * 1024 * 1024)) + "GB";
    }
}
