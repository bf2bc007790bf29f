/*
 * Fills the movie-area adapter from the list response. The adapter is cleared first and then given
 * the new items, so each successful load shows only the latest list, with no paging or appending.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.MovieListItemModel;

import java.util.List;

class MovieAreaListCallback extends BaseObserver<List<MovieListItemModel>> {

    final MovieAreaActivity activity;

    MovieAreaListCallback(MovieAreaActivity activity, LoadingView loadingView) {
        super(loadingView);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(List<MovieListItemModel> model) {
        activity.adapter.clear();
        activity.adapter.addData(model);
    }
}
