/*
 * Asks for confirmation before logging out. Each click shows an alert dialog with the logout tip;
 * its confirm button runs LogoutConfirmListener and its cancel button runs LogoutCancelListener.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belvoro.player.R;

class SettingLogoutListener implements android.view.View.OnClickListener {
    final SettingActivity activity;

    SettingLogoutListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(this.activity.activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setMessage(R.string.login_out_tip)
                .setPositiveButton(R.string.confirm, new LogoutConfirmListener(this))
                .setNegativeButton(R.string.cancel, new LogoutCancelListener(this))
                .show();
    }
}
