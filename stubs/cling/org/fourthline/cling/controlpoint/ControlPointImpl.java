// Stand-in of Cling (org.fourthline.cling, not served) for this project: the control point. The
// network is the stand-in's: a search is answered by the one local renderer (LocalRenderer) after
// SEARCH_DELAY ms, and actions reach the device's executor after ACTION_DELAY ms, both on the main
// looper.
package org.fourthline.cling.controlpoint;

import android.os.Handler;
import android.os.Looper;

import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.standin.LocalRenderer;

public class ControlPointImpl implements ControlPoint {

    public static final long SEARCH_DELAY = 100;
    public static final long ACTION_DELAY = 20;

    private final Registry registry;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ControlPointImpl(Registry registry) {
        this.registry = registry;
    }

    @Override
    public void search() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Adds the one local renderer; Cling sends an SSDP search instead.
                registry.addDevice(LocalRenderer.get().getDevice());
            }
        }, SEARCH_DELAY);
    }

    @Override
    public void execute(ActionCallback callback) {
        callback.setControlPoint(this);
        // Runs on the main looper here; Cling runs callbacks on a background thread.
        handler.postDelayed(callback, ACTION_DELAY);
    }

    @Override
    public Registry getRegistry() {
        return registry;
    }
}
