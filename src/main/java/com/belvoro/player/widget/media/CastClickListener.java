/*
 * Gives the player's listener the first say over a cast tap, then binds the UPnP service before
 * showing the popup, so a search is already under way while the list opens.
 */
package com.belvoro.player.widget.media;

import android.view.View;

/**
 * The player's cast button: unless the cast listener stops it (it returns true after showing its
 * own tip), binds the UPnP service, which searches for renderers, and opens the device list.
 */
class CastClickListener implements View.OnClickListener {
    final CustomerPlayer player;

    CastClickListener(CustomerPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        // A null listener and a false answer both fall through to the default behaviour.
        if (player.playerListener != null && player.playerListener.onCastClick(view)) {
            return;
        }
        player.bindCastService();
        player.showCastPopup(view);
    }
}
