/*
 * Receives a page of collected movies through BaseObserver and wraps its list in a
 * MineMovieListDetailModel, which the screen takes as its collection detail.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.MineMovieListDetailModel;
import com.belvoro.player.model.MovieListItemModel;

/**
 * Hands the collected movies to the screen as its collection detail.
 */
class MineCollectLoadCallback extends BaseObserver<ListPageModel<MovieListItemModel>> {

    final MineCollectActivity activity;

    MineCollectLoadCallback(MineCollectActivity activity, LoadingView loadingView) {
        // The loading view and both flags go straight to BaseObserver.
        super(loadingView, false, true);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(ListPageModel<MovieListItemModel> page) {
        // Only the page's list is carried over; other values of the page are dropped.
        MineMovieListDetailModel detail = new MineMovieListDetailModel();
        detail.setMlist(page.getList());
        activity.onDetailLoaded(detail);
    }
}
