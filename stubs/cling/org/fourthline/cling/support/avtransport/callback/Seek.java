// Stand-in of Cling (org.fourthline.cling, not served) for this project: the AVTransport Seek
// action (relativeTimeTarget "HH:MM:SS"). success does nothing until overridden; failure is the
// caller's.
package org.fourthline.cling.support.avtransport.callback;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.Service;

public abstract class Seek extends ActionCallback {

    /**
     * Unit is fixed to REL_TIME; Cling's Seek also accepts a SeekMode and an instance ID.
     */
    public Seek(Service service, String relativeTimeTarget) {
        super(new ActionInvocation(service, "Seek"));
        getActionInvocation().setInput("InstanceID", 0L);
        getActionInvocation().setInput("Unit", "REL_TIME");
        getActionInvocation().setInput("Target", relativeTimeTarget);
    }

    @Override
    public void success(ActionInvocation invocation) {
    }
}
