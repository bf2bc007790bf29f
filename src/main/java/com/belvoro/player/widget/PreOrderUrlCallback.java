/*
 * Observes a pre-order request and, on success, hands the returned URL to PayWayView.startAlipay
 * for its PayWayView; only success is overridden here.
 */
package com.belvoro.player.widget;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.PreOrderModel;

class PreOrderUrlCallback extends BaseObserver<PreOrderModel> {

    final PayWayView payWayView;

    PreOrderUrlCallback(PayWayView payWayView) {
        this.payWayView = payWayView;
    }

    @Override
    protected void onSuccess(PreOrderModel preOrderModel) {
        PayWayView.startAlipay(payWayView, preOrderModel.getUrl());
    }

}
