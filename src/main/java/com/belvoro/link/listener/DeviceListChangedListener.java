/*
 * In BrowseRegistryListener, both calls receive the wrapper held in the shared device list, not
 * the raw Cling device.
 */
package com.belvoro.link.listener;

import com.belvoro.link.entity.IDevice;

/**
 * Told when a renderer appears on or leaves the network.
 */
public interface DeviceListChangedListener {

    void onDeviceAdded(IDevice device);

    void onDeviceRemoved(IDevice device);
}
