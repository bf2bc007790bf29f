/*
 * Reads the cast renderer's state through the player's clingControl. It sends pause or play, then
 * tells the player listener, when one is set, the state the tap asked for.
 */
package com.belvoro.player.widget.media;

import android.view.View;

/**
 * The play/pause button of the cast panel: pauses the renderer while it plays, else plays it. The
 * panel's text and icon follow the renderer's broadcasts.
 */
class CastStartClickListener implements View.OnClickListener {
    final CustomerPlayer player;

    CastStartClickListener(CustomerPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        // The state is read once, before the command. The listener gets the negation of this
        // reading, which is the requested state rather than one the renderer has confirmed.
        boolean playing = player.clingControl.getCurrentState() == 1;
        if (playing) {
            player.clingControl.pause(null);
        } else {
            player.clingControl.play(null);
        }
        if (player.playerListener != null) {
            player.playerListener.onCastPlayingChanged(!playing);
        }
    }
}
