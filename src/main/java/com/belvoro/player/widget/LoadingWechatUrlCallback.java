/*
 * Overrides only onSuccess of BaseObserver, which also receives the host's loading view. The whole
 * pre-order model, not just its URL, is handed to PayWayView.startWechatPay.
 */
package com.belvoro.player.widget;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.PreOrderModel;

/**
 * WeChat order created while the host shows its loading view: starts the WeChat payment with the
 * order.
 */
class LoadingWechatUrlCallback extends BaseObserver<PreOrderModel> {
    final PayWayView payWayView;

    LoadingWechatUrlCallback(PayWayView payWayView, LoadingView loadingView) {
        super(loadingView);
        this.payWayView = payWayView;
    }

    @Override
    protected void onSuccess(PreOrderModel preOrderModel) {
        PayWayView.startWechatPay(payWayView, preOrderModel);
    }
}
