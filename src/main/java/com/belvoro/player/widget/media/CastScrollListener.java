/*
 * Watches the device list's scroll state and treats a drag that begins when the list cannot scroll
 * any further up as a refresh request.
 */
package com.belvoro.player.widget.media;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pulling the device list down from its top searches for renderers again, like the refresh
 * button.
 */
class CastScrollListener extends RecyclerView.OnScrollListener {
    final CustomerPlayer player;

    CastScrollListener(CustomerPlayer player) {
        this.player = player;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Fires once per drag start, not on every scroll frame; canScrollVertically(-1) is false
        // only at the top.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && !recyclerView.canScrollVertically(-1)) {
            player.postRefresh();
        }
    }
}
