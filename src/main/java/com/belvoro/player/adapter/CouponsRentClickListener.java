/*
 * Click handler for horizontal coupon rows that opens RentPayActivity with the owning adapter's
 * context; it ignores which row was tapped.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.activity.usercenter.RentPayActivity;

class CouponsRentClickListener implements View.OnClickListener {
    final CouponsHorizonAdapter owner;
    CouponsRentClickListener(CouponsHorizonAdapter owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        RentPayActivity.start(owner.context);
    }
}
