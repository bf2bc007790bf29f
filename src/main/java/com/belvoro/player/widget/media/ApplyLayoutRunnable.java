/*
 * Runs one animated layout step for a player owned by a VideoController. It starts a delayed
 * transition on the host's backgroundView, places and sizes the player from the host's margins and
 * size arrays, and after 400 ms posts ResetPlayerRunnable so that the host resets the player.
 */
package com.belvoro.player.widget.media;

import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.transitionseverywhere.TransitionManager;

class ApplyLayoutRunnable implements Runnable {

    final VideoController host;
    final GSYVideoPlayer player;

    ApplyLayoutRunnable(VideoController fullscreenHelper, GSYVideoPlayer gSYVideoPlayer) {
        host = fullscreenHelper;
        this.player = gSYVideoPlayer;
    }

    @Override
    public void run() {
        TransitionManager.beginDelayedTransition(host.backgroundView);
        // 调整layout margin
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) player.getLayoutParams();
        layoutParams.setMargins(host.margins[0], host.margins[1], 0, 0);
        // 调整layout大小
        layoutParams.width = host.size[0];
        layoutParams.height = host.size[1];
        // Gravity 0 removes any centering, so only the left and top margins place the player.
        layoutParams.gravity = 0;
        // 应用
        player.setLayoutParams(layoutParams);
        host.handler.postDelayed(new ResetPlayerRunnable(this), 400);
    }
}
