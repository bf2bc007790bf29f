/*
 * On a successful status response it runs the same steps as RentPayResultListener's success: it
 * refreshes user info with a null argument, posts event code 4, and shows the pay success dialog.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.ApiRequests;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

import org.greenrobot.eventbus.EventBus;

class RentPayStatusCallback extends BaseObserver<StatusModel> {
    final RentPayActivity rentPayActivity;

    RentPayStatusCallback(RentPayActivity rentPayActivity, LoadingView loadingView) {
        super(loadingView);
        this.rentPayActivity = rentPayActivity;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        ApiRequests.requestUserInfo(null);
        EventBus.getDefault().post(EventFactory.create(4));
        rentPayActivity.showPaySuccessDialog();
    }
}
