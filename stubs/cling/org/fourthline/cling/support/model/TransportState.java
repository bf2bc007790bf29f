// Stand-in of Cling (org.fourthline.cling, not served) for this project: the transport states of an
// AVTransport service.
package org.fourthline.cling.support.model;

public enum TransportState {
    STOPPED,
    PLAYING,
    TRANSITIONING,
    PAUSED_PLAYBACK,
    /**
     * Cling also has recording states and CUSTOM.
     */
    NO_MEDIA_PRESENT;

    public String getValue() {
        return name();
    }
}
