/*
 * Sets RentPayDialogFragment's amount and pay-button label from a fetched rent price; unlike the
 * coupon observer, it keeps BaseObserver's loading behaviour.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.RentCouponPriceModel;
import com.belvoro.player.utils.NumberUtils;

/*
 获取价格后更新支付金额
 */
class RentPayPriceCallback extends BaseObserver<RentCouponPriceModel> {
    final RentPayDialogFragment fragment;

    RentPayPriceCallback(RentPayDialogFragment fragment, LoadingView loadingView) {
        super(loadingView);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(RentCouponPriceModel model) {
        fragment.amount = NumberUtils.toDouble(model.getPrice());
        // Label and amount come from the same price string: parsed for amount, formatted for the
        // text.
        fragment.btnPay.setText("去支付" + NumberUtils.formatPrice(model.getPrice()));
    }
}
