/*
 * Handles the server reply to an email bind request made from BindEmailFragment. On success it
 * stores the typed email in the last logged-in user's local record, posts an update event, and
 * replaces the container with the success screen. On an API error it shows the server's message in
 * the fragment's error tip.
 */
package com.belvoro.player.fragment.email;

import com.blankj.utilcode.util.FragmentUtils;
import com.belvoro.player.R;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;

class BindEmailCallback extends BaseObserver<StatusModel> {

    final BindEmailFragment fragment;

    BindEmailCallback(BindEmailFragment fragment, LoadingView loadingView, boolean showDialog, boolean autoDismiss) {
        super(loadingView, showDialog, autoDismiss);
        this.fragment = fragment;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        //更新本地存储的Email
        UserEntity user = DatabaseManager.getLastLoginUser();
        // With no stored user, the database write is skipped, but the event and the screen change
        // still happen.
        if (user != null) {
            // The email is read from the field when the reply arrives, so any edit made during the
            // request is what gets saved.
            user.setEmail(fragment.editEmail.getText().toString());
            DatabaseManager.getInstance().getDaoSession().getUserEntityDao().update(user);
        }
        //用户更新成功刷新Event
        EventBus.getDefault().post(EventFactory.create(2));

        // The success screen gets 1 when the bind fragment has hasEmail set and 0 otherwise; true
        // adds this replacement to the back stack.
        FragmentUtils.replace(fragment.getFragmentManager(), BindEmailSuccFragment.newInstance(fragment.hasEmail ? 1 : 0),
                R.id.container, true);

    }

    @Override
    protected void onApiError(ApiException e) {
        // This override shows the message without calling the base onApiError.
        KeyboardUtils.showErrorTip(e.getMsg(), fragment.txtErrorTip);
    }
}
