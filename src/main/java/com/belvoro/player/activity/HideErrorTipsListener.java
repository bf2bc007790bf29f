/*
 * Click listener that holds the player screen. Each click calls its hideErrorTips and does nothing
 * else.
 */
package com.belvoro.player.activity;

import android.view.View;

/**
 * A tap on the casting tip outside its button closes the tip.
 */
class HideErrorTipsListener implements View.OnClickListener {
    final VideoPlayerActivity activity;

    HideErrorTipsListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideErrorTips();
    }
}
