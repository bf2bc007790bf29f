/*
 * Observer for a status request; it switches off the loading flag after the base start hook has
 * run and takes no action on the returned model.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

class SearchStatusCallback extends BaseObserver<StatusModel> {

    final SearchMovieActivity activity;

    SearchStatusCallback(SearchMovieActivity activity, LoadingView loadingView) {
        super(loadingView);
        this.activity = activity;
    }

    @Override
    protected void onRequestStart() {
        super.onRequestStart();
        showLoadingFlag = false;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {

    }

}
