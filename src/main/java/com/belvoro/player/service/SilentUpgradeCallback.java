/*
 * Observer for the default, silent version check. It stores the answer in the service, lets
 * promptUpgrade show a dialog only when a download URL exists, and stops the service after either
 * success or an API error.
 */
package com.belvoro.player.service;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.AppInfoModel;

class SilentUpgradeCallback extends BaseObserver<AppInfoModel> {
    final AppUpgradeService service;

    SilentUpgradeCallback(AppUpgradeService service) {
        super();
        this.service = service;
    }

    @Override
    protected void onSuccess(AppInfoModel appVersionBean) {
        // 如果为空的话，就不给予处理
        service.appInfo = appVersionBean;
        service.promptUpgrade();
        service.stopSelf();
    }

    @Override
    protected void onApiError(ApiException exception) {
        super.onApiError(exception);
        service.stopSelf();
    }
}
