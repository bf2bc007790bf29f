/*
 * Finishes an ExpandTextView expand or collapse animation. When the animation ends, it clears the
 * animation, marks the view idle, and sets the text to the collapsed or expanded string that
 * matches isCollapsed. It then tells the listener, if one is set, whether the view is now
 * expanded.
 */
package com.belvoro.player.widget;

import android.view.animation.Animation;

class ExpandTextAnimationListener implements Animation.AnimationListener {
    final ExpandTextView expandTextView;

    ExpandTextAnimationListener(ExpandTextView view) {
        expandTextView = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        expandTextView.clearAnimation();
        ExpandTextView target = expandTextView;
        target.isAnimating = false;
        if (target.isCollapsed) {
            ExpandTextView targetView = target;
            targetView.textView.setText(targetView.collapsedText);
        } else {
            ExpandTextView targetView = target;
            targetView.textView.setText(targetView.expandedText);
        }
        if (target.listener != null) {
            // Reports the expanded state as the opposite of isCollapsed.
            target.listener.onExpandStateChanged(target.textView, !target.isCollapsed);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
