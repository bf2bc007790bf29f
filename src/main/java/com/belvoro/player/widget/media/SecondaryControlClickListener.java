/*
 * Click listener that forwards any click to DefaultVideoPlayer.showSourcePopup, passing the
 * clicked view.
 */
package com.belvoro.player.widget.media;

import android.view.View;

class SecondaryControlClickListener implements View.OnClickListener {
    final DefaultVideoPlayer player;

    SecondaryControlClickListener(DefaultVideoPlayer defaultVideoPlayer) {
        this.player = defaultVideoPlayer;
    }

    @Override
    public void onClick(View view) {
        this.player.showSourcePopup(view);
    }
}
