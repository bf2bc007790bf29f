// Stand-in of Cling (org.fourthline.cling, not served) for this project: a device found on the
// network.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;

public class RemoteDevice extends Device<RemoteService> {

    public RemoteDevice(DeviceIdentity identity, DeviceType type, DeviceDetails details, RemoteService[] services) {
        super(identity, type, details, services);
    }
}
