/*
 * Reopens the cast device popup anchored to the tapped view. Unlike the main cast button, it
 * neither asks the cast listener nor binds the service first.
 */
package com.belvoro.player.widget.media;

import android.view.View;

/**
 * "Change device" on the cast panel: opens the device list again; picking one casts to it.
 */
class CastChangeClickListener implements View.OnClickListener {
    final CustomerPlayer player;

    CastChangeClickListener(CustomerPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        player.showCastPopup(view);
    }
}
