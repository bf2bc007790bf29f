/*
 * Dialog button handler that calls cancel on the pending PermissionsDispatcher request; the stored
 * activity is not read here.
 */
package com.belvoro.player.activity;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

class PermissionCancelListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;
    final PermissionRequest callback;

    PermissionCancelListener(BaseActivity activity, PermissionRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        callback.cancel();
    }

}
