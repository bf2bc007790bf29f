/*
 * Request observer for a StatusModel call from SearchMovieActivity whose success handler is empty,
 * so the result is discarded; the constructor only hands the loading view to BaseObserver.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

class SearchStatusCallback2 extends BaseObserver<StatusModel> {
    final SearchMovieActivity activity;

    SearchStatusCallback2(SearchMovieActivity activity, LoadingView loadingView) {
        super(loadingView);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {}
}
