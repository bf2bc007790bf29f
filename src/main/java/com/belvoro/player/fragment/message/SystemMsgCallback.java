package com.belvoro.player.fragment.message;

import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.MsgCentModel;

/**
 * Drives the load manager around one system-message request and hands the returned message list to
 * SystemMsgFragment for rendering.
 */
class SystemMsgCallback extends BaseObserver<MsgCentModel> {
    final SystemMsgFragment fragment;

    SystemMsgCallback(SystemMsgFragment fragment, LoadingView loadingView, boolean showLoadingFlag, boolean showErrorToast) {
        super(loadingView, showLoadingFlag, showErrorToast);
        this.fragment = fragment;
    }

    @Override
    protected void onRequestStart() {
        // Shows the loading view on every request, the reloads after clearing included.
        fragment.loadManager.showLoading();
    }

    @Override
    protected void onSuccess(MsgCentModel data) {
        fragment.renderMessages(data.getMessList());
    }

    @Override
    protected void onApiError(ApiException e) {
        // On an API error the error view replaces whatever rows were shown before.
        fragment.loadManager.showError();
    }
}
