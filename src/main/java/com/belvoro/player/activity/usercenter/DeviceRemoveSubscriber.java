/*
 * Handles the server reply to removing one device. On success it drops the row at the stored
 * position from the activity's device adapter. On an API error it may open phone verification
 * instead.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

class DeviceRemoveSubscriber extends BaseObserver<StatusModel> {

    final DevicesManagerActivity activity;
    /**
     * The position is fixed when the subscriber is built, so the row removed is whatever sits at
     * that index when the reply arrives.
     */
    final int position;

    DeviceRemoveSubscriber(DevicesManagerActivity activity, LoadingView loadingView, int position) {
        super(loadingView);
        this.activity = activity;
        this.position = position;
    }

    @Override
    protected void onSuccess(StatusModel dataModel) {
        activity.deviceAdapter.onItemRemoved(position);
    }

    @Override
    protected void onApiError(ApiException ex) {
        // Only error code -1015 is acted on here; it starts PhoneVerifyActivity with request code
        // 20.
        if (ex.getCode() == -1015) {
            PhoneVerifyActivity.start(activity.activity, 20);
        }
    }
}
