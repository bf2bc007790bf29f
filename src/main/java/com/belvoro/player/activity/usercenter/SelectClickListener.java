/*
 * Forwards debounced clicks to MineCacheActivity.onLinearSelectClicked; Butter Knife's
 * DebouncingOnClickListener ignores further clicks until the main thread re-enables it.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectClickListener extends DebouncingOnClickListener {

    final MineCacheActivity_ViewBinding binding;
    final MineCacheActivity activity;

    SelectClickListener(MineCacheActivity_ViewBinding binding, MineCacheActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onLinearSelectClicked();
    }
}
