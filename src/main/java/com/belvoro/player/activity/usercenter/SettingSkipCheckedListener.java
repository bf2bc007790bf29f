/*
 * Saves the skip intro and ending switch to the "VideoPlayerSetting" preference store under
 * "player_setting_skip" each time the switch changes.
 */
package com.belvoro.player.activity.usercenter;

import android.widget.CompoundButton;

import com.belvoro.player.utils.PreferenceStore;

/**
 * 跳过片头片尾
 */
class SettingSkipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingSkipCheckedListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Creates the activity's shared prefs object when it is still null, so this listener and
        // the continuous-play listener write through the same instance.
        if (activity.prefs == null) {
            activity.prefs = new PreferenceStore(activity.activity).withName("VideoPlayerSetting");
        }
        activity.prefs.put("player_setting_skip", Boolean.valueOf(isChecked));
    }
}
