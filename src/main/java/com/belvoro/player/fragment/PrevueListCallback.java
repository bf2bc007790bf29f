/*
 * Drives one page request for the insight feed. It marks a request as in flight and shows
 * full-screen loading only for an empty list. It then stores the paging, hides loading and hands
 * the page to the fragment, or shows the error state on failure.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.PrevueModel;

class PrevueListCallback extends BaseObserver<ListPageModel<PrevueModel>> {
    final InsightFragment fragment;

    PrevueListCallback(InsightFragment fragment, LoadingView loadingView) {
        super(loadingView);
        this.fragment = fragment;
    }

    @Override
    protected void onRequestStart() {
        // This flag stops InsightScrollListener from paging again until a success or an API error
        // clears it.
        fragment.hasRequestedVideo = true;
        // A list that already has items keeps them visible while the next page loads.
        if (fragment.adapter.getItemCount() <= 0) {
            fragment.loadManager.showLoading();
        }
    }

    @Override
    protected void onSuccess(ListPageModel<PrevueModel> pageModel) {
        fragment.hasRequestedVideo = false;
        fragment.pageInfo.update(pageModel.getPaging());
        fragment.loadManager.hideLoading();
        fragment.onPageLoaded(pageModel);
    }

    @Override
    protected void onApiError(ApiException e) {
        fragment.hasRequestedVideo = false;
        fragment.loadManager.showError();
    }
}
