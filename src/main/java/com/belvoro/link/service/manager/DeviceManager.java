/*
 * Owns the current selection and two optional RendererWatcher instances, one per followed service.
 * Selecting, clearing and destroying all pass through cleanSelectedDevice, which stops both
 * watchers and resets the old device's flag before anything new is stored. Watchers are created
 * only when a device is selected and offers the service, so the register calls must come after
 * setSelectedDevice.
 */
package com.belvoro.link.service.manager;

import android.content.Context;

import com.belvoro.link.entity.ClingDevice;
import com.belvoro.link.entity.IDevice;
import com.belvoro.link.util.Utils;

import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.model.types.ServiceType;

/**
 * Keeps the renderer casting plays on and follows its AVTransport and RenderingControl services
 * (RendererWatcher) from registration until the device is cleared or changed.
 */
public class DeviceManager implements IDeviceManager {

    private ClingDevice mSelectedDevice;
    private RendererWatcher mAVTransportWatcher;
    private RendererWatcher mRenderingControlWatcher;

    @Override
    public void registerAVTransport(Context context) {
        // The earlier watcher is stopped before it is replaced, so registering again never leaves
        // two pollers running for one service.
        if (Utils.isNotNull(mAVTransportWatcher)) {
            mAVTransportWatcher.stop();
        }
        mAVTransportWatcher = watch(context, ClingManager.AV_TRANSPORT_SERVICE, true);
    }

    @Override
    public void registerRenderingControl(Context context) {
        if (Utils.isNotNull(mRenderingControlWatcher)) {
            mRenderingControlWatcher.stop();
        }
        mRenderingControlWatcher = watch(context, ClingManager.RENDERING_CONTROL_SERVICE, false);
    }

    /**
     * Returns null and starts nothing when no device is selected or it lacks the service; the
     * field then holds null, so a later clean has nothing to stop.
     */
    private RendererWatcher watch(Context context, ServiceType serviceType, boolean transport) {
        if (Utils.isNull(mSelectedDevice) || Utils.isNull(mSelectedDevice.getDevice())) {
            return null;
        }
        Service service = mSelectedDevice.getDevice().findService(serviceType);
        if (Utils.isNull(service)) {
            return null;
        }
        RendererWatcher watcher = new RendererWatcher(context, service, transport);
        watcher.start();
        return watcher;
    }

    @Override
    public void cleanSelectedDevice() {
        if (Utils.isNotNull(mAVTransportWatcher)) {
            mAVTransportWatcher.stop();
            mAVTransportWatcher = null;
        }
        if (Utils.isNotNull(mRenderingControlWatcher)) {
            mRenderingControlWatcher.stop();
            mRenderingControlWatcher = null;
        }
        if (Utils.isNotNull(mSelectedDevice)) {
            mSelectedDevice.setSelected(false);
            mSelectedDevice = null;
        }
    }

    @Override
    public void destroy() {
        cleanSelectedDevice();
    }

    /**
     * Choosing another device stops following the one before; register the services again for
     * the new one.
     */
    @Override
    public void setSelectedDevice(IDevice device) {
        cleanSelectedDevice();
        // The cast needs a ClingDevice; a null device leaves nothing selected, because the old one
        // was already cleared above.
        mSelectedDevice = (ClingDevice) device;
        if (Utils.isNotNull(mSelectedDevice)) {
            mSelectedDevice.setSelected(true);
        }
    }

    @Override
    public IDevice getSelectedDevice() {
        return mSelectedDevice;
    }
}
