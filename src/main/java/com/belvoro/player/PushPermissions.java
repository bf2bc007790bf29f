/*
 * Holds the application's custom push-receive permission name as a constant.
 */
package com.belvoro.player;

public final class PushPermissions {
    public static final class MiPushPermission {
        public static final String MIPUSH_RECEIVE = "com.belvoro.mvmplayer.hd.permission.MIPUSH_RECEIVE";

    }
}
