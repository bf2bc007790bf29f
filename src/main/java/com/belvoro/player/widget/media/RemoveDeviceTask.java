/*
 * Runnable posted by DeviceChangeListener that removes a lost cast device from the player's
 * adapter by finding its position in the adapter's data list.
 */
package com.belvoro.player.widget.media;

import com.belvoro.link.entity.ClingDevice;
import com.belvoro.link.entity.IDevice;

class RemoveDeviceTask implements Runnable {
    final DeviceChangeListener handler;
    final IDevice device;

    RemoveDeviceTask(DeviceChangeListener deviceChangeListener, IDevice iDevice) {
        this.handler = deviceChangeListener;
        this.device = iDevice;
    }

    @Override
    public void run() {
        CustomerPlayer customerPlayer = this.handler.player;
        if (customerPlayer.castAdapter != null) {
            // indexOf matches by equals, so the removed row is the first entry equal to this
            // device.
            int indexOf = customerPlayer.castAdapter.getData().indexOf((ClingDevice) this.device);
            customerPlayer.castAdapter.onItemRemoved(indexOf);
        }
    }
}
