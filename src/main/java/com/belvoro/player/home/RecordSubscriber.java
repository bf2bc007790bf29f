/*
 * Handles one watch-history page for WatchRecordAdapter. It sets the loading flag at request
 * start; on success it updates the pager, appends the items and clears the flag, while an API
 * error only clears the flag.
 */
package com.belvoro.player.home;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.ListPageModel;
import com.belvoro.player.model.MovieListItemModel;

class RecordSubscriber extends BaseObserver<ListPageModel<MovieListItemModel>> {
    final WatchRecordAdapter adapter;

    RecordSubscriber(WatchRecordAdapter adapter, LoadingView loadingView){
        super(loadingView);
        this.adapter=adapter;
    }

    @Override
    protected void onRequestStart() {
        // Background paging stays silent: no loading indicator and no error toast.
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
        this.adapter.pager.update(resp.getPaging());
        this.adapter.addData(resp.getList());
        this.adapter.loading=false;
    }
}
