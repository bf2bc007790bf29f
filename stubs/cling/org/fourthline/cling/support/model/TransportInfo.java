// Stand-in of Cling (org.fourthline.cling, not served) for this project: the answer of
// GetTransportInfo.
package org.fourthline.cling.support.model;

public class TransportInfo {

    private final TransportState currentTransportState;
    /**
     * A plain String here; Cling holds the status as a TransportStatus value.
     */
    private final String currentTransportStatus;
    private final String currentSpeed;

    public TransportInfo(TransportState currentTransportState, String currentTransportStatus, String currentSpeed) {
        this.currentTransportState = currentTransportState;
        this.currentTransportStatus = currentTransportStatus;
        this.currentSpeed = currentSpeed;
    }

    public TransportState getCurrentTransportState() {
        return currentTransportState;
    }

    public String getCurrentTransportStatus() {
        return currentTransportStatus;
    }

    public String getCurrentSpeed() {
        return currentSpeed;
    }
}
