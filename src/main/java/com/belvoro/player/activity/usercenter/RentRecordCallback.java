/*
 * Loads the rental record list into the activity's adapter and drives the screen's load state. The
 * state is set to loading at request start unless the call is silent, empty for an empty result,
 * error on an API error, and success otherwise.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.RentRecordModel;
import com.belvoro.player.utils.ListUtils;

import java.util.List;

class RentRecordCallback extends BaseObserver<List<RentRecordModel>> {
    final RentRecordActivity activity;
    /**
     * When true, onRequestStart leaves the current state on screen instead of switching to
     * loading.
     */
    final boolean silent;

    RentRecordCallback(RentRecordActivity activity, LoadingView loadingView, boolean showLoading, boolean showError, boolean silent) {
        super(loadingView, showLoading, showError);
        this.activity = activity;
        this.silent = silent;
    }

    @Override
    protected void onRequestStart() {
        if (!silent) {
            this.activity.loadManager.showLoading();
        }
    }

    @Override
    protected void onSuccess(List<RentRecordModel> models) {
        // An empty result returns before the adapter is touched, so any rows from an earlier load
        // stay in the adapter behind the empty view.
        if (ListUtils.isEmpty(models)) {
            this.activity.loadManager.showEmpty();
            return;
        }
        this.activity.loadManager.showSuccess();
        // The adapter is cleared before adding, so each successful load replaces the list instead
        // of appending to it.
        this.activity.adapter.clear();
        this.activity.adapter.addData(models);
    }

    @Override
    protected void onApiError(ApiException e) {
        this.activity.loadManager.showError();
    }
}
