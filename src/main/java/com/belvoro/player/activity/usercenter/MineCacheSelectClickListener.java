/*
 * Sends debounced clicks on the season cache screen's select control to the activity's
 * onLinearSelectClicked, so taps that come close together reach the handler only once.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineCacheSelectClickListener extends DebouncingOnClickListener {
    final MineCacheSeasonActivity_ViewBinding binding;
    final MineCacheSeasonActivity target;

    MineCacheSelectClickListener(MineCacheSeasonActivity_ViewBinding viewBinding, MineCacheSeasonActivity activity) {
        this.binding = viewBinding;
        this.target = activity;
    }

    @Override
    public void doClick(View view) {
        this.target.onLinearSelectClicked();
    }
}
