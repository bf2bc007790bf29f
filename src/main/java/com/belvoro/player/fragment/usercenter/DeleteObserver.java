/*
 * Handles a successful favourites deletion. It drops the checked items from the adapter, leaves
 * edit mode and reloads from the first page. It then posts event type 6, which
 * MineCollectFragment.updateValue also receives, and removes the deleted mids from ListCache.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.repository.ListCache;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class DeleteObserver extends BaseObserver<StatusModel> {

    final MineCollectFragment fragment;
    final List list;

    DeleteObserver(MineCollectFragment fragment, LoadingView view, boolean showLoadingView, boolean showErrorMsg, List list) {
        // The flags are forwarded unchanged to BaseObserver; deleteSelected passes false and true.
        super(view, showLoadingView, showErrorMsg);
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        fragment.adapter.deleteChecked();
        fragment.toggleEditMode();
        fragment.onRefresh((RefreshLayout) null);
        EventBus.getDefault().post(EventFactory.create(6));
        ListCache.getInstance().removeMids(list);
    }
}
