/*
 * Handles a successful mobile rebind. It writes the new phone to the last logged-in user record,
 * posts event 2, calls ToolsInitializer.clearPhone with that phone and restarts the fragment's
 * countdown. An API error goes to the inline tip.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.KeyboardUtils;
import com.belvoro.player.utils.manager.ToolsInitializer;

import org.greenrobot.eventbus.EventBus;

class LocalRecordDeleteCallback extends BaseObserver<StatusModel> {
    final LocalRecordDeleteClickListener outer;

    LocalRecordDeleteCallback(LocalRecordDeleteClickListener outer, LoadingView loadingView, boolean showLoading, boolean showErrorToast) {
        super(loadingView, showLoading, showErrorToast);
        this.outer = outer;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        UserEntity user = DatabaseManager.getLastLoginUser();
        // With no stored login user, none of the follow-up steps run, not even the countdown.
        if (user != null) {
            user.setPhone(outer.fragment.phone);
            // The database row is updated before the event is posted, so the new phone is already
            // stored when subscribers receive it.
            DatabaseManager.getInstance().getDaoSession().getUserEntityDao().update(user);
            EventBus.getDefault().post(EventFactory.create(2));
            ToolsInitializer.clearPhone(outer.fragment.phone);
            outer.fragment.startCountDown();
        }
    }

    @Override
    protected void onApiError(ApiException e) {
        // The base onApiError is not called here, so the message goes only to txtErrorTip.
        KeyboardUtils.showErrorTip(e.getMsg(), outer.fragment.txtErrorTip);
    }
}
