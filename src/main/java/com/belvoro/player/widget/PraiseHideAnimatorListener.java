/*
 * Reaches into PraiseView's praiseImage when the animator ends. INVISIBLE keeps the icon's space,
 * so the layout does not shift.
 */
package com.belvoro.player.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * End of the like icon's fade when PraiseView turns to disliked: the faded icon is hidden.
 */
class PraiseHideAnimatorListener extends AnimatorListenerAdapter {
    final PraiseView praiseView;

    PraiseHideAnimatorListener(PraiseView praiseView) {
        this.praiseView = praiseView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        praiseView.praiseImage.setVisibility(View.INVISIBLE);
    }
}
