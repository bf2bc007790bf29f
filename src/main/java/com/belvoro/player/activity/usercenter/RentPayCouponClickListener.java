/*
 * Opens rent coupon selection for the chosen item, but only once an item is selected and
 * selectedIndex, the quoted coupon count, is above zero.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class RentPayCouponClickListener implements View.OnClickListener {
    final RentPayActivity rentPayActivity;

    RentPayCouponClickListener(RentPayActivity activity) {
        rentPayActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (rentPayActivity.rentModel != null && rentPayActivity.selectedIndex > 0) {
            RentCouponsActivity.start(rentPayActivity.activity, rentPayActivity.rentModel.getRid(), 21);
        }
    }
}
