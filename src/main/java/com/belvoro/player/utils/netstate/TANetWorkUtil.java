/*
 * Reports whether the device has a connected active network. It returns false when the
 * connectivity service is missing or there is no active network.
 */
package com.belvoro.player.utils.netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state from the connectivity service.
 */
public class TANetWorkUtil {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Having an active network is not enough: a network that is still connecting counts as
        // unavailable.
        return info != null && info.isConnected();
    }
}
