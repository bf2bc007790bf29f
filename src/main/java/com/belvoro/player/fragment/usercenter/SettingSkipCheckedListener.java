/*
 * Saves the skip switch state to the "VideoPlayerSetting" preference store each time the switch
 * changes.
 */
package com.belvoro.player.fragment.usercenter;

import android.widget.CompoundButton;

import com.belvoro.player.utils.PreferenceStore;

/**
 * 保存播放器跳过设置
 */
class SettingSkipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final SettingFragment fragment;

    SettingSkipCheckedListener(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The store is created on the first change and kept on the fragment, so later changes
        // reuse it.
        if (this.fragment.preferences == null) {
            this.fragment.preferences = new PreferenceStore(this.fragment.context).withName("VideoPlayerSetting");
        }
        // Saved under "player_setting_skip" as a Boolean, true when the switch is checked.
        this.fragment.preferences.put("player_setting_skip", Boolean.valueOf(isChecked));
    }
}
