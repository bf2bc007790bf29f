/*
 * Reacts to network changes for CacheVideoPlayerActivity. When playback moves onto a new mobile
 * connection with no local cache and the ask-before-mobile setting on, it pauses with a tip. It
 * re-runs the permission check while a request is pending, then records the new connection type.
 */
package com.belvoro.player.activity;

import com.belvoro.player.config.AppConfig;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

class CacheNetChangeListener implements NetInfoModule.NetChangeListener {
    final CacheVideoPlayerActivity activity;

    CacheNetChangeListener(CacheVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void changed(String netName) {
        boolean isChanged = !activity.connectionType.equals(netName);
        boolean showContinue = isChanged && !activity.hasLocalCache && AppConfig.getInstance().askBeforeMobilePlay && "MOBILE".equals(netName) && activity.player.isInPlayingState();
        if (showContinue) {
            activity.player.showWifiTipPaused();
        }
        boolean needReplay = activity.needRequest && activity.player.isInPlayingState() && ("MOBILE".equals(netName) || "WIFI".equals(netName));
        if (needReplay) {
            activity.checkPermission();
        }
        // Stored last so both checks above compare against the previous connection type, not the
        // new one.
        activity.connectionType = netName;
    }
}
