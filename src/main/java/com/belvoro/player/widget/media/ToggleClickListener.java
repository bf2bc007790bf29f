/*
 * Click listener that passes every click to the controller's toggleFullscreen, whichever view was
 * clicked.
 */
package com.belvoro.player.widget.media;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final VideoController host;

    ToggleClickListener(VideoController fullscreenHelper) {
        this.host = fullscreenHelper;
    }

    @Override
    public void onClick(View view) {
        host.toggleFullscreen();
    }
}
