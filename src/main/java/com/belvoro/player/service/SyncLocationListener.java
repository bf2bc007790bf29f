/*
 * Passes the location result to the service, treating only code 0 as a fix, and then starts the
 * event sync. The sync adds coordinates only when hasLocation is true.
 */
package com.belvoro.player.service;

import com.belvoro.player.utils.LocationUtils;

class SyncLocationListener implements LocationUtils.LocationCallback {
    final SyncDataService service;

    SyncLocationListener(SyncDataService service) {
        this.service = service;
    }

    @Override
    public void onLocation(int code, double latitude, double longitude, String address) {
        service.hasLocation = code == 0;
        service.latitude = latitude;
        service.longitude = longitude;
        service.syncPendingEvents();
    }
}
