/*
 * Receives the renderer's answer to a volume query. Success overwrites the player's volumeLevel,
 * and failure only logs the message as a warning.
 */
package com.belvoro.player.widget.media;

import com.belvoro.link.control.callback.ControlCallback;
import com.shuyu.gsyvideoplayer.utils.Debuger;

/**
 * The renderer's volume (0..100), kept as the level the volume keys step from while casting.
 */
class CastVolumeCallback implements ControlCallback<Integer> {
    final CustomerPlayer player;

    CastVolumeCallback(CustomerPlayer player) {
        this.player = player;
    }

    @Override
    public void success(Integer volume) {
        // Stored as reported, with no clamping; the volume keys step from this value.
        player.volumeLevel = volume;
    }

    @Override
    public void fail(String message) {
        Debuger.printfWarning(message);
    }
}
