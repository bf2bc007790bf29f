/*
 * Turns ToolsInitializer on when the switch is checked and off when it is unchecked; the button
 * argument is not read.
 */
package com.belvoro.player.activity.usercenter;

import android.widget.CompoundButton;

import com.belvoro.player.utils.manager.ToolsInitializer;

class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingActivity activity;

    SettingSwitchListener(SettingActivity context) {
        this.activity = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            ToolsInitializer.enable();
        } else {
            ToolsInitializer.disable();
        }
    }
}
