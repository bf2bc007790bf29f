/*
 * Asks for fine and coarse location access for HomeActivity. requestLocationWithCheck enables
 * location at once when both are held; otherwise it requests them with code 1. The activity has to
 * pass its permission result to onRequestPermissionsResult to finish the flow.
 */
package com.belvoro.player.activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class LocationPermissionHelper {
    private static final int REQUEST_CODE_LOCATION = 1;
    private static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION","android.permission.ACCESS_COARSE_LOCATION"};

    private LocationPermissionHelper() {
    }
    
    static void requestLocationWithCheck(@NonNull HomeActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, LOCATION_PERMISSIONS)) {
            target.enableLocation();
        } else {
            ActivityCompat.requestPermissions(target, LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION);
        }
    }

    static void onRequestPermissionsResult(@NonNull HomeActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_LOCATION:
                // True only if every result is granted; a single denial leads to onLocationDenied.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.enableLocation();
                } else {
                    target.onLocationDenied();
                }
                break;
            // Results for other request codes are ignored.
            default:
                break;
        }
    }
}
