/*
 * Handles a successful delete request on the collection screen. It removes the checked items
 * locally, shows the empty state when none remain, updates the bottom bar and posts event 1 to the
 * event bus.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

class MineCollectCallback extends BaseObserver<StatusModel> {

    final MineCollectActivity activity;

    MineCollectCallback(MineCollectActivity activity, LoadingView loadingView, boolean showErrorMsg, boolean showLoading){
        super(loadingView,showErrorMsg,showLoading);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        // Removal runs before the count check, so the empty state reflects the list as it is after
        // deletion.
        activity.collectAdapter.deleteChecked();
        if(activity.collectAdapter.getItemCount() <= 0){
            activity.loadManager.showEmpty();
        }
        activity.toggleBottomBar();
        org.greenrobot.eventbus.EventBus.getDefault().post(EventFactory.create(1));
    }
}
