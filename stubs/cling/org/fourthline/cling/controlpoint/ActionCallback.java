// Stand-in of Cling (org.fourthline.cling, not served) for this project: one action sent through a
// control point: run() hands it to the service's device and then calls success, or failure with the
// device's error.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionException;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;

public abstract class ActionCallback implements Runnable {

    protected final ActionInvocation actionInvocation;
    protected ControlPoint controlPoint;

    protected ActionCallback(ActionInvocation actionInvocation) {
        this.actionInvocation = actionInvocation;
    }

    public ActionInvocation getActionInvocation() {
        return actionInvocation;
    }

    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    public void setControlPoint(ControlPoint controlPoint) {
        this.controlPoint = controlPoint;
    }

    @Override
    public void run() {
        if (actionInvocation.getService() == null || actionInvocation.getService().getExecutor() == null) {
            failure(actionInvocation, new UpnpResponse(404, "Not Found"), "Device not reachable");
            return;
        }
        try {
            actionInvocation.getService().getExecutor().execute(actionInvocation);
        } catch (ActionException e) {
            actionInvocation.setFailure(e);
            failure(actionInvocation, new UpnpResponse(500, "Internal Server Error"), createDefaultFailureMessage(actionInvocation));
            return;
        }
        success(actionInvocation);
    }

    protected String createDefaultFailureMessage(ActionInvocation invocation) {
        ActionException failure = invocation.getFailure();
        return failure == null ? "Error" : "Error: " + failure.getMessage() + " (" + failure.getErrorCode() + ")";
    }

    public abstract void success(ActionInvocation invocation);

    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);
}
