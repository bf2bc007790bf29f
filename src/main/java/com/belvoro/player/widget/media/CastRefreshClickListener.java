/*
 * Passes a refresh tap to the player's postRefresh, the same entry point that the pull-down scroll
 * listener uses.
 */
package com.belvoro.player.widget.media;

import android.view.View;

/**
 * The refresh button of the cast popup: searches for renderers again.
 */
class CastRefreshClickListener implements View.OnClickListener {
    final CustomerPlayer player;

    CastRefreshClickListener(CustomerPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        player.postRefresh();
    }
}
