/*
 * Click handler for a dialog button: it dismisses the dialog, opens the home screen and finishes
 * the pay-way activity, in that order.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belvoro.player.activity.HomeActivity;

class RentPayWayDialogListener implements View.OnClickListener {
    final RentPayWayActivity activity;
    final AlertDialog dialog;

    RentPayWayDialogListener(RentPayWayActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        HomeActivity.launch(this.activity.activity);
        this.activity.finish();
    }
}
