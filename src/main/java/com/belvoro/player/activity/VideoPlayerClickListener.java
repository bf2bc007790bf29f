/*
 * Empty click handler: attached to an overlay, it gives taps a target that does nothing.
 */
package com.belvoro.player.activity;

import android.view.View;

/**
 * Takes taps on the off-shelf overlay so they do not reach the player underneath.
 */
class VideoPlayerClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    VideoPlayerClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
