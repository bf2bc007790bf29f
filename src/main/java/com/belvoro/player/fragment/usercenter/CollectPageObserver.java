/*
 * Handles the server response for one page of the favourites list requested by
 * MineCollectFragment.loadPage. It shows a full loading view only when the list was empty. On
 * success it closes the refresh and load-more indicators, updates the shared pageInfo and hands
 * the page to the fragment. On failure it closes both indicators as failed and shows the error
 * view.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.MovieListItemModel;

class CollectPageObserver extends BaseObserver<ListPageModel<MovieListItemModel>> {
    final MineCollectFragment fragment;
    final boolean hasItems;

    CollectPageObserver(MineCollectFragment fragment, LoadingView view, boolean hasItems) {
        super(view);
        this.fragment = fragment;
        this.hasItems = hasItems;
    }

    @Override
    protected void onRequestStart() {
        showLoadingFlag = false;
        // hasItems was computed before the request, so a reload of a list already on screen keeps
        // the old items visible instead of covering them.
        if (!hasItems) {
            fragment.loadManager.showLoading();
        }
    }

    @Override
    protected void onSuccess(ListPageModel<MovieListItemModel> page) {
        fragment.refreshLayout.finishRefresh();
        // Runs before dispatchPage, which reads pageInfo.getCur() to choose between replacing and
        // appending.
        fragment.pageInfo.update(page.getPaging());
        if (fragment.pageInfo.noMoreByPage()) {
            fragment.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            fragment.refreshLayout.finishLoadMore();
        }
        MineCollectFragment.dispatchPage(fragment, page);
    }

    @Override
    protected void onApiError(ApiException error) {
        fragment.refreshLayout.finishRefresh(false);
        fragment.refreshLayout.finishLoadMore(false);
        fragment.loadManager.showError();
    }
}
