/*
 * Forwards the tapped label view to the controller so the season drop-down is anchored under that
 * view.
 */
package com.belvoro.player.widget;

import android.view.View;

/**
 * Season label in the cache-episode popup: opens the season drop-down under it.
 */
class ChooseSeasonClickListener implements View.OnClickListener {
    final SeasonPopupController controller;

    ChooseSeasonClickListener(SeasonPopupController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.showSeasonDropDown(v);
    }
}
