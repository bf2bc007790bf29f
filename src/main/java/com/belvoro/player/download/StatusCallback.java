/*
 * Response handler that passes the loading view and flags to BaseObserver and ignores the success
 * payload, leaving all other handling to the base class.
 */
package com.belvoro.player.download;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

final class StatusCallback extends BaseObserver<StatusModel> {

    StatusCallback(LoadingView loadingView, boolean showLoading, boolean handleLoginExpire) {
        super(loadingView, showLoading, handleLoginExpire);
    }

    @Override
    protected void onSuccess(StatusModel model) {

    }
}
