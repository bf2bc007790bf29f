/*
 * On confirm it closes the dialog and starts the download. For a mandatory update it then finishes
 * every activity in the stack, and the download is started before that happens.
 */
package com.belvoro.player.service;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belvoro.player.utils.manager.ActivityStack;

class UpgradeConfirmListener implements View.OnClickListener {
    final AppUpgradeService service;
    final AlertDialog dialog;

    UpgradeConfirmListener(AppUpgradeService service, AlertDialog dialog) {
        this.service = service;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        service.downloadApk();
        if (service.appInfo.isMustUpdate()) {
            ActivityStack.getInstance().finishAll();
        }
    }
}
