// Stand-in of Cling (org.fourthline.cling, not served) for this project: a service of a device;
// actions on it are answered by the device (ActionExecutor).
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.action.ActionExecutor;
import org.fourthline.cling.model.types.ServiceType;

public abstract class Service {

    private final ServiceType serviceType;
    private final ActionExecutor executor;
    private Device<?> device;

    protected Service(ServiceType serviceType, ActionExecutor executor) {
        this.serviceType = serviceType;
        this.executor = executor;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public Device<?> getDevice() {
        return device;
    }

    void setDevice(Device<?> device) {
        this.device = device;
    }

    public ActionExecutor getExecutor() {
        return executor;
    }

    @Override
    public String toString() {
        return serviceType.toString();
    }
}
