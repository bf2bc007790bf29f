/*
 * Applies a successful nickname update: copies the text now in the fragment's nick field into the
 * last logged-in user's stored record, saves it through the DAO, then posts the event built by
 * EventFactory.create(2) on EventBus.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

import org.greenrobot.eventbus.EventBus;

class UpdateNickObserver extends BaseObserver<StatusModel> {

    final UserInfoFragment frag;

    UpdateNickObserver(UserInfoFragment frag, LoadingView loadingView) {
        // Uses the one-argument constructor, so loading is shown and error toasts stay on.
        super(loadingView);
        this.frag = frag;
    }

    @Override
    protected void onSuccess(StatusModel model) {
        UserEntity userEntity = DatabaseManager.getLastLoginUser();
        if (userEntity != null) {
            // The field is read when the response arrives, so text typed while the request was in
            // flight is what gets saved.
            userEntity.setNick(frag.editNick.getText().toString());
            DatabaseManager.getInstance().getDaoSession().getUserEntityDao().save(userEntity);
        }
        // Posted even when there is no user record.
        EventBus.getDefault().post(EventFactory.create(2));
    }
}
