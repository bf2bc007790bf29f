/*
 * Observer for the plan-list request; a successful result is handed, together with the fragment,
 * to the static RentPayDialogFragment.dispatchRentList, and the loading view goes to BaseObserver.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.RentListModel;

class RentListCallback extends BaseObserver<RentListModel> {
    final RentPayDialogFragment fragment;

    RentListCallback(RentPayDialogFragment fragment, LoadingView loadingView) {
        super(loadingView);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(RentListModel data) {
        RentPayDialogFragment.dispatchRentList(fragment, data);
    }
}
