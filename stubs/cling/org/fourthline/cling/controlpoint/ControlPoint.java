// Stand-in of Cling (org.fourthline.cling, not served) for this project: searches the network and
// sends actions to devices.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.registry.Registry;

public interface ControlPoint {

    /** Asks the network for devices; those that answer are added to the registry. */
    void search();

    /** Sends the callback's action; success or failure is called on the main thread. */
    void execute(ActionCallback callback);

    Registry getRegistry();
}
