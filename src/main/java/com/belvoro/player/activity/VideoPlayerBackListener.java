/*
 * Handles the player's back button by calling the activity's onBackPressed, so the tap takes the
 * same path as the system back key.
 */
package com.belvoro.player.activity;

import android.view.View;

/**
 * The player's back button, handled as the system back key (progress saved, player released).
 */
class VideoPlayerBackListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    VideoPlayerBackListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
