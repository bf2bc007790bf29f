/*
 * Keeps the cache task list in step with okdownload events for each task. Progress callbacks, and
 * any end other than completion, refresh the row whose URL matches the task. Completion removes
 * that row and updates the bottom buttons. An error end caused by certain network failures only
 * detaches this listener through DownloadManager. The activity's taskAdapter may be null, so each
 * adapter call is guarded.
 */
package com.belvoro.player.activity.usercenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.belvoro.player.download.DownloadManager;

/**
 * 下载任务回调
 */
class CacheTaskDownloadListener extends com.liulishuo.okdownload.core.listener.DownloadListener1 {
    final CacheTaskActivity activity;

    CacheTaskDownloadListener(CacheTaskActivity taskActivity) {
        this.activity = taskActivity;
    }

    @Override
    public void taskEnd(@NonNull com.liulishuo.okdownload.DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause,
            @NonNull com.liulishuo.okdownload.core.listener.assist.Listener1Assist.Listener1Model model) {
        //网络断开会收到中断通知
        String msg = (realCause != null) ? realCause.toString() : "";
        // Error ends whose exception text contains one of these three network phrases detach the
        // listener and return without touching the list, so the row keeps its last shown state. An
        // ERROR with a null cause gives an empty message and falls through to the refresh branch
        // instead.
        if (cause == EndCause.ERROR && (!TextUtils.isEmpty(msg) && (msg.contains("Connection reset") || msg.contains("timeout") || msg.contains("Software caused connection abort")))) {
            DownloadManager.removeListener(task, this);
            return;
        }
        //更新数据，任务下载完成的情况下移除数据
        if (cause == EndCause.COMPLETED) {
            //移除任务
            if (activity.taskAdapter != null) {
                // Rows are matched by the task URL, so the finished task's row leaves the list.
                activity.taskAdapter.removeByVideoResource(task.getUrl());
            }
            activity.updateBottomButtons();
        } else {
            //更新下载进度
            if (activity.taskAdapter != null) {
                // Any other end cause, such as a cancel or a non-network error, keeps the row and
                // refreshes it in place.
                activity.taskAdapter.refreshItem(task.getUrl());
            }
        }
    }

    /**
     * connected, taskStart and retry do nothing; only progress and taskEnd change the UI.
     */
    @Override
    public void connected(@NonNull com.liulishuo.okdownload.DownloadTask task, int blockIndex, long currentOffset, long totalLength) {
    }

    @Override
    public void taskStart(@NonNull com.liulishuo.okdownload.DownloadTask task, @NonNull com.liulishuo.okdownload.core.listener.assist.Listener1Assist.Listener1Model info) {

    }

    @Override
    public void progress(@NonNull com.liulishuo.okdownload.DownloadTask task, long currentOffset, long totalLength) {
        //更新进度
        if (activity.taskAdapter != null) {
            // Runs on every progress callback, refreshing only the row whose URL matches this
            // task.
            activity.taskAdapter.refreshItem(task.getUrl());
        }
    }

    @Override
    public void retry(@NonNull com.liulishuo.okdownload.DownloadTask task, @NonNull ResumeFailedCause cause) {

    }
}
