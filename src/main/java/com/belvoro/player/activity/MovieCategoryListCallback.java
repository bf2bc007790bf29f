/*
 * Loads one page of a movie category list and updates the screen's load-state view, refresh
 * layout, paging info and adapter from the result. pageInfo.update runs before the page check, so
 * page 1 replaces the adapter contents and any later page appends to them.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.MovieCategoryListModel;

class MovieCategoryListCallback extends BaseObserver<MovieCategoryListModel> {

    /**
     * 为true时不显示加载页
     */
    final boolean silent;
    final MovieCategoryListActivity activity;

    MovieCategoryListCallback(MovieCategoryListActivity activity, LoadingView loadingView, boolean silent) {
        super(loadingView);
        this.activity = activity;
        this.silent = silent;
    }

    @Override
    protected void onRequestStart() {
        // Clears the inherited loading flag so that only loadManager shows a loading state, and
        // only for a non-silent request.
        showLoadingFlag = false;
        if (!silent) {
            activity.loadManager.showLoading();
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        // Both refresh and load-more are finished as failed, because the request may have come
        // from either gesture.
        activity.refreshLayout.finishRefresh(false);
        activity.refreshLayout.finishLoadMore(false);
        activity.loadManager.showError();
    }

    @Override
    protected void onSuccess(MovieCategoryListModel model) {
        activity.loadManager.showContent();
        activity.refreshLayout.finishRefresh();
        activity.pageInfo.update(model.getPaging());
        // When paging reports no more data, the load-more footer is closed for good. Otherwise it
        // is finished normally so the next page can be requested.
        if (activity.pageInfo.noMoreByPage()) {
            activity.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            activity.refreshLayout.finishLoadMore();
        }
        // A current page of 1 replaces the list through setData; page 3, for example, appends
        // through addData.
        if (activity.pageInfo.getCur() == 1) {
            activity.adapter.setData(model.getMovlist());
        } else {
            activity.adapter.addData(model.getMovlist());
        }
    }
}
