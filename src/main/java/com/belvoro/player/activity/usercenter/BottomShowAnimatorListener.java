/*
 * Puts the cache list into edit mode at the start of the edit bar's show animation, so the check
 * boxes appear while the bar slides in.
 */
package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The edit bar of my cache slides in: the list enters edit mode as the bar starts to show.
 */
class BottomShowAnimatorListener extends AnimatorListenerAdapter {
    /**
     * The screen whose adapter is switched; held for the listener's whole life.
     */
    final MineCacheActivity activity;

    BottomShowAnimatorListener(MineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Runs at the start, not the end, so the list changes together with the bar.
        activity.adapter.setEditMode(true);
    }
}
