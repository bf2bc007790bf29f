/*
 * Makes the watch-record top filter bar visible when an animation starts, so a show animation is
 * seen from its first frame.
 */
package com.belvoro.player.fragment.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FilterShowListener extends AnimatorListenerAdapter {
    final WatchRecordFragment fragment;

    FilterShowListener(WatchRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        fragment.llTopFilter.setVisibility(View.VISIBLE);
    }
}
