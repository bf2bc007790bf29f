/*
 * Leaves casting in a fixed order: stop the timers and the renderer, clear the selected device and
 * the casting flag, hide the panel, notify the listener, then restart local playback from the last
 * saved renderer position.
 */
package com.belvoro.player.widget.media;

import android.view.View;

import com.belvoro.link.service.manager.ClingManager;

/**
 * "Exit casting": stops the renderer, lets the device go, hides the cast panel and plays on the
 * phone again from where the renderer was.
 */
class CastExitClickListener implements View.OnClickListener {
    final CustomerPlayer player;

    CastExitClickListener(CustomerPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        // Cancelled first, so no position poll can overwrite pendingSeek or the bar once exiting
        // begins.
        player.cancelTimers();
        player.clingControl.stop(null);
        ClingManager.getInstance().cleanSelectedDevice();
        player.isCasting = false;
        if (player.castLayout != null) {
            player.castLayout.setVisibility(View.GONE);
        }
        if (player.playerListener != null) {
            player.playerListener.onCastPlayingChanged(false);
        }
        // castToDevice paused the engine only; pausing the view too lets resume restart both.
        player.onVideoPause();
        // Zero means no position arrived. A renderer last at 90 s leaves 90000, so the phone seeks
        // to 90 s, and the value is reset for the next cast.
        if (player.pendingSeek > 0) {
            player.seekTo(player.pendingSeek);
            player.pendingSeek = 0;
        }
        player.onVideoResume();
    }
}
