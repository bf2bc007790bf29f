/*
 * Extends IDLNAManager with a Cling UPnP registry getter and setters that inject the UPnP service
 * and the device manager.
 */
package com.belvoro.link.service.manager;

import com.belvoro.link.service.ClingUpnpService;

import org.fourthline.cling.registry.Registry;

public interface IClingManager extends IDLNAManager {

    Registry getRegistry();

    void setUpnpService(ClingUpnpService upnpService);

    void setDeviceManager(IDeviceManager deviceManager);
}
