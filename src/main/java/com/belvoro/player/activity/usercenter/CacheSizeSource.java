/*
 * Emits the app's total cache size as one formatted string, then completes. The external cache
 * directory is counted only while external storage is mounted; the internal cache directory is
 * always added.
 */
package com.belvoro.player.activity.usercenter;

import android.os.Environment;

import com.belvoro.player.utils.FileUtil;

class CacheSizeSource implements io.reactivex.ObservableOnSubscribe<String> {
    final SettingActivity activity;

    CacheSizeSource(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<String> emitter) throws Exception {
        long size = 0;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += com.blankj.utilcode.util.FileUtils.getLength(this.activity.activity.getExternalCacheDir());
        }
        size += com.blankj.utilcode.util.FileUtils.getLength(this.activity.activity.getCacheDir());
        emitter.onNext(FileUtil.formatFileSize(size));
        emitter.onComplete();
    }
}
