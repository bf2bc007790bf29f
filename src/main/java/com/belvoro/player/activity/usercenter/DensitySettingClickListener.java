/*
 * Opens the shared player settings list for density. It passes the index stored under
 * "density_v1", the localized title, the option list and the code 17; the language and subtitle
 * listeners pass 16 and 18.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.R;

class DensitySettingClickListener implements View.OnClickListener {
    final SettingPlayerActivity activity;

    DensitySettingClickListener(SettingPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SettingPlayerListActivity.start(activity.activity, activity.prefs.getInt("density_v1"),
                activity.getString(R.string.density_settings), activity.densities, 17);
    }
}
