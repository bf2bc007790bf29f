/*
 * Opens RentRecordActivity from the rent pay screen's activity context when the bound view is
 * tapped.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class RentRecordClickListener implements View.OnClickListener {
    final RentPayActivity rentPayActivity;

    RentRecordClickListener(RentPayActivity rentPayActivity) {
        this.rentPayActivity = rentPayActivity;
    }

    @Override
    public void onClick(View v) {
        RentRecordActivity.start(rentPayActivity.activity);
    }
}
