/*
 * Keeps a lazily built singleton that ties together the bound UPnP service and a device manager.
 * Every method checks its collaborator for null first, so calls made before setUpnpService or
 * setDeviceManager do nothing or return null instead of throwing. Selection and the following of
 * services are left wholly to the device manager. Searching, the registry and the control point
 * come from the UPnP service.
 */
package com.belvoro.link.service.manager;

import android.content.Context;

import com.belvoro.link.entity.IDevice;
import com.belvoro.link.service.ClingUpnpService;
import com.belvoro.link.util.Utils;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.model.types.ServiceType;
import org.fourthline.cling.model.types.UDAServiceType;
import org.fourthline.cling.registry.Registry;

/**
 * The one DLNA manager of the app. It works only while a bound ClingUpnpService has been handed
 * to it; the selected device is kept by the device manager.
 */
public class ClingManager implements IClingManager {

    /**
     * Matched by service type name through UDAServiceType; the AVTransport type also decides which
     * devices BrowseRegistryListener keeps.
     */
    public static final ServiceType AV_TRANSPORT_SERVICE = new UDAServiceType("AVTransport");
    public static final ServiceType RENDERING_CONTROL_SERVICE = new UDAServiceType("RenderingControl");

    private static ClingManager INSTANCE = null;

    private ClingUpnpService mUpnpService;
    private IDeviceManager mDeviceManager;

    private ClingManager() {
    }

    public static ClingManager getInstance() {
        if (Utils.isNull(INSTANCE)) {
            INSTANCE = new ClingManager();
        }
        return INSTANCE;
    }

    /**
     * Asks the network for renderers; they arrive through the registry's listeners.
     */
    @Override
    public void searchDevices() {
        if (Utils.isNotNull(mUpnpService)) {
            // Without a service this returns quietly, so a search asked for before binding is lost
            // rather than queued.
            mUpnpService.getControlPoint().search();
        }
    }

    @Override
    public Registry getRegistry() {
        return Utils.isNull(mUpnpService) ? null : mUpnpService.getRegistry();
    }

    /**
     * ClingPlayControl and RendererWatcher treat a null from here as not ready and skip their
     * work.
     */
    public ControlPoint getControlPoint() {
        return Utils.isNull(mUpnpService) ? null : mUpnpService.getControlPoint();
    }

    @Override
    public void setUpnpService(ClingUpnpService upnpService) {
        mUpnpService = upnpService;
    }

    @Override
    public void setDeviceManager(IDeviceManager deviceManager) {
        mDeviceManager = deviceManager;
    }

    @Override
    public IDevice getSelectedDevice() {
        return Utils.isNull(mDeviceManager) ? null : mDeviceManager.getSelectedDevice();
    }

    @Override
    public void setSelectedDevice(IDevice device) {
        if (Utils.isNotNull(mDeviceManager)) {
            mDeviceManager.setSelectedDevice(device);
        }
    }

    @Override
    public void cleanSelectedDevice() {
        if (Utils.isNotNull(mDeviceManager)) {
            mDeviceManager.cleanSelectedDevice();
        }
    }

    @Override
    public void registerAVTransport(Context context) {
        if (Utils.isNotNull(mDeviceManager)) {
            mDeviceManager.registerAVTransport(context);
        }
    }

    @Override
    public void registerRenderingControl(Context context) {
        if (Utils.isNotNull(mDeviceManager)) {
            mDeviceManager.registerRenderingControl(context);
        }
    }

    /**
     * Forgets the service and the device manager (which stops following the device); the next
     * user starts from a fresh manager.
     */
    @Override
    public void destroy() {
        // The device manager is told first, so its watchers stop before the references are
        // dropped. Once INSTANCE is cleared, getInstance builds a manager with neither service nor
        // device manager, and both must be set again.
        if (Utils.isNotNull(mDeviceManager)) {
            mDeviceManager.destroy();
        }
        mDeviceManager = null;
        mUpnpService = null;
        INSTANCE = null;
    }
}
