/*
 * Retry tap that hides the error overlay, then loads the activity's current videoId again.
 */
package com.belvoro.player.activity;

import android.view.View;

/**
 * "刷新重试" on the network error overlay: the overlay goes and the current episode is asked for
 * again.
 */
class VideoPlayerRetryListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    VideoPlayerRetryListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The overlay is hidden before the reload starts, so it does not cover the screen while
        // loading.
        activity.llErrorTips.setVisibility(View.GONE);
        activity.loadVideo(activity.videoId);
    }
}
