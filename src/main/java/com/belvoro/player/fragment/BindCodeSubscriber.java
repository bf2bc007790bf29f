/*
 * Handles the response to the bind request sent by BindEmailSubmitListener. On success it copies
 * the host fragment's phone value into the email of the last logged-in user, saves that user
 * through the DAO session, posts an event built from code 2 on the default EventBus and starts the
 * fragment's countdown. On an API error it shows the error message in the fragment's error tip
 * view.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;

class BindCodeSubscriber extends BaseObserver<StatusModel> {
    final BindEmailSubmitListener host;

    /**
     * The loading view and both flags are passed unchanged to BaseObserver.
     */
    BindCodeSubscriber(BindEmailSubmitListener bindEmailSubmitListener, LoadingView loadingView, boolean showLoadingFlag, boolean showErrorToast) {
        super(loadingView, showLoadingFlag, showErrorToast);
        this.host = bindEmailSubmitListener;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        UserEntity lastLoginUser = DatabaseManager.getLastLoginUser();
        if (lastLoginUser != null) {
            // The value stored as email is the fragment's phone field, the same value the listener
            // sent as "email".
            lastLoginUser.setEmail(this.host.fragment.phone);
            DatabaseManager.getInstance().getDaoSession().getUserEntityDao().save(lastLoginUser);
        }
        // Posted and followed by the countdown even when no last-login user exists to update.
        EventBus.getDefault().post(EventFactory.create(2));
        this.host.fragment.startCountDown();
    }

    @Override
    protected void onApiError(ApiException e) {
        KeyboardUtils.showErrorTip(e.getMsg(), this.host.fragment.txtErrorTip);
    }
}
