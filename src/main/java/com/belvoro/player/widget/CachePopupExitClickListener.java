/*
 * Holds the controller only to reach its cache popup when the exit icon is clicked, and keeps no
 * other state.
 */
package com.belvoro.player.widget;

import android.view.View;

/**
 * Exit icon of the cache-episode popup: closes that popup.
 */
class CachePopupExitClickListener implements View.OnClickListener {
    final SeasonPopupController controller;

    CachePopupExitClickListener(SeasonPopupController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.cachePopup.dismiss();
    }
}
