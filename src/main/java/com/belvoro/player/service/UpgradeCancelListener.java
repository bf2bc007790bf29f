/*
 * Closes the upgrade dialog on cancel. For a mandatory update it also finishes every activity in
 * the stack, so declining closes the app's screens.
 */
package com.belvoro.player.service;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belvoro.player.utils.manager.ActivityStack;

class UpgradeCancelListener implements View.OnClickListener {
    final AppUpgradeService service;
    final AlertDialog dialog;

    UpgradeCancelListener(AppUpgradeService service, AlertDialog dialog) {
        this.service = service;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (service.appInfo.isMustUpdate()) {
            ActivityStack.getInstance().finishAll();
        }
    }
}
