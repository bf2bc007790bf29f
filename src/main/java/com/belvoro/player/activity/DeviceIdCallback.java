/*
 * Receives the device activation response and stores the returned id under activeDeviceCode in the
 * runRecordStore preferences, which InitActivity reads on launch to decide whether to activate
 * again.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.IdModel;
import com.belvoro.player.utils.PreferenceStore;

class DeviceIdCallback extends BaseObserver<IdModel> {
    final InitActivity activity;

    DeviceIdCallback(InitActivity activity, LoadingView loadingView, boolean showLoading, boolean showError) {
        super(loadingView, showLoading, showError);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(IdModel idModel) {
        // An empty id stores nothing, so the next launch sends the activation request again.
        if (TextUtils.isEmpty(idModel.getId())) return;
        new PreferenceStore()
                .withName("runRecordStore")
                .putString("activeDeviceCode", idModel.getId());
    }
}
