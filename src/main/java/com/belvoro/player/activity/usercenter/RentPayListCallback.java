/*
 * Passes the loaded rent list straight to RentPayActivity.handleRentList, with loading display
 * handled by BaseObserver through the given loading view.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.RentListModel;

class RentPayListCallback extends BaseObserver<RentListModel> {

    final RentPayActivity rentPayActivity;

    RentPayListCallback(RentPayActivity rentPayActivity, LoadingView loadingView) {
        super(loadingView);
        this.rentPayActivity = rentPayActivity;
    }

    @Override
    protected void onSuccess(RentListModel data) {
        rentPayActivity.handleRentList(data);
    }
}
