/*
 * Saves the continue-play switch: each change writes the new checked state as a Boolean under
 * player_setting_continue in the VideoPlayerSetting preference group.
 */
package com.belvoro.player.activity.usercenter;

import android.widget.CompoundButton;

import com.belvoro.player.utils.PreferenceStore;

class PlayerContinueCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SettingPlayerActivity activity;

    PlayerContinueCheckListener(SettingPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A new store object is made on each change; the skip setting writes to the same named
        // group.
        PreferenceStore store = new PreferenceStore(activity.activity);
        store.withName("VideoPlayerSetting").put("player_setting_continue", Boolean.valueOf(isChecked));
    }
}
