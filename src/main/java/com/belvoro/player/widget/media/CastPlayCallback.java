/*
 * Reports the outcome of the cast request back to the player. Success sets both casting flags and
 * tells the listener; failure only puts a failure text on the cast status label and leaves
 * isCasting as it was.
 */
package com.belvoro.player.widget.media;

import com.belvoro.link.control.callback.ControlCallback;
import com.belvoro.player.utils.KeyboardUtils;

/**
 * The answer to casting a video (address handed over, then play): on success the player is
 * casting and the next "playing" broadcast starts following the renderer (CastPlayingTask).
 */
class CastPlayCallback implements ControlCallback<Void> {
    final CustomerPlayer player;

    CastPlayCallback(CustomerPlayer player) {
        this.player = player;
    }

    @Override
    public void success(Void result) {
        player.isCasting = true;
        player.castStarted = true;
        if (player.playerListener != null) {
            player.playerListener.onCastPlayingChanged(true);
        }
    }

    @Override
    public void fail(String message) {
        KeyboardUtils.setText(player.castStatusText, "投屏失败");
    }
}
