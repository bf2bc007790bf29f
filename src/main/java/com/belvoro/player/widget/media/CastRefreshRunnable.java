/*
 * Restarts renderer discovery through ClingManager, either by a fresh bind or by clearing the
 * registry and searching.
 */
package com.belvoro.player.widget.media;

import com.belvoro.link.service.manager.ClingManager;

import org.fourthline.cling.registry.Registry;

/**
 * Searches the network again: the renderers known so far are dropped (and leave the list) and
 * those that answer come back. Without a bound service it binds, which searches.
 */
class CastRefreshRunnable implements Runnable {
    final CustomerPlayer player;

    CastRefreshRunnable(CustomerPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        ClingManager clingManager = ClingManager.getInstance();
        Registry registry = clingManager.getRegistry();
        // A null registry means CastServiceConnection has not yet handed a service to
        // ClingManager. Binding leads to its onServiceConnected, which runs the search.
        if (registry == null) {
            player.bindCastService();
            return;
        }
        registry.removeAllRemoteDevices();
        clingManager.searchDevices();
    }
}
