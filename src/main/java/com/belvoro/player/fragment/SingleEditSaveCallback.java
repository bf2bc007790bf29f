/*
 * Handles a successful save response on the single-field edit screen. It posts event 2 on the
 * default EventBus, writes the edited text as the nickname of the last logged-in user in the local
 * database, then sets RESULT_OK on the host activity and navigates back. The LoadingView is passed
 * to BaseObserver.
 */
package com.belvoro.player.fragment;

import android.app.Activity;

import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

import org.greenrobot.eventbus.EventBus;

class SingleEditSaveCallback extends BaseObserver<StatusModel> {

    private final SingleEditTextFragment fragment;

    SingleEditSaveCallback(SingleEditTextFragment fragment, LoadingView loadingView) {
        super(loadingView);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(StatusModel stringStringApiData) {
        // The event is posted before the local database is updated, so subscribers may still read
        // the old nickname.
        EventBus.getDefault().post(EventFactory.create(2));
        UserEntity userEntity = DatabaseManager.getLastLoginUser();
        // With no stored user the database step is skipped, but the event, the result and the back
        // navigation still happen.
        if (userEntity != null) {
            // The nickname is read from the field when the response arrives, not when the request
            // was sent.
            userEntity.setNick(fragment.editValue.getText().toString());
            DatabaseManager.getInstance().getDaoSession().getUserEntityDao().save(userEntity);
        }
        // The result is set before onBackPressed, so the caller receives RESULT_OK when this
        // screen closes.
        fragment.getActivity().setResult(Activity.RESULT_OK);
        fragment.getActivity().onBackPressed();
    }
}
