/*
 * Handles a tap on the notification. When the service still holds appInfo, it rebuilds the
 * download path the same way downloadApk does and hands it to installApk. It then unregisters
 * itself and clears the service's field, so onDestroy does not unregister it a second time.
 */
package com.belvoro.player.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvoro.player.utils.DownloadUtils;

class InstallReceiver extends BroadcastReceiver {
    final AppUpgradeService service;

    InstallReceiver(AppUpgradeService service) {
        super();
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (service.appInfo != null) {
            String targetDir = DownloadUtils.getStoragePath(service.getApplicationContext(), "");
            String localPath = targetDir + service.appInfo.getLocalFileName();
            AppUpgradeService.installApk(localPath);
        }
        service.unregisterReceiver(service.installReceiver);
        service.installReceiver = null;
    }
}
