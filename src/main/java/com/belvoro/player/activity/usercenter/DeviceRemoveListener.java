package com.belvoro.player.activity.usercenter;

import com.belvoro.player.adapter.DeviceManagerAdapter;
import com.belvoro.player.model.DeviceInfoModel;

/**
 * Removes a selected device unless it is this device.
 */
class DeviceRemoveListener implements DeviceManagerAdapter.DeviceSelectListener {
    final DevicesManagerActivity activity;

    DeviceRemoveListener(DevicesManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceSelected(int position, DeviceInfoModel model) {
        // The device whose token equals ownerToken is never removed.
        if (!activity.ownerToken.equals(model.getToken())) {
            activity.removeDevice(position, model.getToken());
        }
    }
}
