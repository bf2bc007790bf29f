/*
 * Runs after the server accepts a profile update. It posts event 2 and copies the nickname shown
 * on the profile screen into the last logged-in user's database record.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

class UserInfoUpdateCallback extends BaseObserver<StatusModel>{

    final UserInfoActivity activity;

    UserInfoUpdateCallback(UserInfoActivity activity, LoadingView loadingView){
        super(loadingView);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        org.greenrobot.eventbus.EventBus.getDefault().post(EventFactory.create(2));
        UserEntity user = DatabaseManager.getLastLoginUser();
        // With no logged-in user in the database, the event is still posted but nothing is saved
        // locally.
        if(user != null){
            user.setNick(activity.linearNick.infoView.getText().toString());
            DatabaseManager.getInstance().getDaoSession().getUserEntityDao().update(user);
        }
    }
}
