/*
 * Calls showCastControls on the player, then chooses how to go on by the player's current state:
 * CURRENT_STATE_PAUSE resumes from the paused point, and any other state runs startPlayLogic.
 */
package com.belvoro.player.widget.media;

import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * The mobile-data tip's continue button: hides the tip and goes on playing, resuming a paused
 * video or starting one that never started.
 */
class ContinueClickListener implements View.OnClickListener {
    final CustomerPlayer player;

    ContinueClickListener(CustomerPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        player.showCastControls();
        if (player.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PAUSE) {
            player.onVideoResume();
        } else {
            player.startPlayLogic();
        }
    }
}
