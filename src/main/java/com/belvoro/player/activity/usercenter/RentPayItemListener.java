/*
 * Handles taps on rent list items. It marks the tapped position as selected, makes that item the
 * current rent model, resets the coupon state and then calls requestPay.
 */
package com.belvoro.player.activity.usercenter;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.GestureItemTouchListener;
import com.belvoro.player.model.RentModel;

class RentPayItemListener extends GestureItemTouchListener {

    final RentPayActivity rentPayActivity;

    RentPayItemListener(RentPayActivity rentPayActivity) {
        this.rentPayActivity = rentPayActivity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        rentPayActivity.adapter_i.setSelectedPosition(position);
        rentPayActivity.rentModel = (RentModel) rentPayActivity.adapter_i.getData().get(position);
        // Coupon use is turned back on and the chosen coupon cleared, so the previous item's
        // coupon does not stay in these fields.
        rentPayActivity.useCoupon_i = true;
        rentPayActivity.couponsModel = null;
        rentPayActivity.requestPay();
    }

    /**
     * Long presses do nothing.
     */
    @Override
    public void onItemLongClick(RecyclerView.ViewHolder vh, int position) {

    }
}
