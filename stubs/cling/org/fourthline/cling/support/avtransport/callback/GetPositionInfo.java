// Stand-in of Cling (org.fourthline.cling, not served) for this project: the AVTransport
// GetPositionInfo action; received gets the device's answer.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.PositionInfo;

/**
 * Sends GetPositionInfo for instance 0, and on success builds a PositionInfo from the six outputs
 * the device set and passes it to received.
 */
public abstract class GetPositionInfo extends ActionCallback {

    public GetPositionInfo(Service service) {
        super(new ActionInvocation(service, "GetPositionInfo"));
        getActionInvocation().setInput("InstanceID", 0L);
    }

    @Override
    public void success(ActionInvocation invocation) {
        PositionInfo positionInfo = new PositionInfo(
                ((Number) invocation.getOutput("Track")).longValue(),
                (String) invocation.getOutput("TrackDuration"),
                (String) invocation.getOutput("TrackMetaData"),
                (String) invocation.getOutput("TrackURI"),
                (String) invocation.getOutput("RelTime"),
                (String) invocation.getOutput("AbsTime"));
        received(invocation, positionInfo);
    }

    public abstract void received(ActionInvocation invocation, PositionInfo positionInfo);
}
