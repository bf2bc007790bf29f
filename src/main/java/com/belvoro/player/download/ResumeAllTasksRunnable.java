/*
 * Rebuilds and enqueues unfinished downloads for each episode returned by listInProgressEpisodes,
 * and only while Wi-Fi is connected; without Wi-Fi the run does nothing.
 */
package com.belvoro.player.download;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.LogUtils;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.DownloadTask;
import com.belvoro.player.daogen.LocalEpisodeDownModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 有网络时恢复所有未完成的下载任务
 */
final class ResumeAllTasksRunnable implements Runnable {

    @Override
    public void run() {
        boolean connect = NetworkUtils.isWifiConnected();
        if (connect) {
            LogUtil.log("resumeAllNotCompletedAndCancelTask:-----------Start");
            List<LocalEpisodeDownModel> episodes = DownloadManager.listInProgressEpisodes();
            if (ListUtils.isNotEmpty(episodes)) {
                List<DownloadTask> tasks = new ArrayList<>();
                for (LocalEpisodeDownModel epist : episodes) {
                    // Each episode may add two tasks: the legacy task built from url and savePath
                    // whenever status is not 2, which is added without a completion check, and the
                    // ts task below.
                    if (epist.getStatus() == null || epist.getStatus() != 2) {
                        DownloadTask legacyTask =
                                DownloadManager.buildLegacyTask(epist.getMid(), epist.getVid(), epist.getUrl(), epist.getSavePath());
                        tasks.add(legacyTask);
                    }
                    // A ts status of 2 or 3 skips the ts task; any other value, including null,
                    // builds it from tsUrl and tsSavePath and adds it only if okdownload does not
                    // report it completed.
                    if (epist.getTsStatus() != null && (epist.getTsStatus() == 2 || epist.getTsStatus() == 3)) {
                        continue;
                    } else {
                        DownloadTask task = DownloadManager.buildDownloadTask(epist.getMid(), epist.getVid(), epist.getTsUrl(), epist.getTsSavePath());
                        LogUtils.d("videoDownloadTask", task.getId(), task.isWifiRequired());
                        if (!StatusUtil.isCompleted(task)) {
                            tasks.add(task);
                        }
                    }
                }
                // All collected tasks are enqueued in one batch, with the download context's host
                // listener.
                DownloadTask.enqueue(tasks.toArray(new DownloadTask[0]), DownloadManager.getInstance().getDownloadContext().getHostListener());
            }
            LogUtil.log("resumeAllNotCompletedAndCancelTask:-----------End");
        }
    }

}
