/*
 * Loads the movie category list into MovieHomeFragment. isLoading is set when the request starts
 * and cleared on success or on an API error. Success stores the list in categories and appends it
 * to the adapter. Both outcomes end load-more with no more data, so load-more is not offered
 * again.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.MovieCategoryModel;

import java.util.List;

class MovieCategoryCallback extends BaseObserver<List<MovieCategoryModel>> {

    final MovieHomeFragment fragment;

    MovieCategoryCallback(MovieHomeFragment fragment, LoadingView view, boolean showLoading, boolean showError) {
        super(view, showLoading, showError);
        this.fragment = fragment;
    }

    @Override
    protected void onRequestStart() {
        fragment.isLoading = true;
    }

    @Override
    protected void onSuccess(List<MovieCategoryModel> model) {
        fragment.categories = model;
        fragment.adapter.addData(model);
        fragment.isLoading = false;
        fragment.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    protected void onApiError(ApiException e) {
        fragment.isLoading = false;
        fragment.refreshLayout.finishLoadMoreWithNoMoreData();
    }
}
