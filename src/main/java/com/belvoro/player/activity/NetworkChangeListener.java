/*
 * Reacts to network state strings from the player's NetInfoModule. A switch to "MOBILE" during
 * playback, with no local cache and the ask-before-mobile setting on, pauses playback and shows
 * the wifi tip. A switch back to "WIFI" while that tip is up shows the cast controls and resumes.
 * A request that failed earlier is retried through checkPermission once a network is available.
 */
package com.belvoro.player.activity;

import com.belvoro.player.config.AppConfig;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

class NetworkChangeListener implements NetInfoModule.NetChangeListener {

    final VideoPlayerActivity activity;

    NetworkChangeListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void changed(String state) {
        boolean trafficChanged = false;
        // Pause and resume happen only on a real change from the stored state. connectionType must
        // not be null here, because equals is called on it.
        if (!activity.connectionType.equals(state)) {
            if (!activity.hasLocalCache && AppConfig.getInstance().askBeforeMobilePlay && "MOBILE".equals(state) && activity.player.isInPlayingState()) {
                trafficChanged = true;
            }
            if (trafficChanged) {
                activity.player.showWifiTipPaused();
                activity.player.onVideoPause();
            }
            if ("WIFI".equals(state) && activity.player.isWifiTipShowing()) {
                activity.player.showCastControls();
                activity.player.onVideoResume();
            }
        }
        //上次请求失败时，网络可用后重新请求
        boolean needRequest = activity.needRequest && activity.player.isInPlayingState() &&
                ("MOBILE".equals(state) || "WIFI".equals(state));
        if (needRequest) {
            activity.checkPermission();
        }
        // Stored last, so the next callback compares against this state.
        activity.connectionType = state;
    }
}
