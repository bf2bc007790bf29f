/*
 * Fills the recommendation list from a search reply, then updates the submit button and shows the
 * results area.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.SearchResultListModel;

class SearchRecommendCallback extends BaseObserver<SearchResultListModel> {

    final SearchMovieActivity activity;

    SearchRecommendCallback(SearchMovieActivity activity, LoadingView loadingView) {
        super(loadingView);
        this.activity = activity;
    }

    @Override
    protected void onRequestStart() {
        super.onRequestStart();
        // Cleared only after the base start hook has run, so that hook still sees the value passed
        // in.
        showLoadingFlag = false;
    }

    @Override
    protected void onSuccess(SearchResultListModel searchResultListModel) {
        activity.recommendAdapter.clear();
        activity.recommendAdapter.addData(searchResultListModel.getRecomList());
        // Enabled when there are search results or when hasReport is anything but "1"; zero
        // results with "1" disables it.
        activity.updateSubmitButton(activity.searchResultAdapter.getItemCount() > 0 || !"1".equals(searchResultListModel.getHasReport()));
        activity.updateVisibility(true);
    }

}
