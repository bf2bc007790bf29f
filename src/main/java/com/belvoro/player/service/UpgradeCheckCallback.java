/*
 * Observer for a version check that the user started. It passes the top activity to the base
 * observer and stores the answer in the service. It shows a toast when there is no answer or no
 * download URL, otherwise lets promptUpgrade show the dialog, and stops the service after success
 * or an API error.
 */
package com.belvoro.player.service;

import android.text.TextUtils;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.AppInfoModel;
import com.belvoro.player.utils.ToastUtils;

class UpgradeCheckCallback extends BaseObserver<AppInfoModel> {
    final AppUpgradeService service;

    UpgradeCheckCallback(AppUpgradeService service, LoadingView baseActivity) {
        super(baseActivity);
        this.service = service;
    }

    @Override
    protected void onSuccess(AppInfoModel appVersionBean) {
        // 如果为空的话，就不给予处理
        service.appInfo = appVersionBean;
        if (service.appInfo == null || TextUtils.isEmpty(service.appInfo.getCUrl())) {
            ToastUtils.show("已是最新版本");
        }
        service.promptUpgrade();
        service.stopSelf();
    }

    @Override
    protected void onApiError(ApiException exception) {
        super.onApiError(exception);
        service.stopSelf();
    }
}
