/*
 * Starts payment for the selected rent item, ignoring fast repeat taps and taps made before any
 * item is selected.
 */
package com.belvoro.player.activity.usercenter;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.utils.KeyboardUtils;

class RentPayConfirmClickListener implements View.OnClickListener {
    final RentPayActivity rentPayActivity;

    RentPayConfirmClickListener(RentPayActivity activity) {
        rentPayActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (KeyboardUtils.isFastClick()) {
            return;
        }
        if (rentPayActivity.rentModel == null) {
            return;
        }
        // An amount of 0 takes the coupon branch; 0.01 goes to payWayView.
        if (rentPayActivity.amount <= 0d) {
            //直接使用优惠券进行兑换
            rentPayActivity.payWithCoupon();
        } else {
            // A coupon counts only if couponsModel exists and has a non-empty cid; otherwise false
            // is sent with an empty id.
            boolean useCoupon = rentPayActivity.couponsModel != null && !TextUtils.isEmpty(rentPayActivity.couponsModel.getCid());
            String couponsId = useCoupon ? rentPayActivity.couponsModel.getCid() : "";
            rentPayActivity.payWayView.pay(rentPayActivity.rentModel.getRid(), useCoupon, couponsId);
        }
    }
}
