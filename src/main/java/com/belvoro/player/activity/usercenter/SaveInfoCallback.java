/*
 * Receives the status returned after the other-info details are saved; BaseObserver gets the
 * screen's loading view, and a successful status calls back into the screen.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

/**
 * Server status of the other-info save; success shows the success dialog.
 */
class SaveInfoCallback extends BaseObserver<StatusModel> {
    final BlankOtherInfoActivity activity;

    SaveInfoCallback(BlankOtherInfoActivity activity, LoadingView loadingView) {
        // Only the loading view is passed; the base class's other settings stay at their defaults.
        super(loadingView);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(StatusModel model) {
        // Called only for a success; failures are handled inside BaseObserver.
        this.activity.showBirthdayPicker();
    }
}
