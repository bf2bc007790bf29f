/*
 * After a successful delete request from SystemMsgFragment, reloads the message list so the screen
 * shows the server's remaining messages.
 */
package com.belvoro.player.fragment.message;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

class SystemMarkReadCallback extends BaseObserver<StatusModel> {
    final SystemMsgFragment fragment;

    SystemMarkReadCallback(SystemMsgFragment fragment, LoadingView loadingView) {
        super(loadingView);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        fragment.loadMessages();
    }
}
