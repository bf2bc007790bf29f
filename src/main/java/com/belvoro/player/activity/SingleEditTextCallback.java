/*
 * Handles a successful nickname update: it saves the new nick locally, posts a change event and
 * closes SingleEditTextActivity with RESULT_OK.
 */
package com.belvoro.player.activity;

import android.app.Activity;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

class SingleEditTextCallback extends BaseObserver<StatusModel> {
    final SingleEditTextActivity activity;

    SingleEditTextCallback(SingleEditTextActivity activity, LoadingView loadingView) {
        super(loadingView);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        UserEntity user = DatabaseManager.getLastLoginUser();
        // The nick is read from the edit field when the response arrives; with no stored user the
        // database step is skipped, but the event and the result still follow.
        if (user != null) {
            user.setNick(activity.editValue.getText().toString());
            DatabaseManager.getInstance().getDaoSession().getUserEntityDao().update(user);
        }

        //发送事件
        org.greenrobot.eventbus.EventBus.getDefault().post(EventFactory.create(2));

        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
