/*
 * Makes MineCacheFragment's top bar visible as soon as the attached animation starts, so the
 * slide-in is seen from its first frame instead of the bar appearing only at the end.
 */
package com.belvoro.player.fragment.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The download bar at the top of the cache page is shown when the bar starts to slide back in.
 */
class ShowTopBarListener extends AnimatorListenerAdapter {
    final MineCacheFragment fragment;

    ShowTopBarListener(MineCacheFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.rlTop.setVisibility(View.VISIBLE);
    }
}
