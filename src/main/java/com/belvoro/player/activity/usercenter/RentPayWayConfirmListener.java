/*
 * Starts payment for the loaded rental order when confirm is tapped. Nothing happens before
 * rentModel is set, and the coupon id is sent as an empty string unless the coupon option is on.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class RentPayWayConfirmListener implements View.OnClickListener {
    final RentPayWayActivity activity;

    RentPayWayConfirmListener(RentPayWayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.rentModel == null) {
            return;
        }
        String couponId = "";
        if (this.activity.useCoupon_i) {
            couponId = this.activity.coupon.getCid();
        }
        this.activity.payWayView.pay(this.activity.rentModel.getRid(), this.activity.useCoupon_i, couponId);
    }
}
