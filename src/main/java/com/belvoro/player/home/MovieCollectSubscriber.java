/*
 * Handles one favorites page for MovieCollectAdapter. It marks the adapter as loading when the
 * request starts and clears the flag when the request ends, whether with data or with an API
 * error.
 */
package com.belvoro.player.home;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.MovieListItemModel;

class MovieCollectSubscriber extends BaseObserver<ListPageModel<MovieListItemModel>> {
    final MovieCollectAdapter adapter;

    MovieCollectSubscriber(MovieCollectAdapter adapter, LoadingView loadingView){
        super(loadingView);
        this.adapter=adapter;
    }

    @Override
    protected void onRequestStart() {
        // Both flags are turned off so a background page load shows neither a loading indicator
        // nor an error toast.
        this.showLoadingFlag = false;
        this.showErrorToast = false;
        this.adapter.loading=true;
    }

    @Override
    protected void onApiError(ApiException e) {
        this.adapter.loading=false;
    }

    @Override
    protected void onSuccess(ListPageModel<MovieListItemModel> resp) {
        // The pager is updated and the items appended before loading is cleared, so the scroll
        // listener sees the new page state before it can ask again.
        this.adapter.pager.update(resp.getPaging());
        this.adapter.addData(resp.getList());
        this.adapter.loading=false;
    }
}
