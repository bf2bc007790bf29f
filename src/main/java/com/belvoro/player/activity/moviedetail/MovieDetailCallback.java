package com.belvoro.player.activity.moviedetail;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.MovieDetailModel;

/**
 * Movie detail reply: the model is kept on the screen first, because bindMovieDetail reads the
 * screen's field as well as its argument.
 */
class MovieDetailCallback extends BaseObserver<MovieDetailModel> {
    final MovieDetailInfoActivity activity;

    MovieDetailCallback(MovieDetailInfoActivity activity, LoadingView loadingView, boolean showLoading, boolean showErrorToast) {
        super(loadingView, showLoading, showErrorToast);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(MovieDetailModel data) {
        activity.movieDetail = data;
        activity.bindMovieDetail(data);
    }
}
