/*
 * Forwards debounced clicks to MineCacheActivity.onRlTopClicked; repeat clicks are ignored until
 * the main thread re-enables the listener.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TopBarClickListener extends DebouncingOnClickListener {

    final MineCacheActivity_ViewBinding binding;
    final MineCacheActivity activity;

    TopBarClickListener(MineCacheActivity_ViewBinding binding, MineCacheActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onRlTopClicked();
    }
}
