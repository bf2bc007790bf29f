/*
 * Saves the continuous-play switch to the "VideoPlayerSetting" preference store under
 * "player_setting_continue" each time the switch changes.
 */
package com.belvoro.player.activity.usercenter;

import android.widget.CompoundButton;

import com.belvoro.player.utils.PreferenceStore;

/**
 * 连续播放
 */
class SettingContinueCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    SettingContinueCheckedListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Creates the activity's shared prefs object when it is still null, and later listeners
        // reuse that same instance.
        if (activity.prefs == null) {
            activity.prefs = new PreferenceStore(activity.activity).withName("VideoPlayerSetting");
        }
        activity.prefs.put("player_setting_continue", Boolean.valueOf(isChecked));
    }
}
