/*
 * Handles taps on the popup's trample icon and starts the exit animation.
 */
package com.belvoro.player.widget;

import android.view.View;

class TrampleClickListener implements View.OnClickListener {

    final PraisePopupWindow popup;

    TrampleClickListener(PraisePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // Taps during a running exit animation are dropped.
        if (popup.animating) {
            return;
        }
        // Set first so DismissAnimatorListener reports it when the animation ends.
        popup.result = PraisePopupWindow.RESULT_TRAMPLE;
        PraisePopupWindow.startExitAnimation(this.popup, PraisePopupWindow.RESULT_TRAMPLE);
    }

}
