/*
 * Opens the shared player settings list for subtitles. It passes the index stored under
 * "subtitle", the localized title, the option list and the code 18; the language and density
 * listeners pass 16 and 17.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.R;

class SubtitleSettingClickListener implements View.OnClickListener {
    final SettingPlayerActivity activity;

    SubtitleSettingClickListener(SettingPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SettingPlayerListActivity.start(activity.activity, activity.prefs.getInt("subtitle"),
                activity.getString(R.string.subtitle_settings), activity.subtitles, 18);
    }
}
