/*
 * Payment result callback for RentPayWayActivity. It works like RentPayResultListener, except that
 * it refreshes user info with the activity passed in instead of null.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.pay.PayListener;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.ApiRequests;

import org.greenrobot.eventbus.EventBus;

/**
 * 多种支付方式的结果回调
 */
class RentPayWayResultListener implements PayListener {
    final RentPayWayActivity rentPayWayActivity;

    RentPayWayResultListener(RentPayWayActivity rentPayWayActivity) {
        this.rentPayWayActivity = rentPayWayActivity;
    }

    @Override
    public void onCancel() {
        rentPayWayActivity.showMessage("取消支付");
    }

    @Override
    public void onError(int errCode) {
        // errCode is not read, so any error gives the same failure message.
        rentPayWayActivity.showMessage("支付失败");
    }

    @Override
    public void onSuccess() {
        ApiRequests.requestUserInfo(rentPayWayActivity);
        EventBus.getDefault().post(EventFactory.create(4));
        rentPayWayActivity.showPaySuccessDialog();
    }

    @Override
    public void onPending() {

    }
}
