/*
 * Handles the back control of VideoPlayerActivity by hiding its error tips panel and then running
 * the activity's normal back handling.
 */
package com.belvoro.player.activity;

import android.view.View;

class VideoBackClickListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    VideoBackClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.llErrorTips.setVisibility(View.GONE);
        activity.onBackPressed();
    }
}
