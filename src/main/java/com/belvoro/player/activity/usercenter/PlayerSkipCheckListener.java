/*
 * Saves the skip switch. Every toggle writes its checked state under player_setting_skip in the
 * VideoPlayerSetting group, the same group PlayerContinueCheckListener writes to.
 */
package com.belvoro.player.activity.usercenter;

import android.widget.CompoundButton;

import com.belvoro.player.utils.PreferenceStore;

class PlayerSkipCheckListener implements CompoundButton.OnCheckedChangeListener {

    final SettingPlayerActivity activity;

    PlayerSkipCheckListener(SettingPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        PreferenceStore store = new PreferenceStore(activity.activity);
        store.withName("VideoPlayerSetting").put("player_setting_skip", Boolean.valueOf(isChecked));
    }
}
