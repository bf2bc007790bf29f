package com.belvoro.player.download;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.W;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.i;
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
        // Nothing is resumed while offline.
        boolean connect = NetworkUtils.o();
        if (connect) {
            LogUtil.log("resumeAllNotCompletedAndCancelTask:-----------Start");
            List<LocalEpisodeDownModel> episodes = DownloadManager.listInProgressEpisodes();
            if (ListUtils.isNotEmpty(episodes)) {
                List<i> tasks = new ArrayList<>();
                for (LocalEpisodeDownModel epist : episodes) {
                    // A legacy task is rebuilt unless its legacy status is 2; a null status also
                    // counts as not done.
                    if (epist.getStatus() == null || epist.getStatus() != 2) {
                        i legacyTask =
                                DownloadManager.buildLegacyTask(epist.getMid(), epist.getVid(), epist.getUrl(), epist.getSavePath());
                        tasks.add(legacyTask);
                    }
                    // Status 2 or 3 skips the main task; any other value, or null, rebuilds it.
                    if (epist.getTsStatus() != null && (epist.getTsStatus() == 2 || epist.getTsStatus() == 3)) {
                        continue;
                    } else {
                        i task = DownloadManager.buildDownloadTask(epist.getMid(), epist.getVid(), epist.getTsUrl(), epist.getTsSavePath());
                        W.b("videoDownloadTask", task.getId(), task.A());
                        // Only tasks the status check rejects are queued, so tasks it accepts are
                        // not started twice.
                        if (!StatusUtil.c(task)) {
                            tasks.add(task);
                        }
                    }
                }
                // All collected tasks start together, sharing the download context's listener; an
                // empty array still gets passed.
                i.a(tasks.toArray(new i[0]), DownloadManager.getInstance().getDownloadContext().a());
            }
            LogUtil.log("resumeAllNotCompletedAndCancelTask:-----------End");
        }
    }

}
