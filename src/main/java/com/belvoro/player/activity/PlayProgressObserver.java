/*
 * Observer for the player's progress request, built with BaseObserver's no-argument constructor so
 * that it carries no LoadingView of its own.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.StatusModel;

class PlayProgressObserver extends BaseObserver<StatusModel> {

    final VideoPlayerActivity activity;

    PlayProgressObserver(VideoPlayerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onRequestStart() {
        // The status request fails without a toast, and its result is not used.
        showErrorToast = false;
    }

    @Override
    protected void onSuccess(StatusModel model) {
    }
}
