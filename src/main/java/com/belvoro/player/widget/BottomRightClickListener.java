/*
 * Handles a click by dismissing the controller's cache popup and then starting CacheTaskActivity
 * from the controller's activity.
 */
package com.belvoro.player.widget;

import android.view.View;

import com.belvoro.player.activity.usercenter.CacheTaskActivity;

/**
 * The cache-list link at the bottom of the cache-episode popup (beside the pending count): closes
 * the popup and opens the download task list.
 */
class BottomRightClickListener implements View.OnClickListener {
    final SeasonPopupController controller;

    BottomRightClickListener(SeasonPopupController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first keeps the popup from staying open over the task list being started.
        controller.cachePopup.dismiss();
        CacheTaskActivity.start(controller.activity);
    }
}
