package com.belvoro.player.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * One location fix from Android's location service, with the area name the geocoder gives for
 * it. The callback gets code 0 with the fix, or -1 when no fix came within the timeout.
 */
public class LocationUtils {

    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAILED = -1;
    private static final long TIMEOUT_MS = 15000;

    /**
     * Starts a location request. Returns false, and never calls back, when the app holds no
     * location permission or no provider is enabled; else the callback comes once, on the main
     * thread.
     */
    @SuppressLint("MissingPermission")
    public static boolean requestLocation(Context context, final LocationCallback callback) {
        // The application context is used because it is held by the background geocoder thread and
        // the listener, and outlives the caller.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        boolean fine = appContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = appContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Either permission is enough to start; only GPS below is limited to fine permission.
        if (!fine && !coarse) {
            return false;
        }
        final LocationManager manager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        String provider = null;
        // The network provider is chosen first whenever it is on; GPS is used only when it is off
        // and fine permission is held.
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (fine && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        }
        if (provider == null) {
            return false;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        // A cached fix is delivered without waiting for a new one, so it can be old, and no update
        // or timeout is registered.
        final Location last = manager.getLastKnownLocation(provider);
        if (last != null) {
            // Posted, not called directly, so the callback never runs before requestLocation has
            // returned.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(appContext, last, callback);
                }
            });
            return true;
        }
        final LocationListener listener = new LocationListener() {
            // Guards against a second delivery to the listener.
            private boolean done;

            @Override
            public void onLocationChanged(Location location) {
                if (done) {
                    return;
                }
                done = true;
                // This handler holds nothing but the timeout runnable, so clearing it cancels the
                // timeout.
                handler.removeCallbacksAndMessages(null);
                manager.removeUpdates(this);
                deliver(appContext, location, callback);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        // The listener runs on the main looper, the same thread as the timeout, so the done flag
        // and the timeout do not race each other.
        manager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
        // After 15 s without a fix the update is dropped and the failure is reported with zero
        // coordinates and an empty area.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                manager.removeUpdates(listener);
                callback.onLocation(CODE_FAILED, 0, 0, "");
            }
        }, TIMEOUT_MS);
        return true;
    }

    private static void deliver(final Context context, final Location location, final LocationCallback callback) {
        // getFromLocation can block on the network, so the geocoder runs off the main thread and
        // only the result is posted back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String area = areaOf(context, location);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onLocation(CODE_SUCCESS, location.getLatitude(), location.getLongitude(), area);
                    }
                });
            }
        }).start();
    }

    private static String areaOf(Context context, Location location) {
        // Without a geocoder the fix is still delivered, with an empty area.
        if (!Geocoder.isPresent()) {
            return "";
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return "";
            }
            Address address = addresses.get(0);
            StringBuilder area = new StringBuilder();
            // Parts are joined without separators, from the widest to the narrowest area.
            if (address.getAdminArea() != null) {
                area.append(address.getAdminArea());
            }
            // The locality is skipped when it repeats the admin area, so the same name is not
            // appended twice.
            if (address.getLocality() != null && !address.getLocality().equals(address.getAdminArea())) {
                area.append(address.getLocality());
            }
            if (address.getSubLocality() != null) {
                area.append(address.getSubLocality());
            }
            return area.toString();
        } catch (IOException | IllegalArgumentException e) {
            return "";
        }
    }

    public interface LocationCallback {
        void onLocation(int code, double latitude, double longitude, String address);
    }
}
