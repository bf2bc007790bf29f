/*
 * Observer for the movie home request. When the request starts it can show the fragment's loading
 * state. On success it ends the refresh, stores the model on the fragment, caches it on disk and
 * binds it. On an API error it ends the refresh as failed and falls back to the last cached model.
 * It shows the error state only when no cached model can be read.
 */
package com.belvoro.player.fragment;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.MovieListHomeModel;

class MovieHomeSubscriber extends BaseObserver<MovieListHomeModel> {
    final MovieHomeFragment fragment;
    /**
     * When true, onRequestStart leaves the load manager's loading state hidden.
     */
    final boolean skipLoading;

    MovieHomeSubscriber(MovieHomeFragment movieHomeFragment, LoadingView loadingView, boolean showLoadingFlag, boolean showErrorToast, boolean skipLoading) {
        super(loadingView, showLoadingFlag, showErrorToast);
        this.fragment = movieHomeFragment;
        this.skipLoading = skipLoading;
    }

    @Override
    protected void onRequestStart() {
        if (!this.skipLoading) {
            this.fragment.loadManager.showLoading();
        }
    }

    @Override
    protected void onSuccess(MovieListHomeModel model) {
        this.fragment.refreshLayout.finishRefresh();
        this.fragment.homeModel = model;
        // The cache key is repeated in onApiError, so both strings must change together or the
        // fallback will miss the cached data.
        CacheDiskUtils.getInstance().put("m=movlib&c=mainpage&a=home&edition=1", this.fragment.homeModel);
        this.fragment.bindHomeData(model);
    }

    @Override
    protected void onApiError(ApiException e) {
        this.fragment.refreshLayout.finishRefresh(false);
        // Reads back the last model saved by onSuccess. A missing entry leaves homeModel null and
        // leads to the error state below.
        this.fragment.homeModel = CacheDiskUtils.getInstance().getParcelable("m=movlib&c=mainpage&a=home&edition=1", MovieListHomeModel.CREATOR);
        MovieListHomeModel movieListHomeModel = this.fragment.homeModel;
        if (movieListHomeModel != null) {
            this.fragment.bindHomeData(movieListHomeModel);
        } else {
            this.fragment.loadManager.showError();
        }
    }
}
