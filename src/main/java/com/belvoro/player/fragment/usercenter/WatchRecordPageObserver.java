/*
 * Handles the server response for one page of watch records. It shows a full loading view only
 * when no records were on screen. On success it closes the refresh and load-more indicators,
 * updates the shared pageInfo and hands the page to WatchRecordFragment.bindPage. On failure it
 * closes both indicators as failed and shows the error view.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.WatchRecordModel;

class WatchRecordPageObserver extends BaseObserver<ListPageModel<WatchRecordModel>> {
    final WatchRecordFragment fragment;
    final boolean hasItems;

    WatchRecordPageObserver(WatchRecordFragment fragment, LoadingView view, boolean hasItems) {
        super(view);
        this.fragment = fragment;
        this.hasItems = hasItems;
    }

    @Override
    protected void onRequestStart() {
        showLoadingFlag = false;
        // hasItems was taken before the request, so a reload of a list already on screen keeps the
        // old rows visible.
        if (!hasItems) {
            fragment.loadManager.showLoading();
        }
    }

    @Override
    protected void onSuccess(ListPageModel<WatchRecordModel> page) {
        fragment.refreshLayout.finishRefresh();
        // Runs before bindPage, so the fragment sees the paging state of this response.
        fragment.pageInfo.update(page.getPaging());
        if (fragment.pageInfo.noMoreByPage()) {
            fragment.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            fragment.refreshLayout.finishLoadMore();
        }
        fragment.bindPage(page);
    }

    @Override
    protected void onApiError(ApiException error) {
        fragment.refreshLayout.finishRefresh(false);
        fragment.refreshLayout.finishLoadMore(false);
        fragment.loadManager.showError();
    }
}
