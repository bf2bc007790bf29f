/*
 * Dialog button handler that calls proceed on the pending permission request; with
 * StoragePermissionHelper's callback, that asks the system for the permissions again.
 */
package com.belvoro.player.activity;

import android.content.DialogInterface;

import permissions.dispatcher.PermissionRequest;

class PermissionDenyListener implements DialogInterface.OnClickListener {

    final BaseActivity activity;
    final PermissionRequest callback;

    PermissionDenyListener(BaseActivity activity, PermissionRequest callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        callback.proceed();
    }

}
