/*
 * Completion step of the splash countdown, which calls navigateNext once all ticks have been
 * emitted.
 */
package com.belvoro.player.activity;

import io.reactivex.functions.Action;

class SplashNavigateAction implements Action {
    final InitActivity activity;

    SplashNavigateAction(InitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() throws Exception {
        activity.navigateNext();
    }
}
