/*
 * Receives okdownload callbacks for the cache screen and updates the fragment's views. Progress
 * sets the status text for any reporting task, but fills the bar and the size text only for the
 * fragment's current downloadTask. The end of that same task triggers refreshData. The start,
 * retry and connected callbacks do nothing.
 */
package com.belvoro.player.fragment.usercenter;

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
 * 下载相关的监听
 */
class MineCacheDownloadListener extends DownloadListener1 {
    final MineCacheFragment fragment;

    MineCacheDownloadListener(MineCacheFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) { }

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
        // The status text is set before the task check, so progress from any task this listener
        // receives marks the status as running.
        fragment.txtDownStatus.setText(R.string.state_running);

        // Progress from tasks other than the fragment's downloadTask leaves the bar and the size
        // text unchanged.
        if (task.equals(fragment.downloadTask)) {
            ProgressBarUtil.initProgress(fragment.progressBar,  currentOffset, totalLength);
            // Shows bytes done over total length, each formatted by FileUtil.formatFileSize.
            fragment.txtProgress.setText(FileUtil.formatFileSize(currentOffset)
                    + "/" + FileUtil.formatFileSize(totalLength));
        }
    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause,
                          @NonNull Listener1Assist.Listener1Model model) {
        if (task.equals(fragment.downloadTask)) {
            // Runs for every end cause of the current task, whether it succeeded or not.
            fragment.refreshData();
        }
    }

    @Override
    public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) { }

    @Override
    public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {}
}
