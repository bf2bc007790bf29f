/*
 * Toggles the expansion of a group in the cache list when its header is clicked, passing the bound
 * holder to the adapter.
 */
package com.belvoro.player.adapter;

import android.view.View;

/**
 * Expands or collapses the clicked group in the cache list.
 */
class SeasonHeaderExpandListener implements View.OnClickListener {

    final CacheListAdapter adapter;
    /**
     * Kept rather than a position, because the holder's position can change after binding.
     */
    final BaseRecyclerAdapter.BaseViewHolder   holder;

    SeasonHeaderExpandListener(CacheListAdapter adapter, BaseRecyclerAdapter.BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The holder is passed, not a position, so the adapter resolves the current position.
        adapter.toggleExpand(holder);
    }
}
