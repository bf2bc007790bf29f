/*
 * Hides the top download strip of the cache screen once its slide-out animation ends.
 */
package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The download strip at the top of my cache is hidden once it has slid out.
 */
class TopHideAnimatorListener extends AnimatorListenerAdapter {
    final MineCacheActivity activity;

    TopHideAnimatorListener(MineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE frees the strip's space, so the list below moves up.
        activity.rlTop.setVisibility(View.GONE);
    }
}
