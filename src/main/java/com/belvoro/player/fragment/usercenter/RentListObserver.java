/*
 * Passes a successful rent list response straight to RentPayFragment.applyRentList; the loading
 * view given to the constructor is passed through to BaseObserver.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.RentListModel;

/*
 包租记录
 */
class RentListObserver extends BaseObserver<RentListModel> {
    final RentPayFragment fragment;

    RentListObserver(RentPayFragment fragment, LoadingView loadingView) {
        super(loadingView);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(RentListModel model) {
        fragment.applyRentList(model);
    }
}
