/*
 * Receives the device list from the server and refills the activity's device adapter, clearing it
 * first and then handing it the new items.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.DeviceInfoModel;

import java.util.List;

class DevicesListSubscriber extends BaseObserver<List<DeviceInfoModel>> {

    final DevicesManagerActivity activity;

    DevicesListSubscriber(DevicesManagerActivity activity, LoadingView loadingView) {
        super(loadingView);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(List<DeviceInfoModel> items) {
        activity.deviceAdapter.clear();
        activity.deviceAdapter.setData(items);
    }
}
