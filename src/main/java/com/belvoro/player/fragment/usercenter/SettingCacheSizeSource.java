/*
 * Emits one formatted text for the combined size of the app's internal and external cache
 * directories, then completes.
 */
package com.belvoro.player.fragment.usercenter;

import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;
import com.belvoro.player.utils.FileUtil;

/**
 * 计算缓存目录的大小
 */
class SettingCacheSizeSource implements io.reactivex.ObservableOnSubscribe<String> {
    final SettingFragment fragment;

    SettingCacheSizeSource(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<String> emitter) throws Exception {
        long externalCacheSize;
        // "mounted" is Environment.MEDIA_MOUNTED. When external storage is in any other state,
        // only the internal cache is counted.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            externalCacheSize = 0 + FileUtils.getLength(this.fragment.context.getExternalCacheDir());
        } else {
            externalCacheSize = 0;
        }
        // Example: 3 MB internal plus 2 MB external gives 5 MB, passed to formatFileSize as one text
        // value.
        long totalSize = FileUtils.getLength(this.fragment.context.getCacheDir()) + externalCacheSize;
        emitter.onNext(FileUtil.formatFileSize(totalSize));
        // Completing right after the one value means each subscription gets exactly one size text.
        emitter.onComplete();
    }
}
