/*
 * Success handler for the nickname save request. Its LoadingView is passed only to BaseObserver.
 */
package com.belvoro.player.activity;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

/**
 * After the nickname is saved on the server, stores it on the last user, posts event 2 and closes
 * the screen.
 */
class SaveUserInfoCallback extends BaseObserver<StatusModel> {
    final EditUserInfoActivity activity;

    SaveUserInfoCallback(EditUserInfoActivity activity, LoadingView loadingView) {
        super(loadingView);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        // Without a stored user the local update is skipped, but the event is still posted and the
        // screen still closes.
        UserEntity user = DatabaseManager.getLastLoginUser();
        if (user != null) {
            // The nickname is read from the edit box at success time, so it is whatever the box
            // holds when the answer arrives.
            user.setNick(activity.nickEdit.getText().toString());
            DatabaseManager.getInstance().getDaoSession().getUserEntityDao().update(user);
        }
        // The event is posted on the default EventBus before finish runs.
        org.greenrobot.eventbus.EventBus.getDefault().post(EventFactory.create(2));
        activity.finish();
    }
}
