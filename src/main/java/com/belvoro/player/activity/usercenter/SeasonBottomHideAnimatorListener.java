/*
 * Takes the season cache list out of edit mode once the edit bar's hide animation ends.
 */
package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The edit bar of the season cache slides out: the list leaves edit mode once the bar is hidden.
 */
class SeasonBottomHideAnimatorListener extends AnimatorListenerAdapter {
    final MineCacheSeasonActivity activity;

    SeasonBottomHideAnimatorListener(MineCacheSeasonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Runs at the end, so the check boxes stay until the bar is fully out of view.
        activity.adapter.setEditMode(false);
    }
}
