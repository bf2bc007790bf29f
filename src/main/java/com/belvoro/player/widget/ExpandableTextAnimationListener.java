package com.belvoro.player.widget;

import android.view.animation.Animation;

/**
 * Fires the state callback when an ExpandableTextView animation ends. Unlike
 * ExpandTextAnimationListener, it leaves the text as it is.
 */
class ExpandableTextAnimationListener implements Animation.AnimationListener {
   final ExpandableTextView expandableTextView;

    ExpandableTextAnimationListener(ExpandableTextView mxExpandableTextView) {
        expandableTextView = mxExpandableTextView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        expandableTextView.clearAnimation();
        ExpandableTextView expandableTextView2 = expandableTextView;
        // Cleared before the listener runs, so the listener may start another toggle.
        expandableTextView2.isAnimating = false;
        if (expandableTextView2.listener != null) {
            // The listener receives true when the view is now expanded.
            expandableTextView2.listener.onExpandStateChanged(expandableTextView2.textView, !expandableTextView2.isCollapsed);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
