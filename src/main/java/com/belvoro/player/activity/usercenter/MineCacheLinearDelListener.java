/*
 * Click handler, debounced by DebouncingOnClickListener, that forwards the tap to the activity's
 * onLinearDelClicked.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 顶部删除按钮
 */
class MineCacheLinearDelListener extends DebouncingOnClickListener {
    final MineCacheActivity_ViewBinding binding;
    final MineCacheActivity activity;

    MineCacheLinearDelListener(MineCacheActivity_ViewBinding binding, MineCacheActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // Debouncing drops rapid repeat taps before they reach this call.
        activity.onLinearDelClicked();
    }
}
