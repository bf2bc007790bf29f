/*
 * A click listener for VideoPlayerActivity whose onClick does nothing, so clicks on its view have
 * no effect.
 */
package com.belvoro.player.activity;

import android.view.View;

class VideoEmptyClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    VideoEmptyClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
