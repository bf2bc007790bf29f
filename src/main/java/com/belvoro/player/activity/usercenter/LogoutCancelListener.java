/*
 * Handler for the logout dialog's negative button; it takes no action, so the dialog's default
 * dismissal is the only effect.
 */
package com.belvoro.player.activity.usercenter;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
    final SettingLogoutListener listener;

    LogoutCancelListener(SettingLogoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
