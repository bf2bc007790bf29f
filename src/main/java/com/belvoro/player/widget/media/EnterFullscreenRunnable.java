package com.belvoro.player.widget.media;

import com.transitionseverywhere.U;

class EnterFullscreenRunnable implements Runnable {

    final FullscreenHelper host;

    EnterFullscreenRunnable(FullscreenHelper fullscreenHelper) {
        this.host = fullscreenHelper;
    }

    @Override
    public void run() {
        // The transition goes on the background view when present, otherwise on the transition
        // target; then a 600 value is passed on.
        if (this.host.backgroundView != null) {
            U.b(this.host.backgroundView);
        } else {
            U.b(this.host.transitionTarget);
        }
        FullscreenHelper.access$3600(this.host, this.host.player);
        FullscreenHelper.access$3700(this.host, 600);
    }
}
