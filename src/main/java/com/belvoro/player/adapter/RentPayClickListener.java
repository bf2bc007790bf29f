/*
 * Use-button handler for available coupons that opens RentPayActivity with the coupon adapter's
 * context; the tapped coupon is not passed on.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.activity.usercenter.RentPayActivity;

class RentPayClickListener implements View.OnClickListener{
    final CouponsAdapter adapter;
    RentPayClickListener(CouponsAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        RentPayActivity.start(adapter.context);
    }
}
