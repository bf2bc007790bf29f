/*
 * Sends a tap on the bound view to the activity's onBackPressed, so it gets the same handling as
 * the back key.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class RentPayBackClickListener implements View.OnClickListener {
    final RentPayActivity rentPayActivity;

    RentPayBackClickListener(RentPayActivity activity) {
        rentPayActivity = activity;
    }

    @Override
    public void onClick(View v) {
        rentPayActivity.onBackPressed();
    }
}
