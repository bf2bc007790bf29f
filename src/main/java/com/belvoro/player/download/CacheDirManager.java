/*
 * Process-wide holder of a cache directory path and an enabled flag; initCachePath computes the
 * path from the context, while setCachePath stores any given string unchanged.
 */
package com.belvoro.player.download;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 缓存文件夹管理
 */
public class CacheDirManager {

    private static final CacheDirManager instance = new CacheDirManager();
    private String cachePath;
    /**
     * Starts true; only setEnabled changes it.
     */
    private boolean enabled = true;

    private CacheDirManager() {

    }

    public static CacheDirManager getInstance() {
        return instance;
    }

    /**
     * Null until initCachePath or setCachePath has been called.
     */
    public String getCachePath() {
        return cachePath;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setCachePath(String cachePath) {
        this.cachePath = cachePath;
    }

    public void initCachePath(Context context, String cacheDirectory) {
        this.cachePath = buildCachePath(context, cacheDirectory);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * 拼接缓存目录路径，优先使用外部缓存目录
     */
    public static String buildCachePath(Context context, String dir) {
        // Falls back to the internal cache dir when external storage is not mounted or
        // getExternalCacheDir returns null; the internal dir is used only if it exists.
        String cachePath = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
                cachePath = externalCacheDir.getPath();
            }
        }
        if (cachePath == null) {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                cachePath = cacheDir.getPath();
            }
        }
        return cachePath + File.separator + dir;
    }


}
