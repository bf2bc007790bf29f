/*
 * Observer for a StatusModel response that holds a SettingLogoutDialogListener; it uses
 * BaseObserver's no-argument constructor and does nothing on success.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.StatusModel;

class StatusObserver extends BaseObserver<StatusModel> {

    final SettingLogoutDialogListener listener;

    StatusObserver(SettingLogoutDialogListener listener) {

        this.listener = listener;
    }

    @Override
    protected void onSuccess(StatusModel data) {
    }
}
