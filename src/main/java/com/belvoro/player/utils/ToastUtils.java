/*
 * Gives the app short toast calls, by text or by string resource, both delegating to utilcode's
 * ToastUtils.
 */
package com.belvoro.player.utils;

/**
 * Short toasts from any thread, shown through utilcode's ToastUtils.
 */
public class ToastUtils {

    public static void show(String message) {
        com.blankj.utilcode.util.ToastUtils.showShort(message);
    }

    public static void show(int resId) {
        com.blankj.utilcode.util.ToastUtils.showShort(resId);
    }
}
