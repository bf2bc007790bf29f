/*
 * Request observer that puts the server's default search word into the search box hint of
 * SearchMovieActivity.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.SearchDefaultWord;

class SearchDefaultWordCallback extends BaseObserver<SearchDefaultWord> {
    final SearchMovieActivity activity;

    SearchDefaultWordCallback(SearchMovieActivity activity, LoadingView loadingView) {
        super(loadingView);
        this.activity = activity;
    }

    @Override
    protected void onRequestStart() {
        // The inherited showLoadingFlag is cleared at request start, so the flag stays off for
        // this request.
        showLoadingFlag = false;
    }

    @Override
    protected void onSuccess(SearchDefaultWord defaultWord) {
        activity.editSearch.setHint(defaultWord.getWord());
    }
}
