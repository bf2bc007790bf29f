// Stand-in of Cling (org.fourthline.cling, not served) for this project: an action the device
// refused, with its UPnP error code (401 invalid action, 402 invalid args, 701 transition not
// available, 711 illegal seek target ...).
package org.fourthline.cling.model.action;

public class ActionException extends Exception {

    private final int errorCode;

    public ActionException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
