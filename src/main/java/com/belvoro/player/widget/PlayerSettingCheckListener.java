/*
 * Each switch gets its own instance, bound to its preference key and to the popup manager whose
 * activity reloads the settings.
 */
package com.belvoro.player.widget;

import android.widget.CompoundButton;

import com.belvoro.player.utils.PreferenceStore;

/**
 * One switch of the player's setting popup: stores it under its key and lets the player read the
 * settings again.
 */
class PlayerSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    final VideoPlayerPopupManager owner;
    final String key;

    PlayerSettingCheckListener(VideoPlayerPopupManager owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The new state is written to the VideoPlayerSetting store first, so loadPlayerSetting
        // reads the value just chosen.
        new PreferenceStore(owner.activity).withName("VideoPlayerSetting").put(key, isChecked);
        owner.activity.loadPlayerSetting();
    }
}
