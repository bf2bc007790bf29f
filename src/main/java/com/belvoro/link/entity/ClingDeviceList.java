/*
 * Holds one lazily created, process-wide list of device wrappers. Additions are deduplicated
 * through ClingDevice.equals, and lookups by the raw Cling device walk the list. destroy drops
 * both the list and the instance, so the next getInstance starts empty.
 */
package com.belvoro.link.entity;

import com.belvoro.link.util.ListUtils;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The renderers found so far, shared by the registry listener (which fills it) and the cast list
 * (which shows it).
 */
public class ClingDeviceList {

    private static ClingDeviceList INSTANCE = null;

    private List<ClingDevice> mClingDeviceList;

    private ClingDeviceList() {
        mClingDeviceList = new ArrayList<>();
    }

    public static ClingDeviceList getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ClingDeviceList();
        }
        return INSTANCE;
    }

    /**
     * Replaces the list outright without deduplicating it; null is accepted, because addDevice
     * recreates the list and the other methods skip a null list.
     */
    public void setClingDeviceList(List<ClingDevice> list) {
        mClingDeviceList = list;
    }

    public Collection<ClingDevice> getClingDeviceList() {
        return mClingDeviceList;
    }

    /**
     * A device already in the list is not added twice.
     */
    public void addDevice(ClingDevice device) {
        if (mClingDeviceList == null) {
            mClingDeviceList = new ArrayList<>();
        }
        // contains relies on ClingDevice.equals, so a new wrapper for a device already listed is
        // dropped and the first wrapper, with its selection flag, stays.
        if (!mClingDeviceList.contains(device)) {
            mClingDeviceList.add(device);
        }
    }

    public void removeDevice(ClingDevice device) {
        if (mClingDeviceList != null) {
            mClingDeviceList.remove(device);
        }
    }

    /**
     * The wrapper of this Cling device, or null when it is not in the list.
     */
    public ClingDevice getClingDevice(Device device) {
        if (ListUtils.isEmpty(mClingDeviceList)) {
            return null;
        }
        for (ClingDevice clingDevice : mClingDeviceList) {
            if (device.equals(clingDevice.getDevice())) {
                return clingDevice;
            }
        }
        return null;
    }

    public void destroy() {
        mClingDeviceList = null;
        INSTANCE = null;
    }
}
