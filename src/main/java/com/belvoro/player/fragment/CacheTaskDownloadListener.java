/*
 * Passes okdownload task events for a cached item on to CacheTaskFragment. Progress redraws the
 * row whose key is the task URL. A COMPLETED end reloads the whole cache list and asks
 * HomeActivity to refresh, while any other end cause redraws only that row. When the fragment is
 * not visible, no view is touched and only the fragment's needRefresh flag is set. connected,
 * taskStart and retry do nothing.
 */
package com.belvoro.player.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;
import com.belvoro.player.activity.HomeActivity;

class CacheTaskDownloadListener extends DownloadListener1 {

    /**
     * The fragment owns the adapter, the needRefresh flag and the list loading; this listener only
     * decides which of them to call.
     */
    private final CacheTaskFragment fragment;

    CacheTaskDownloadListener(CacheTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void connected(@NonNull DownloadTask task, int blockIndex, long currentOffset, long totalLength) {

    }

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
        // When isVisible() is false the list is not touched; needRefresh lets the fragment catch up when
        // it comes back.
        if (fragment.isVisible()) {
            // The adapter can still be null while the fragment is visible, so the row update is
            // skipped instead of throwing.
            if (fragment.adapter != null) {
                fragment.adapter.refreshTaskStatus(task.getUrl());
            }
        } else {
            fragment.needRefresh = true;
        }
    }

    @Override
    public void taskStart(@NonNull DownloadTask task, @NonNull Listener1Assist.Listener1Model model) {

    }

    @Override
    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception exception, @NonNull Listener1Assist.Listener1Model model) {
        if (fragment.isVisible()) {
            // Only a COMPLETED end reloads the full list and refreshes HomeActivity; canceled,
            // errored or other causes just redraw the row for this URL.
            if (cause == EndCause.COMPLETED) {
                fragment.loadCacheList();
                // The instanceof test is also false when getActivity() returns null, so a detached
                // fragment skips the call.
                if (fragment.getActivity() instanceof HomeActivity) {
                    ((HomeActivity) fragment.getActivity()).refreshVipAndCache();
                }
            } else {
                if (fragment.adapter != null) {
                    fragment.adapter.refreshTaskStatus(task.getUrl());
                }
            }
        } else {
            fragment.needRefresh = true;
        }
    }

    @Override
    public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {

    }
}
