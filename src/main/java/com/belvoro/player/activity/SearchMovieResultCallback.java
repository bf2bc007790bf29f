/*
 * Request observer for search results. On success it replaces the adapter's contents with the
 * returned list and calls hideSuggestion(false) on SearchMovieActivity.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.SearchResultModel;

import java.util.List;

class SearchMovieResultCallback extends BaseObserver<List<SearchResultModel>> {
    final SearchMovieActivity activity;

    SearchMovieResultCallback(SearchMovieActivity activity, LoadingView loadingView, boolean show, boolean msg) {
        super(loadingView, show, msg);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(List<SearchResultModel> searchResultModelList) {
        // Clearing first means each successful search replaces earlier results instead of
        // appending to them.
        activity.searchResultAdapter.clear();
        activity.searchResultAdapter.addData(searchResultModelList);
        activity.hideSuggestion(false);
    }
}
