/*
 * Delayed step posted by ApplyLayoutRunnable; it reaches the controller through that runnable and
 * calls resetPlayer.
 */
package com.belvoro.player.widget.media;

class ResetPlayerRunnable implements Runnable {

    final ApplyLayoutRunnable host;

    ResetPlayerRunnable(ApplyLayoutRunnable applyLayoutRunnable) {
        this.host = applyLayoutRunnable;
    }

    @Override
    public void run() {
        host.host.resetPlayer();
    }
}
