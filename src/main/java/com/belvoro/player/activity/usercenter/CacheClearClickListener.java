/*
 * Empties the internal and external cache folders through CleanUtils on a click, then blanks the
 * size text on the clear-cache row.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * Empties the internal and external cache folders and clears the size shown on the row.
 */
class CacheClearClickListener implements View.OnClickListener {
    final SettingActivity activity;

    CacheClearClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both folders are cleaned on the click thread, one after the other.
        com.blankj.utilcode.util.CleanUtils.cleanInternalCache();
        com.blankj.utilcode.util.CleanUtils.cleanExternalCache();
        // The row shows nothing after clearing; no new size is measured.
        this.activity.linearCleanCache.infoView.setText("");
    }
}
