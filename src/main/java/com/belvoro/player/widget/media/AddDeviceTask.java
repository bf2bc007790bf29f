/*
 * Runnable that adds one discovered cast device to the player's device list adapter, posted by
 * DeviceChangeListener when a device appears.
 */
package com.belvoro.player.widget.media;

import com.belvoro.link.entity.ClingDevice;
import com.belvoro.link.entity.IDevice;

class AddDeviceTask implements Runnable {
    final DeviceChangeListener handler;
    final IDevice device;

    AddDeviceTask(DeviceChangeListener deviceChangeListener, IDevice iDevice) {
        this.handler = deviceChangeListener;
        this.device = iDevice;
    }

    @Override
    public void run() {
        CustomerPlayer customerPlayer = this.handler.player;
        if (customerPlayer.castAdapter != null) {
            // The device must be a ClingDevice, or this cast throws ClassCastException.
            customerPlayer.castAdapter.addDevice((ClingDevice) this.device);
        }
    }
}
