/*
 * A click listener that dismisses the seasonPopup of the SeasonPopupController it was given,
 * whichever view was clicked.
 */
package com.belvoro.player.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final SeasonPopupController dialog;

    DismissClickListener( SeasonPopupController dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.seasonPopup.dismiss();
    }
}
