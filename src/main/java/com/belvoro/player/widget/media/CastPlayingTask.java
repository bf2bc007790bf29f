/*
 * Reaches the player through the receiver, and syncs the volume before starting the position
 * timer.
 */
package com.belvoro.player.widget.media;

/**
 * Run once the renderer reports playing after a cast started: reads its volume and starts polling
 * its position.
 */
class CastPlayingTask implements Runnable {
    final CastReceiver receiver;

    CastPlayingTask(CastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.player.syncCastVolume();
        receiver.player.startProgressTimer();
    }
}
