/*
 * Applies a rent price quote to RentPayActivity. It sets the amount to pay and the pay button
 * label, records the coupon count in selectedIndex, and sets the chosen coupon and the coupon
 * row's text and arrow. RentPayConfirmClickListener and RentPayCouponClickListener read these
 * fields.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.RentCouponPriceModel;
import com.belvoro.player.utils.NumberUtils;

class RentCouponPriceCallback extends BaseObserver<RentCouponPriceModel> {

    final RentPayActivity rentPayActivity;

    RentCouponPriceCallback(RentPayActivity rentPayActivity, LoadingView loadingView) {
        super(loadingView);
        this.rentPayActivity = rentPayActivity;
    }

    @Override
    protected void onSuccess(RentCouponPriceModel data) {
        rentPayActivity.amount = NumberUtils.toDouble(data.getPrice());
        rentPayActivity.btnPay.setText("去支付" + NumberUtils.formatPrice(data.getPrice()));
        rentPayActivity.selectedIndex = data.getNum();//大于0表示有可用优惠券
        // With no coupons the chosen coupon is cleared, a no coupon label is shown and the arrow
        // is hidden.
        if (data.getNum() <= 0) {
            rentPayActivity.couponsModel = null;
            rentPayActivity.llCoupons.infoView.setText("无可用优惠券");
            rentPayActivity.llCoupons.arrowView.setVisibility(View.INVISIBLE);
        } else {
            // useCoupon_i picks between applying the returned user card and showing a no discount
            // label.
            if (rentPayActivity.useCoupon_i) {
                rentPayActivity.couponsModel = data.getUserCards();
                // The row shows amount minus the rent price with the yuan unit; amount 30 and rent
                // price 25 give a formatted 5 followed by the unit.
                double priceAfter = NumberUtils.toDouble(data.getRent().getPrice());
                String result = NumberUtils.formatAmount(rentPayActivity.amount - priceAfter)
                        .concat(rentPayActivity.getString(R.string.unit_yuan));
                rentPayActivity.llCoupons.infoView.setText(result);
                rentPayActivity.llCoupons.arrowView.setVisibility(View.VISIBLE);
            } else {
                rentPayActivity.couponsModel = null;
                rentPayActivity.llCoupons.infoView.setText("不使用优惠");
                rentPayActivity.llCoupons.arrowView.setVisibility(View.VISIBLE);
            }
        }
    }
}
