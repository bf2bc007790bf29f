package com.belvoro.player.widget;

import android.view.animation.Animation;

/**
 * Completes an expand or collapse of ExpandTextView after the animation ends.
 */
class ExpandTextAnimationListener implements Animation.AnimationListener {
    final ExpandTextView expandTextView;

    ExpandTextAnimationListener(ExpandTextView expandTextView2) {
        expandTextView = expandTextView2;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Clears the animation and the isAnimating flag before the text is swapped.
        expandTextView.clearAnimation();
        ExpandTextView expandTextView2 = expandTextView;
        expandTextView2.isAnimating = false;
        // Shows the text matching the new state: collapsed text when collapsed, otherwise the full
        // text.
        if (expandTextView2.isCollapsed) {
            ExpandTextView expandTextView3 = expandTextView2;
            expandTextView3.textView.setText(expandTextView3.collapsedText);
        } else {
            ExpandTextView expandTextView3 = expandTextView2;
            expandTextView3.textView.setText(expandTextView3.expandedText);
        }
        // The listener receives true when the view is now expanded.
        if (expandTextView2.listener != null) {
            expandTextView2.listener.onExpandStateChanged(expandTextView2.textView, !expandTextView2.isCollapsed);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
