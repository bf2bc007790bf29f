/*
 * Tracks the popup's exit animation through its animating flag. When the animation ends, it
 * dismisses the popup and sends the stored result to the listener, if one is set.
 */
package com.belvoro.player.widget;

import android.animation.Animator;

class DismissAnimatorListener implements Animator.AnimatorListener {

    final PraisePopupWindow popup;

    DismissAnimatorListener(PraisePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // A cancel only clears the flag; the popup stays open and no result is sent.
        this.popup.animating = false;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        popup.animating = false;
        popup.dismiss();
        if (popup.resultListener != null) {
            popup.resultListener.onResult(popup.result);
        }

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {
        popup.animating = true;
    }
}
