/*
 * Handles taps on the popup's exit icon and starts the exit animation.
 */
package com.belvoro.player.widget;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

    final PraisePopupWindow popup;

    ExitClickListener(PraisePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // Taps during a running exit animation are dropped.
        if (popup.animating) {
            return;
        }
        // Set first so DismissAnimatorListener reports it when the animation ends.
        popup.result = PraisePopupWindow.RESULT_EXIT;
        PraisePopupWindow.startExitAnimation(this.popup, PraisePopupWindow.RESULT_EXIT);
    }

}
