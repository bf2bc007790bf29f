// Stand-in of Cling (org.fourthline.cling, not served) for this project: a service of a device
// found on the network.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.action.ActionExecutor;
import org.fourthline.cling.model.types.ServiceType;

public class RemoteService extends Service {

    public RemoteService(ServiceType serviceType, ActionExecutor executor) {
        super(serviceType, executor);
    }
}
