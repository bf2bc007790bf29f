/*
 * Observer for one crash log upload. At request start it turns off the base observer's loading,
 * login-expiry and toast flags. Only onSuccess here deletes the uploaded file, logging whether the
 * delete worked.
 */
package com.belvoro.player.service;

import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.StatusModel;

import java.io.File;

class ErrorLogUploadCallback extends BaseObserver<StatusModel> {
    final ErrorLogService service;
    final File file;

    ErrorLogUploadCallback(ErrorLogService service, File file) {
        super();
        this.service = service;
        this.file = file;
    }

    @Override
    protected void onRequestStart() {
        super.onRequestStart();
        showLoadingFlag = false;
        handleLoginExpiry = false;
        showErrorToast = false;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        LogUtils.d(file.delete());
    }
}
