/*
 * Reports payment outcomes on the rent pay screen. Cancel and error show a short message. Success
 * refreshes user info, posts event code 4 on the default EventBus and shows the success dialog.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.pay.PayListener;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.ApiRequests;

import org.greenrobot.eventbus.EventBus;

class RentPayResultListener implements PayListener {
    final RentPayActivity rentPayActivity;

    RentPayResultListener(RentPayActivity rentPayActivity) {
        this.rentPayActivity = rentPayActivity;
    }

    @Override
    public void onCancel() {
        rentPayActivity.showMessage("取消支付");
    }

    @Override
    public void onError(int errCode) {
        rentPayActivity.showMessage("支付失败");
    }

    @Override
    public void onSuccess() {
        ApiRequests.requestUserInfo(null);
        EventBus.getDefault().post(EventFactory.create(4));
        rentPayActivity.showPaySuccessDialog();
    }

    @Override
    public void onPending() {

    }
}
