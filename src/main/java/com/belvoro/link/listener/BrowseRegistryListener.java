/*
 * Bridges Cling registry events into the shared device list and an optional listener. Arrivals are
 * filtered to devices that offer AVTransport. Removals first look up the stored wrapper, so the
 * listener receives the same object that was listed rather than a new one.
 */
package com.belvoro.link.listener;

import com.belvoro.link.entity.ClingDevice;
import com.belvoro.link.entity.ClingDeviceList;
import com.belvoro.link.service.manager.ClingManager;
import com.belvoro.link.util.Utils;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.DefaultRegistryListener;
import org.fourthline.cling.registry.Registry;

/**
 * Watches the registry: renderers (devices with an AVTransport service) that appear are put in
 * ClingDeviceList and reported; those that leave are taken out and reported. Other devices are
 * ignored.
 */
public class BrowseRegistryListener extends DefaultRegistryListener {

    private DeviceListChangedListener mOnDeviceListChangedListener;

    @Override
    public void deviceAdded(Registry registry, Device device) {
        if (device.findService(ClingManager.AV_TRANSPORT_SERVICE) == null) {
            return;
        }
        // A new wrapper is built on every report. addDevice drops it if an equal one is already
        // listed, yet the listener is still called, so it can hear onDeviceAdded twice for one
        // device.
        ClingDevice clingDevice = new ClingDevice(device);
        ClingDeviceList.getInstance().addDevice(clingDevice);
        if (Utils.isNotNull(mOnDeviceListChangedListener)) {
            mOnDeviceListChangedListener.onDeviceAdded(clingDevice);
        }
    }

    @Override
    public void deviceRemoved(Registry registry, Device device) {
        // Devices filtered out on arrival were never listed, so they return here without any
        // callback.
        ClingDevice clingDevice = ClingDeviceList.getInstance().getClingDevice(device);
        if (Utils.isNull(clingDevice)) {
            return;
        }
        ClingDeviceList.getInstance().removeDevice(clingDevice);
        if (Utils.isNotNull(mOnDeviceListChangedListener)) {
            mOnDeviceListChangedListener.onDeviceRemoved(clingDevice);
        }
    }

    public void setOnDeviceListChangedListener(DeviceListChangedListener listener) {
        mOnDeviceListChangedListener = listener;
    }
}
