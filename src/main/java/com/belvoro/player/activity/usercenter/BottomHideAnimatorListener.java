package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * The edit bar of my cache slides out: the list leaves edit mode once the bar is hidden.
 */
class BottomHideAnimatorListener extends AnimatorListenerAdapter {
    final MineCacheActivity activity;

    BottomHideAnimatorListener(MineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.adapter.setEditMode(false);
    }
}
