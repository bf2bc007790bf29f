/*
 * Shows the top download strip of the cache screen as its slide-in animation starts.
 */
package com.belvoro.player.activity.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The download strip at the top of my cache is shown when the strip starts to slide back in.
 */
class TopShowAnimatorListener extends AnimatorListenerAdapter {
    final MineCacheActivity activity;

    TopShowAnimatorListener(MineCacheActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Made visible first, otherwise the slide-in would run on a view that is not drawn.
        activity.rlTop.setVisibility(View.VISIBLE);
    }
}
