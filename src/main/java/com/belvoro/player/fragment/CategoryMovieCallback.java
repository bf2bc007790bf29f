/*
 * Handles the first request for a tag in CategoryListFragment. It ends the pull-to-refresh, resets
 * the list and the page info, and then picks one of two layouts. If there are rows, it uses the
 * linear layout manager, the row decoration and the footer adapter. If there are none, it uses the
 * grid layout manager, the grid decoration and the plain adapter, and then asks loadPage for the
 * current page.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.CategoryMovieListModel;
import com.belvoro.player.utils.ListUtils;

import java.util.List;

/**
 * First page of a tag: its movies grouped in rows (one per area) with the "all movies" footer; a tag
 * without rows falls back to the paged grid of its movies.
 */
class CategoryMovieCallback extends BaseObserver<List<CategoryMovieListModel>> {
    final CategoryListFragment fragment;
    /**
     * Rows are already shown: a refresh keeps them instead of the loading page.
     */
    final boolean hasData;

    CategoryMovieCallback(CategoryListFragment fragment, LoadingView loadingView, boolean hasData) {
        super(loadingView);
        this.fragment = fragment;
        this.hasData = hasData;
    }

    @Override
    protected void onRequestStart() {
        showLoadingFlag = false;
        if (!hasData) {
            fragment.loadService.showLoading();
        }
    }

    @Override
    protected void onSuccess(List<CategoryMovieListModel> rows) {
        fragment.refreshLayout.finishRefresh();
        // The reset runs first, and the layout manager, decoration and adapter chosen below are
        // set after it, so the reset cannot undo them.
        fragment.resetRecyclerView();
        fragment.pageInfo.resetPage();
        if (ListUtils.isNotEmpty(rows)) {
            fragment.recyclerView.setLayoutManager(fragment.linearLayoutManager);
            fragment.recyclerView.addItemDecoration(fragment.linearDecoration);
            // The adapter is cleared before the rows are added, so a refresh replaces the previous
            // rows instead of appending to them.
            fragment.footerAdapter.clear();
            fragment.footerAdapter.addData(rows);
            fragment.recyclerView.setAdapter(fragment.footerAdapter);
            fragment.loadService.showContent();
        } else {
            fragment.recyclerView.setLayoutManager(fragment.gridLayoutManager);
            fragment.recyclerView.addItemDecoration(fragment.itemDecoration);
            fragment.adapter.clear();
            fragment.recyclerView.setAdapter(fragment.adapter);
            // No load state is shown here for the grid; that page's own request decides between
            // loading, content, empty and error.
            fragment.loadPage(fragment.pageInfo.getCur());
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        // Passing false marks the refresh as failed. Rows already on screen stay, and only a first
        // load shows the error page.
        fragment.refreshLayout.finishRefresh(false);
        if (!hasData) {
            fragment.loadService.showError();
        }
    }
}
