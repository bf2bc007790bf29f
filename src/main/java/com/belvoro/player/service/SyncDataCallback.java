/*
 * Observer for one event batch upload. On success it deletes exactly the uploaded rows in one
 * transaction and asks the service for the next batch, so batches repeat until no eligible events
 * remain. Only success continues that chain.
 */
package com.belvoro.player.service;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

import java.util.List;

class SyncDataCallback extends BaseObserver<StatusModel> {
    final SyncDataService service;
    final List list;

    SyncDataCallback(SyncDataService service, LoadingView baseActivity, boolean showLoadingFlag, boolean showToast, List list) {
        super(baseActivity, showLoadingFlag, showToast);
        this.service = service;
        this.list = list;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        // 上传成功后删除已同步的事件，再继续同步剩余事件
        DatabaseManager.getInstance().getDaoSession().getLocalEventModelDao().deleteInTx(list);
        service.syncPendingEvents();
    }
}
