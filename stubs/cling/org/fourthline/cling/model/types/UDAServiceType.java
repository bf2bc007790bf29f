// Stand-in of Cling (org.fourthline.cling, not served) for this project: a service kind of the UPnP
// forum's namespace ("AVTransport", "RenderingControl").
package org.fourthline.cling.model.types;

public class UDAServiceType extends ServiceType {

    public static final String DEFAULT_NAMESPACE = "schemas-upnp-org";

    public UDAServiceType(String type) {
        this(type, 1);
    }

    public UDAServiceType(String type, int version) {
        super(DEFAULT_NAMESPACE, type, version);
    }
}
