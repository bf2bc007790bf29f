/*
 * Sets MineCacheFragment's top bar to GONE when the animation it is attached to ends, so the bar
 * stops taking layout space once it has slid out.
 */
package com.belvoro.player.fragment.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The download bar at the top of the cache page is hidden once it has slid out.
 */
class HideTopBarListener extends AnimatorListenerAdapter {
    final MineCacheFragment fragment;

    HideTopBarListener(MineCacheFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.rlTop.setVisibility(View.GONE);
    }
}
