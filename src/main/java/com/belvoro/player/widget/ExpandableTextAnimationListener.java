/*
 * When an ExpandableTextView animation ends, clears it, marks the view as no longer animating, and
 * passes the expanded state (the opposite of isCollapsed) to the listener if one is set. Unlike
 * the ExpandTextView variant, it leaves the text unchanged.
 */
package com.belvoro.player.widget;

import android.view.animation.Animation;

class ExpandableTextAnimationListener implements Animation.AnimationListener {
   final ExpandableTextView expandableTextView;

    ExpandableTextAnimationListener(ExpandableTextView view) {
        expandableTextView = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        expandableTextView.clearAnimation();
        ExpandableTextView target = expandableTextView;
        target.isAnimating = false;
        if (target.listener != null) {
            target.listener.onExpandStateChanged(target.textView, !target.isCollapsed);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
