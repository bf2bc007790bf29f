/*
 * Button handler for a RentPayActivity dialog: a single tap dismisses that dialog and then runs
 * the activity's back handling.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class RentPayDismissListener implements View.OnClickListener {
    final androidx.appcompat.app.AlertDialog dialog;
    final RentPayActivity rentPayActivity;

    RentPayDismissListener(RentPayActivity rentPayActivity, androidx.appcompat.app.AlertDialog dialog) {
        this.rentPayActivity = rentPayActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        rentPayActivity.onBackPressed();
    }
}
