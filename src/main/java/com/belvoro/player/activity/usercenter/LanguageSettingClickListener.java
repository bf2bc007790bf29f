/*
 * Opens the shared player settings list for language. It passes the index stored under "language",
 * the localized title, the option list and the code 16; the density and subtitle listeners pass 17
 * and 18.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.R;

class LanguageSettingClickListener implements View.OnClickListener {
    final SettingPlayerActivity activity;

    LanguageSettingClickListener(SettingPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SettingPlayerListActivity.start(activity.activity, activity.prefs.getInt("language"),
                activity.getString(R.string.language_settings), activity.languages, 16);
    }
}
