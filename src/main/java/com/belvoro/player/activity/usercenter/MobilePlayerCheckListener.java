/*
 * Saves the mobile-network playback switch as "mobile_player_alter" in the "VideoPlayerSetting"
 * preference store. The store is created on the first change and kept in the activity's prefs
 * field for later changes.
 */
package com.belvoro.player.activity.usercenter;

import android.widget.CompoundButton;

import com.belvoro.player.utils.PreferenceStore;

class MobilePlayerCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SettingActivity activity;

    MobilePlayerCheckListener(SettingActivity context) {
        this.activity = context;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Created lazily, so the store exists only once the switch has been changed at least once.
        if (this.activity.prefs == null) {
            this.activity.prefs = new PreferenceStore(this.activity.activity)
                    .withName("VideoPlayerSetting");
        }

        this.activity.prefs.put("mobile_player_alter", Boolean.valueOf(isChecked));
    }
}
