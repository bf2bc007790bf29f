/*
 * Handles the continue button shown by PrevueAdapter's mobile-network prompt: it turns off the
 * prompt for later plays, then resets the player and starts the video that playPrevue already
 * configured.
 */
package com.belvoro.player.adapter.home;

import android.view.View;

import com.belvoro.player.config.AppConfig;

class PlayContinueClickListener implements View.OnClickListener {
    final PrevueAdapter adapter;

    PlayContinueClickListener(PrevueAdapter prevueAdapter) {
        adapter=prevueAdapter;
    }

    @Override
    public void onClick(View v) {
        //之后不再提示移动网络播放
        AppConfig.getInstance().askBeforeMobilePlay = false;
        adapter.videoController.getPlayer().reset();
        adapter.videoController.startPlay();
    }
}
