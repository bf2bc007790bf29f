/*
 * Rotates the screen through the controller's orientation utils only when getIsLand() returns
 * something other than 1, and first sets backgroundView to black if it exists.
 */
package com.belvoro.player.widget.media;

import android.graphics.Color;

class ResolveClickRunnable implements Runnable {

    final VideoController host;

    ResolveClickRunnable(VideoController fullscreenHelper) {
        this.host = fullscreenHelper;
    }

    @Override
    public void run() {
        // 重置横竖屏属性
        if (host.orientationUtils.getIsLand() != 1) {
            if (host.backgroundView != null) {
                host.backgroundView.setBackgroundColor(
                        Color.BLACK);
            }
            host.orientationUtils.resolveByClick();
        }
    }
}
