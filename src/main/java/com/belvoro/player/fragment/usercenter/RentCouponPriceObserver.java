/*
 * Updates RentPayFragment's pay amount and pay-button label from a recalculated rent price,
 * without showing the loading view while the request runs.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.RentCouponPriceModel;
import com.belvoro.player.utils.NumberUtils;

/*
 使用优惠券之后重新计算包租的回调
 */
class RentCouponPriceObserver extends BaseObserver<RentCouponPriceModel> {
    final RentPayFragment fragment;

    RentCouponPriceObserver(RentPayFragment fragment, LoadingView loadingView) {
        super(loadingView);
        this.fragment = fragment;
    }


    @Override
    protected void onRequestStart() {
        //不显示loading
        showLoadingFlag = false;
    }

    @Override
    protected void onSuccess(RentCouponPriceModel model) {
        //重新设置支付金额
        fragment.price = NumberUtils.toDouble(model.getPrice());
        // The same price string feeds both the stored double and the formatted label, so the
        // amount and the text shown stay in step.
        fragment.btnPay.setText("去支付" + NumberUtils.formatPrice(model.getPrice()));
    }
}
