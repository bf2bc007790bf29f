/*
 * On click, hides the player's replayLayout and calls startPlayLogic, which starts the video
 * again.
 */
package com.belvoro.player.widget.media;

import android.view.View;

/**
 * The replay image: hides the replay panel and plays the video again from the start.
 */
class ReplayImageClickListener implements View.OnClickListener {
    final CustomerPlayer player;

    ReplayImageClickListener(CustomerPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        // The panel is hidden first so that it does not cover the restarted video.
        player.replayLayout.setVisibility(View.GONE);
        player.startPlayLogic();
    }
}
