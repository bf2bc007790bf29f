// Stand-in of Cling (org.fourthline.cling, not served) for this project: the registry; listeners
// are told synchronously, on the thread that changes it (the main thread for the stand-in's
// searches).
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.RemoteDevice;
import org.fourthline.cling.model.types.ServiceType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RegistryImpl implements Registry {

    private final List<RegistryListener> listeners = new CopyOnWriteArrayList<>();
    private final List<RemoteDevice> devices = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(RegistryListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(RegistryListener listener) {
        listeners.remove(listener);
    }

    @Override
    public Collection<RegistryListener> getListeners() {
        return new ArrayList<>(listeners);
    }

    @Override
    public Collection<Device> getDevices() {
        return new ArrayList<Device>(devices);
    }

    @Override
    public Collection<Device> getDevices(ServiceType serviceType) {
        List<Device> result = new ArrayList<>();
        for (RemoteDevice device : devices) {
            if (device.findService(serviceType) != null) {
                result.add(device);
            }
        }
        return result;
    }

    @Override
    public Collection<RemoteDevice> getRemoteDevices() {
        return new ArrayList<>(devices);
    }

    @Override
    public void addDevice(RemoteDevice device) {
        if (devices.contains(device)) {
            return;
        }
        devices.add(device);
        // Listeners run synchronously here, unlike Cling's registry, which notifies them through
        // an executor.
        for (RegistryListener listener : listeners) {
            listener.remoteDeviceAdded(this, device);
        }
    }

    @Override
    public boolean removeDevice(RemoteDevice device) {
        if (!devices.remove(device)) {
            return false;
        }
        for (RegistryListener listener : listeners) {
            listener.remoteDeviceRemoved(this, device);
        }
        return true;
    }

    @Override
    public void removeAllRemoteDevices() {
        for (RemoteDevice device : new ArrayList<>(devices)) {
            removeDevice(device);
        }
    }

    @Override
    public void shutdown() {
        // Clears without telling listeners of shutdown, unlike Cling, which calls beforeShutdown
        // and afterShutdown.
        listeners.clear();
        devices.clear();
    }
}
