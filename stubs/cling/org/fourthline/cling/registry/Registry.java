// Stand-in of Cling (org.fourthline.cling, not served) for this project: the devices known on the
// network, and who is told of changes.
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.ServiceType;

import java.util.Collection;

public interface Registry {

    void addListener(RegistryListener listener);

    void removeListener(RegistryListener listener);

    Collection<RegistryListener> getListeners();

    Collection<Device> getDevices();

    /** The devices that offer a service of that kind. */
    Collection<Device> getDevices(ServiceType serviceType);

    Collection<RemoteDevice> getRemoteDevices();

    void addDevice(RemoteDevice device);

    boolean removeDevice(RemoteDevice device);

    void removeAllRemoteDevices();

    void shutdown();
}
