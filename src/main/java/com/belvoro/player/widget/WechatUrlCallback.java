/*
 * Receives the server's pre-order result and passes it, with the payment view that asked for it,
 * to PayWayView's static WeChat starter. Only the success path is handled here.
 */
package com.belvoro.player.widget;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.PreOrderModel;

/**
 * WeChat order created without a loading view: starts the WeChat payment with the order.
 */
class WechatUrlCallback extends BaseObserver<PreOrderModel> {
    final PayWayView payWayView;

    WechatUrlCallback(PayWayView payWayView) {
        this.payWayView = payWayView;
    }

    @Override
    protected void onSuccess(PreOrderModel preOrderModel) {
        PayWayView.startWechatPay(payWayView, preOrderModel);
    }
}
