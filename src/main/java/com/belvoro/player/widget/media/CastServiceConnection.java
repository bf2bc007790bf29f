/*
 * Receives the binding started by bindCastService and keeps castConnected in step with it. The
 * registry check makes the setup run once per service handed to ClingManager, so a reconnect does
 * not attach the browse listener or register the receiver a second time. The search still runs on
 * every connection.
 */
package com.belvoro.player.widget.media;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.belvoro.link.service.ClingUpnpService;
import com.belvoro.link.service.manager.ClingManager;
import com.belvoro.link.service.manager.DeviceManager;

/**
 * The UPnP service bound for casting: on the first connection (or the first after a release) it
 * is handed to ClingManager with a fresh device manager, the player's registry listener is
 * attached and the cast receiver registered; every connection starts a search for renderers.
 */
class CastServiceConnection implements ServiceConnection {
    final CustomerPlayer player;

    CastServiceConnection(CustomerPlayer player) {
        this.player = player;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        player.castConnected = true;
        ClingUpnpService upnpService = ((ClingUpnpService.LocalBinder) service).getService();
        ClingManager clingManager = ClingManager.getInstance();
        if (clingManager.getRegistry() == null) {
            clingManager.setUpnpService(upnpService);
            clingManager.setDeviceManager(new DeviceManager());
            clingManager.getRegistry().addListener(player.browseListener);
            player.registerCastReceiver();
        }
        clingManager.searchDevices();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        player.castConnected = false;
        // Drops ClingManager's reference to the lost service, along with the connected flag above.
        ClingManager.getInstance().setUpnpService(null);
    }
}
