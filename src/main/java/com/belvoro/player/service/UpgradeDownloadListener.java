/*
 * Turns download events into the service's notification. Start creates the notification and
 * progress updates it. Completion hands the file path to onDownloadComplete, and an error removes
 * the notification and shows a toast.
 */
package com.belvoro.player.service;

import com.belvoro.player.utils.DownloadUtils;
import com.belvoro.player.utils.ToastUtils;

import java.io.File;

class UpgradeDownloadListener implements DownloadUtils.DownloadListener {
    final AppUpgradeService service;
    /**
     * Highest percentage posted so far.
     */
    private int progress;

    UpgradeDownloadListener(AppUpgradeService service) {
        this.service = service;
        progress = 0;
    }

    @Override
    public void onStart() {
        service.showDownloadNotification();
    }

    @Override
    public void onProgress(long max, long progress) {
        // Percentage from bytes: 2,500 of 10,000 gives 25. The notification is reposted only when
        // the percentage rises, so each value from 1 to 100 posts at most once.
        int progressInt = (int) (progress * 100 / max);

        if (progressInt > this.progress) {
            this.progress = progressInt;
            service.notificationBuilder.setProgress(100, progressInt, false);
            service.notificationBuilder.setContentText(progressInt + "%");
            service.notificationManager.notify(AppUpgradeService.NOTIFICATION_ID, service.notificationBuilder.build());//发通知
        }
    }

    @Override
    public void onComplete(File file) {
        service.onDownloadComplete(file.getAbsolutePath());
    }

    @Override
    public void onError(String error) {
        service.notificationManager.cancel(AppUpgradeService.NOTIFICATION_ID);
        ToastUtils.show("下载失败");
    }
}
