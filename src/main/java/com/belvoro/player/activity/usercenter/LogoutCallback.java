/*
 * Observer for the logout request; its success handler does nothing, so the logout flow does not
 * use the server's reply.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.StatusModel;

class LogoutCallback extends BaseObserver<StatusModel> {
    final LogoutConfirmListener listener;

    LogoutCallback(LogoutConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSuccess(StatusModel model) {
    }
}
