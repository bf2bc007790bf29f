/*
 * Handles the server's reply to an address request: on success it only calls showAddressPicker on
 * the activity, and the loading view is handed to BaseObserver.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

class BlankAddressStatusCallback extends BaseObserver<StatusModel> {
    final BlankAddressActivity activity;

    BlankAddressStatusCallback(BlankAddressActivity activity, LoadingView loadingView) {
        super(loadingView);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(StatusModel model) {
        this.activity.showAddressPicker();
    }
}
