/*
 * Download monitor that counts running tasks in DownloadManager.pendingResumes, keeps the
 * foreground download service up while tasks run, and writes each task's state back through
 * DownloadManager. taskStart raises the counter and starts the service. taskEnd lowers it,
 * re-enqueues network drops, hands 403 and 404 responses to handleTaskExpired and records other
 * endings. The service stops once the counter is zero or lower.
 */
package com.belvoro.player.download;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.exception.ServerCanceledException;
import com.liulishuo.okdownload.DownloadTask;
import com.belvoro.player.config.App;
import com.belvoro.player.download.server.ForegroundDownloadService;
import com.belvoro.player.utils.LogUtil;

class TaskListener implements com.liulishuo.okdownload.DownloadMonitor {
    final DownloadManager owner;

    TaskListener(DownloadManager downloadManager) {
        owner = downloadManager;
    }

    @Override
    public void taskStart(DownloadTask task) {
        // This counter is shared with DownloadManager; each increment here must be matched by the
        // decrement in taskEnd before the service can be stopped.
        owner.pendingResumes++;
        LogUtils.log(Log.INFO, "taskStart", task.getUrl() + " "
                + "---------------------------");
        DownloadManager.updateTaskStatus(task, DownloadManager.toDownloadState(StatusUtil.getStatus(task), null));
        ForegroundDownloadService.start(App.getInstance());
    }

    @Override
    public void taskDownloadFromBreakpoint(@NonNull DownloadTask task, @NonNull com.liulishuo.okdownload.core.breakpoint.BreakpointInfo info) {
        LogUtils.log(Log.INFO, "taskDownloadFromBreakpoint", task.getUrl() + " "
                + "---------------------------"
                + "currentOffset:" + info.getTotalOffset()
                + " ---------------------------"
                + "totalLength:" + info.getTotalLength());
    }

    @Override
    public void taskDownloadFromBeginning(@NonNull DownloadTask task, @NonNull com.liulishuo.okdownload.core.breakpoint.BreakpointInfo info, @Nullable ResumeFailedCause cause) {
        // The resume-failure cause is appended only when present.
        String causeString = cause != null ? cause.toString() : "";
        LogUtils.log(Log.INFO, "taskDownloadFromBreakpoint", task.getUrl() + " "
                + "---------------------------"
                + "currentOffset:" + info.getTotalOffset()
                + " ---------------------------"
                + "totalLength:" + info.getTotalLength()
                + " ---------------------------"
                + (TextUtils.isEmpty(causeString) ? "" : ("ResumeFailedCause:" + causeString)));
    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause, @Nullable Exception exp) {
        owner.pendingResumes--;
        LogUtil.log(task.getUrl() + " "
                + "---------------------------"
                + "EndCause:" + cause.toString() + "-----------"
                + (exp != null ? "Exception:" + exp.toString() : ""));
        LogUtils.log(Log.INFO, "taskEnd", task.getUrl() + " "
                + "---------------------------"
                + "EndCause:" + cause.toString()
                + "-----------"
                + (exp != null ? "Exception:" + exp.toString() : ""));
        String expString = (exp != null ? exp.toString() : "");
        // An error whose message contains Connection reset, timeout or Software caused connection
        // abort re-enqueues the same task; no status update is written for it.
        if (cause == EndCause.ERROR && !TextUtils.isEmpty(expString) && (expString.contains("Connection reset") || expString.contains("timeout") || expString.contains("Software caused connection abort"))) {
            task.enqueue(owner.getDownloadContext().getHostListener());
        } else if (cause == EndCause.ERROR && exp instanceof ServerCanceledException) {
            // A 403 or 404 from the server goes to handleTaskExpired; other server cancellations
            // are recorded like any other ending.
            if (((ServerCanceledException) exp).getResponseCode() == 403 || (((ServerCanceledException) exp).getResponseCode() == 404)) {
                owner.handleTaskExpired(task);
            } else {
                DownloadManager.updateTaskStatus(task, DownloadManager.toDownloadState(StatusUtil.getStatus(task), cause));
            }
        } else {
            DownloadManager.updateTaskStatus(task, DownloadManager.toDownloadState(StatusUtil.getStatus(task), cause));
        }

        // The count is checked after a retry is enqueued. With one task failing on a timeout, the
        // count drops from 1 to 0 and the service stops; the retried task's taskStart then raises
        // the count back to 1 and starts the service again.
        if (owner.pendingResumes <= 0) {
            ForegroundDownloadService.stop(App.getInstance());
        }
    }

}
