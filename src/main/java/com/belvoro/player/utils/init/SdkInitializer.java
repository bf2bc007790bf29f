/*
 * At start-up, points utilcode's CrashUtils at the folder DownloadUtils.getStoragePath returns for
 * the name "crash".
 */
package com.belvoro.player.utils.init;

import com.belvoro.player.config.App;
import com.belvoro.player.utils.DownloadUtils;
import com.blankj.utilcode.util.CrashUtils;

/**
 * Installs the crash handler that writes each crash's log into the app's "crash" folder, from
 * where ErrorLogService uploads it.
 */
public class SdkInitializer {

    public static void init(App app) {
        CrashUtils.init(DownloadUtils.getStoragePath(app, "crash"));
    }
}
