/*
 * Calls the library's unique-id lookup and discards the returned id; the call matters only for its
 * side effect.
 */
package com.belvoro.player.utils;

import com.blankj.utilcode.util.DeviceUtils;

/**
 * Reads the device id once at start-up, so it is stored before the first request carries it.
 */
public class DeviceInfoUtil {

    public static void init() {
        DeviceUtils.getUniqueDeviceId();
    }
}
