/*
 * Sets the player up with the new URL and the current title, records the saved position to seek
 * to, and starts play.
 */
package com.belvoro.player.widget.media;

/**
 * Starts the chosen source of the same video where the previous one was left.
 */
class SwitchSourceRunnable implements Runnable {
    final DefaultVideoPlayer player;
    final String url;
    final long position;

    SwitchSourceRunnable(DefaultVideoPlayer player, String url, long position) {
        this.player = player;
        this.url = url;
        this.position = position;
    }

    @Override
    public void run() {
        // The order matters: setUp first, then the start position, so that the startPlayLogic call
        // that follows uses it.
        player.setUp(url, false, player.getTitle());
        player.setSeekOnStart(position);
        player.startPlayLogic();
    }
}
