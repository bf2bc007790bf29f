/*
 * Click listener that always enters full screen with the controller's shared player, whichever
 * view was clicked.
 */
package com.belvoro.player.widget.media;

import android.view.View;

class FullscreenClickListener implements View.OnClickListener {

    final VideoController host;

    FullscreenClickListener(VideoController fullscreenHelper) {
        this.host = fullscreenHelper;
    }

    @Override
    public void onClick(View view) {
        // 此处view已经无用，将global player传进去
        this.host.enterFullscreen(this.host.player);
    }
}
