/*
 * Handles taps on the popup's praise icon and starts the exit animation.
 */
package com.belvoro.player.widget;

import android.view.View;

class PraiseClickListener implements View.OnClickListener {

    final PraisePopupWindow popup;

    PraiseClickListener(PraisePopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        // Taps during a running exit animation are dropped.
        if (this.popup.animating) {
            return;
        }
        // Set first so DismissAnimatorListener reports it when the animation ends.
        popup.result = PraisePopupWindow.RESULT_PRAISE;
        PraisePopupWindow.startExitAnimation(this.popup, PraisePopupWindow.RESULT_PRAISE);
    }

}
