// Stand-in of Cling (org.fourthline.cling, not served) for this project: the AVTransport
// GetTransportInfo action; received gets the device's state.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.TransportInfo;
import org.fourthline.cling.support.model.TransportState;

/**
 * Sends GetTransportInfo for instance 0, and on success turns the state string into a
 * TransportState with valueOf and hands the resulting TransportInfo to received.
 */
public abstract class GetTransportInfo extends ActionCallback {

    public GetTransportInfo(Service service) {
        super(new ActionInvocation(service, "GetTransportInfo"));
        getActionInvocation().setInput("InstanceID", 0L);
    }

    @Override
    public void success(ActionInvocation invocation) {
        TransportInfo transportInfo = new TransportInfo(
                TransportState.valueOf((String) invocation.getOutput("CurrentTransportState")),
                (String) invocation.getOutput("CurrentTransportStatus"),
                (String) invocation.getOutput("CurrentSpeed"));
        received(invocation, transportInfo);
    }

    public abstract void received(ActionInvocation invocation, TransportInfo transportInfo);
}
