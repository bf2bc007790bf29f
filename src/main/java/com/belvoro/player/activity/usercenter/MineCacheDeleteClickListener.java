/*
 * Sends debounced clicks on the season cache screen's delete control to the activity's
 * onLinearDelClicked, so taps that come close together reach the handler only once.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineCacheDeleteClickListener extends DebouncingOnClickListener {
    final MineCacheSeasonActivity_ViewBinding binding;
    final MineCacheSeasonActivity target;

    MineCacheDeleteClickListener(MineCacheSeasonActivity_ViewBinding viewBinding, MineCacheSeasonActivity activity) {
        this.binding = viewBinding;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onLinearDelClicked();
    }
}
