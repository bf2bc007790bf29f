/*
 * Applies one page of movies to the grid adapter of CategoryListFragment, updates the fragment's
 * page info and ends the load-more gesture of its refresh layout. The load-state page then shows
 * content, empty or error, depending on hasData and the adapter's resulting item count.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.MovieCategoryListModel;

/**
 * One page of a tag's movie grid: page 1 replaces the grid, later pages are appended.
 */
class CategoryListCallback extends BaseObserver<MovieCategoryListModel> {
    final CategoryListFragment fragment;
    /**
     * Movies are already shown: no loading page over them.
     */
    final boolean hasData;

    CategoryListCallback(CategoryListFragment fragment, LoadingView loadingView, boolean hasData) {
        super(loadingView);
        this.fragment = fragment;
        this.hasData = hasData;
    }

    @Override
    protected void onRequestStart() {
        // This turns off the base observer's own loading display. The fragment's load service
        // shows loading instead, and only when the grid is still empty.
        showLoadingFlag = false;
        if (!hasData) {
            fragment.loadService.showLoading();
        }
    }

    @Override
    protected void onSuccess(MovieCategoryListModel model) {
        fragment.pageInfo.update(model.getPaging());
        if (fragment.pageInfo.getCur() == 1) {
            fragment.adapter.setData(model.getMovlist());
        } else {
            fragment.adapter.addData(model.getMovlist());
        }
        // When noMoreByPage is true, the footer switches to the no-more state and stops further
        // load-more triggers.
        if (fragment.pageInfo.noMoreByPage()) {
            fragment.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            fragment.refreshLayout.finishLoadMore();
        }
        // The check counts the whole adapter, not just this page, so an empty later page still
        // shows content when earlier pages had movies.
        if (fragment.adapter.getItemCount() > 0) {
            fragment.loadService.showContent();
        } else {
            fragment.loadService.showEmpty();
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        // Passing false ends the load-more as failed. Movies already shown stay, and only an empty
        // grid switches to the error page.
        fragment.refreshLayout.finishLoadMore(false);
        if (!hasData) {
            fragment.loadService.showError();
        }
    }
}
