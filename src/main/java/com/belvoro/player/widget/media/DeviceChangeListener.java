/*
 * Receives device list changes from the link library and hands each one to the player's post as an
 * AddDeviceTask or a RemoveDeviceTask, so the adapter is changed later from the player's queue.
 */
package com.belvoro.player.widget.media;

import com.belvoro.link.entity.IDevice;
import com.belvoro.link.listener.DeviceListChangedListener;

class DeviceChangeListener implements DeviceListChangedListener {
    final CustomerPlayer player;

    DeviceChangeListener(CustomerPlayer customerPlayer) {
        this.player = customerPlayer;
    }

    @Override
    public void onDeviceAdded(IDevice iDevice) {
        // No task is posted while the player has no adapter.
        if (this.player.castAdapter != null) {
            this.player.post(new com.belvoro.player.widget.media.AddDeviceTask(this, iDevice));
        }
    }

    @Override
    public void onDeviceRemoved(IDevice iDevice) {
        if (this.player.castAdapter != null) {
            this.player.post(new com.belvoro.player.widget.media.RemoveDeviceTask(this, iDevice));
        }
    }
}
