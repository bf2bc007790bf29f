/*
 * Toggles the expansion of a group in the cache list when its summary row is clicked, through the
 * same adapter call as the header listener.
 */
package com.belvoro.player.adapter;

import android.view.View;

/**
 * Same behaviour as SeasonHeaderExpandListener: tapping toggles the group's expansion.
 */
class SeasonSummaryExpandListener implements View.OnClickListener {

    final CacheListAdapter adapter;
    /**
     * The holder is stored so that the adapter reads the row's position at click time.
     */
    final BaseRecyclerAdapter.BaseViewHolder   holder;

    SeasonSummaryExpandListener(CacheListAdapter adapter, BaseRecyclerAdapter.BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The holder is passed so the current position is resolved at click time.
        adapter.toggleExpand(holder);
    }
}
