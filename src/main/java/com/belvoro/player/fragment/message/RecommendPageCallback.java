/*
 * Handles one page response for RecommendMsgFragment. It closes the refresh or load-more gesture,
 * records whether more pages remain, and then renders the page.
 */
package com.belvoro.player.fragment.message;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.RecommendMsgModel;

class RecommendPageCallback extends BaseObserver<ListPageModel<RecommendMsgModel>> {
    final RecommendMsgFragment fragment;
    final boolean hasExistingItems;

    RecommendPageCallback(RecommendMsgFragment fragment, LoadingView loadingView, boolean hasExistingItems) {
        super(loadingView);
        this.fragment = fragment;
        this.hasExistingItems = hasExistingItems;
    }

    @Override
    protected void onRequestStart() {
        // The inherited flag is turned off, so the only loading display this callback starts is
        // the load manager's, below.
        showLoadingFlag = false;
        // only the first load shows the load manager's loading state
        if(!hasExistingItems){
            fragment.loadManager.showLoading();
        }
    }

    @Override
    protected void onSuccess(ListPageModel<RecommendMsgModel> data) {
        fragment.refreshLayout.finishRefresh();
        // pageInfo must be updated first, because noMoreByPage and renderPage both read the new
        // paging state.
        fragment.pageInfo.update(data.getPaging());
        if (fragment.pageInfo.noMoreByPage()) {
            fragment.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            fragment.refreshLayout.finishLoadMore();
        }
        fragment.renderPage(data);
    }

    @Override
    protected void onApiError(ApiException e) {
        // Both gestures are finished as failed, since either one may have started the request; the
        // error view then replaces the list even when rows were shown.
        fragment.refreshLayout.finishRefresh(false);
        fragment.refreshLayout.finishLoadMore(false);
        fragment.loadManager.showError();
    }
}
