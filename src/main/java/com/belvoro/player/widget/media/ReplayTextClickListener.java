/*
 * Runs the same two steps as ReplayImageClickListener: hide replayLayout, then startPlayLogic. A
 * change to one belongs in the other too.
 */
package com.belvoro.player.widget.media;

import android.view.View;

/**
 * The replay label: does what the replay image does.
 */
class ReplayTextClickListener implements View.OnClickListener {
    final CustomerPlayer player;

    ReplayTextClickListener(CustomerPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        player.replayLayout.setVisibility(View.GONE);
        player.startPlayLogic();
    }
}
