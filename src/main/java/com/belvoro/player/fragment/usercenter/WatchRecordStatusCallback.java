/*
 * Observer for a watch-record status request. On success it removes the checked rows from the
 * adapter, updates the empty state, switches edit mode, posts event 12 on the default EventBus and
 * refreshes the list. The loading view and both flags are passed straight to BaseObserver.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

import org.greenrobot.eventbus.EventBus;

class WatchRecordStatusCallback extends BaseObserver<StatusModel> {

    final WatchRecordFragment fragment;

    WatchRecordStatusCallback(WatchRecordFragment fragment, LoadingView loadingView, boolean isCancelable, boolean isShowLoading) {
        super(loadingView, isCancelable, isShowLoading);

        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        fragment.adapter.deleteChecked();
        fragment.updateEmptyState();
        fragment.switchEditMode();
        EventBus.getDefault().post(EventFactory.create(12));
        // The cast selects the RefreshLayout overload of onRefresh when passing null.
        fragment.onRefresh((com.scwang.smart.refresh.layout.api.RefreshLayout) null);
    }
}
