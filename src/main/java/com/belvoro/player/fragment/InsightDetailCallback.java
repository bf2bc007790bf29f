/*
 * Observes a status request for InsightFragment while keeping its loading indicator hidden. A
 * successful result is ignored.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

class InsightDetailCallback extends BaseObserver<StatusModel> {
    final InsightFragment fragment;

    InsightDetailCallback(InsightFragment fragment, LoadingView loadingView) {
        super(loadingView);
        this.fragment = fragment;
    }

    @Override
    protected void onRequestStart() {
        super.onRequestStart();
        // The flag is cleared after the base start hook runs, which overrides whatever value the
        // constructor set.
        showLoadingFlag = false;
    }

    @Override
    protected void onSuccess(StatusModel pageModel) {

    }
}
