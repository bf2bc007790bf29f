/*
 * Sends debounced clicks on the cache task screen's delete control to the activity's
 * onLinearDelClicked, so taps that come close together produce a single call.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CacheTaskDeleteClickListener extends DebouncingOnClickListener {
    final CacheTaskActivity_ViewBinding binding;
    final CacheTaskActivity target;

    CacheTaskDeleteClickListener(CacheTaskActivity_ViewBinding viewBinding, CacheTaskActivity activity) {
        this.binding = viewBinding;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onLinearDelClicked();
    }
}
