package com.belvoro.player.download;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.F;
import androidx.annotation.G;

import com.blankj.utilcode.util.W;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.exception.ServerCanceledException;
import com.liulishuo.okdownload.i;
import com.belvoro.player.config.App;
import com.belvoro.player.download.server.ForegroundDownloadService;
import com.belvoro.player.utils.LogUtil;

class TaskListener implements com.liulishuo.okdownload.g {
    final DownloadManager owner;

    TaskListener(DownloadManager downloadManager) {
        owner = downloadManager;
    }

    @Override
    public void a(i task) {
        // Counts started tasks so that the foreground service is stopped only after the last one
        // ends.
        owner.pendingResumes++;
        W.a(Log.INFO, "taskStart", task.d() + " "
                + "---------------------------");
        DownloadManager.updateTaskStatus(task, DownloadManager.toDownloadState(StatusUtil.b(task), null));
        ForegroundDownloadService.start(App.getInstance());
    }

    @Override
    public void a(@F i task, @F com.liulishuo.okdownload.c.a.c_2 info) {
        W.a(Log.INFO, "taskDownloadFromBreakpoint", task.d() + " "
                + "---------------------------"
                + "currentOffset:" + info.i()
                + " ---------------------------"
                + "totalLength:" + info.h());
    }

    @Override
    public void a(@F i task, @F com.liulishuo.okdownload.c.a.c_2 info, @G ResumeFailedCause cause) {
        String causeString = cause != null ? cause.toString() : "";
        W.a(Log.INFO, "taskDownloadFromBreakpoint", task.d() + " "
                + "---------------------------"
                + "currentOffset:" + info.i()
                + " ---------------------------"
                + "totalLength:" + info.h()
                + " ---------------------------"
                + (TextUtils.isEmpty(causeString) ? "" : ("ResumeFailedCause:" + causeString)));
    }

    @Override
    public void a(i task, EndCause cause, @G Exception exp) {
        // Pairs with the increment in the start callback; an end without a matching start makes
        // the count go negative, which still stops the service.
        owner.pendingResumes--;
        LogUtil.log(task.d() + " "
                + "---------------------------"
                + "EndCause:" + cause.toString() + "-----------"
                + (exp != null ? "Exception:" + exp.toString() : ""));
        W.a(Log.INFO, "taskEnd", task.d() + " "
                + "---------------------------"
                + "EndCause:" + cause.toString()
                + "-----------"
                + (exp != null ? "Exception:" + exp.toString() : ""));
        String expString = (exp != null ? exp.toString() : "");
        // Transient network errors, recognised by text in the exception message, restart the same
        // task at once instead of recording a failure.
        if (cause == EndCause.ERROR && !TextUtils.isEmpty(expString) && (expString.contains("Connection reset") || expString.contains("timeout") || expString.contains("Software caused connection abort"))) {
            task.a(owner.getDownloadContext().a());
        } else if (cause == EndCause.ERROR && exp instanceof ServerCanceledException) {
            // A 403 or 404 from the server is treated as an expired download link and handed to
            // the owner.
            if (((ServerCanceledException) exp).getResponseCode() == 403 || (((ServerCanceledException) exp).getResponseCode() == 404)) {
                owner.handleTaskExpired(task);
            } else {
                DownloadManager.updateTaskStatus(task, DownloadManager.toDownloadState(StatusUtil.b(task), cause));
            }
        } else {
            DownloadManager.updateTaskStatus(task, DownloadManager.toDownloadState(StatusUtil.b(task), cause));
        }

        // Runs after every end cause, including restarts; the restarted task raises the counter
        // again when it starts.
        if (owner.pendingResumes <= 0) {
            ForegroundDownloadService.stop(App.getInstance());
        }
    }

}
