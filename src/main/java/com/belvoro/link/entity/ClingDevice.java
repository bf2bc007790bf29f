/*
 * Wraps a Cling Device together with a selection flag. Equality and hashing are delegated to the
 * wrapped device, so a new wrapper around the same device matches in lists and hash-based
 * collections.
 */
package com.belvoro.link.entity;

import org.fourthline.cling.model.meta.Device;

/**
 * A renderer found through Cling. Two wrappers are equal when they wrap the same device, so a
 * device reported again (or removed) is found in lists by equals().
 */
public class ClingDevice implements IDevice<Device> {

    private Device mDevice;
    /**
     * Whether this is the device casting plays on.
     */
    private boolean isSelected;

    public ClingDevice(Device device) {
        this.mDevice = device;
    }

    @Override
    public Device getDevice() {
        return mDevice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClingDevice)) {
            return false;
        }
        Device other = ((ClingDevice) o).mDevice;
        // Two null devices count as equal, and the selection flag is ignored, so a selected and an
        // unselected wrapper of one device compare equal.
        return mDevice == null ? other == null : mDevice.equals(other);
    }

    @Override
    public int hashCode() {
        return mDevice == null ? 0 : mDevice.hashCode();
    }
}
