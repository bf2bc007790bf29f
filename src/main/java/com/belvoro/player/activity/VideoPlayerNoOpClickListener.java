/*
 * Click listener that does nothing. Once set, it makes the view clickable, so the view takes taps
 * without any action.
 */
package com.belvoro.player.activity;

import android.view.View;

class VideoPlayerNoOpClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    VideoPlayerNoOpClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
