package com.belvoro.player.adapter;

import android.view.View;

/**
 * Same behaviour as ItemClickListenerA: tapping toggles the group's expansion.
 */
class ItemClickListenerB implements View.OnClickListener {

    final CacheListAdapter adapter;
    final BaseRecyclerAdapter.BaseViewHolder   holder;

    ItemClickListenerB(CacheListAdapter adapter, BaseRecyclerAdapter.BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The holder is passed so the current position is resolved at click time.
        adapter.toggleExpand(holder);
    }
}
