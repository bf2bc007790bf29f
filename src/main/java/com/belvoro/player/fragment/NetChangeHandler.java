/*
 * Responds to network type changes from the video player's network module. It pauses playback
 * behind a Wi-Fi tip on a switch to mobile data and resumes it on a switch back to Wi-Fi.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.config.AppConfig;
import com.belvoro.player.widget.media.CustomerPlayer;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;

class NetChangeHandler implements NetInfoModule.NetChangeListener {
    final InsightFragment fragment;

    NetChangeHandler(InsightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void changed(String onLineInfo) {
        // Only a change from the last seen type acts, so a repeated report such as WIFI followed
        // by WIFI does nothing.
        if (!fragment.networkType.equals(onLineInfo)) {
            // Pauses with the Wi-Fi tip only while playing on mobile data still asks first and the
            // player is in state 2.
            if (AppConfig.getInstance().askBeforeMobilePlay
                    && "MOBILE".equals(onLineInfo)) {
                CustomerPlayer player = fragment.player.getPlayer();
                if (player != null
                        && player.getCurrentState() == 2) {
                    player.showWifiTipPaused();
                }
            }
            // Resumes only when the Wi-Fi tip is showing, and restores the cast controls before
            // playback continues.
            if ("WIFI".equals(onLineInfo)) {
                CustomerPlayer player = fragment.player.getPlayer();
                if (player != null
                        && player.isWifiTipShowing()) {
                    player.showCastControls();
                    player.onVideoResume();
                }
            }
        }
        // The new type is stored on every call, including unchanged ones, and becomes the baseline
        // for the next comparison.
        fragment.networkType = onLineInfo;
    }
}
