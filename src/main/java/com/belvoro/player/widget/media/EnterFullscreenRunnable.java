/*
 * Animates the player into full screen. The transition runs on backgroundView, or on
 * transitionTarget when there is no backgroundView; then the controller applies the full-screen
 * layout and resolves orientation with 600.
 */
package com.belvoro.player.widget.media;

import com.transitionseverywhere.TransitionManager;

class EnterFullscreenRunnable implements Runnable {

    final VideoController host;

    EnterFullscreenRunnable(VideoController fullscreenHelper) {
        this.host = fullscreenHelper;
    }

    @Override
    public void run() {
        if (this.host.backgroundView != null) {
            TransitionManager.beginDelayedTransition(this.host.backgroundView);
        } else {
            TransitionManager.beginDelayedTransition(this.host.transitionTarget);
        }
        this.host.applyFullscreenLayout(this.host.player);
        this.host.resolveOrientation(600);
    }
}
