/*
 * Opens the device manager screen when its settings row is clicked.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * Opens the device manager from the settings row.
 */
class SettingDevicesClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingDevicesClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The settings screen's activity field serves as the Context for the start call.
        DevicesManagerActivity.start(this.activity.activity);
    }
}
