/*
 * Click listener that forwards any click to DefaultVideoPlayer.showRatioPopup, passing the clicked
 * view.
 */
package com.belvoro.player.widget.media;

import android.view.View;

class ControlClickListener implements View.OnClickListener {
    final DefaultVideoPlayer player;

    ControlClickListener(DefaultVideoPlayer defaultVideoPlayer) {
        this.player = defaultVideoPlayer;
    }

    @Override
    public void onClick(View view) {
        this.player.showRatioPopup(view);
    }
}
