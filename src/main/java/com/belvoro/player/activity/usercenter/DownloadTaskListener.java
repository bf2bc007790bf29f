/*
 * Follows download tasks for the cache screen through the single-callback okdownload listener.
 * Only progress and end do any work: progress marks the strip as running and, for the screen's own
 * task, moves its bar and byte text. The end of that task reloads the page's data, which rebuilds
 * the lists from the stored downloads.
 */
package com.belvoro.player.activity.usercenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.belvoro.player.R;
import com.belvoro.player.download.ProgressBarUtil;
import com.belvoro.player.utils.FileUtil;

/**
 * Progress of the episode shown in my cache's top strip; its end reloads the page.
 */
class DownloadTaskListener extends DownloadListener1 {
    final MineCacheActivity activity;

    DownloadTaskListener(MineCacheActivity activity) {
        this.activity = activity;
    }

    /**
     * Start, retry and connect need no screen change, so they are left empty.
     */
    @Override
    public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {
    }

    @Override
    public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
    }

    @Override
    public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
    }

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
        // Set for any task that reports progress, before the task check below.
        activity.txtDownStatus.setText(R.string.state_running);
        // Other tasks may report through this listener; only the one held in activity.task drives
        // the bar.
        if (task.equals(activity.task)) {
            ProgressBarUtil.initProgress(activity.progressBar, currentOffset, totalLength);
            // Downloaded and total bytes, each formatted by FileUtil, joined by a slash.
            activity.txtProgress.setText(FileUtil.formatFileSize(currentOffset) + "/" + FileUtil.formatFileSize(totalLength));
        }
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause,
                        @NonNull Listener1Assist.Listener1Model model) {
        // Any end cause (completion, error or cancel) of the screen's task triggers the reload.
        if (task.equals(activity.task)) {
            activity.loadData();
        }
    }
}
