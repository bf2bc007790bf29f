/*
 * Sends debounced clicks on the cache task screen's select control to the activity's
 * onLinearSelectClicked, so taps that come close together produce a single call.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CacheTaskSelectClickListener extends DebouncingOnClickListener {
    final CacheTaskActivity_ViewBinding binding;
    final CacheTaskActivity target;

    CacheTaskSelectClickListener(CacheTaskActivity_ViewBinding viewBinding, CacheTaskActivity activity) {
        this.binding = viewBinding;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onLinearSelectClicked();
    }
}
