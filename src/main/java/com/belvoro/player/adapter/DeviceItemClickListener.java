/*
 * Reports a tapped device row to the owning adapter's listener, if one is set.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.model.DeviceInfoModel;

class DeviceItemClickListener implements View.OnClickListener{
    final DeviceManagerAdapter owner;
    final DeviceInfoModel device;

    DeviceItemClickListener(DeviceManagerAdapter owner, DeviceInfoModel device) {
        this.owner = owner;
        this.device = device;
    }

    @Override
    public void onClick(View view) {
        if (null != owner.listener) {
            // The index is looked up at click time with indexOf, so it gives the first equal
            // entry, and -1 if the device is no longer in the list.
            owner.listener.onDeviceSelected(owner.data.indexOf(device), device);
        }
    }
}
