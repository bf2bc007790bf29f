/*
 * Puts the season cache list into edit mode as the edit bar's show animation starts.
 */
package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The edit bar of the season cache slides in: the list enters edit mode as the bar starts to show.
 */
class SeasonBottomShowAnimatorListener extends AnimatorListenerAdapter {
    final MineCacheSeasonActivity activity;

    SeasonBottomShowAnimatorListener(MineCacheSeasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Runs at the start, so the check boxes appear while the bar slides in.
        activity.adapter.setEditMode(true);
    }
}
