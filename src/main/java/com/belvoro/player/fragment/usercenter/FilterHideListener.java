/*
 * Hides the watch-record top filter bar only when an animation ends, so it stays visible while
 * animating out and then is removed from layout.
 */
package com.belvoro.player.fragment.usercenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FilterHideListener extends AnimatorListenerAdapter {
    final WatchRecordFragment fragment;

    FilterHideListener(WatchRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.llTopFilter.setVisibility(View.GONE);
    }
}
