/*
 * Response handler for a play-record upload: on success every record in the list is flagged
 * uploaded and written back in one greenDAO transaction.
 */
package com.belvoro.player.download;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalRecordModel;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.StatusModel;

import java.util.List;

/**
 * 上报成功后将记录标记为已上传并保存
 */
final class SaveEpisodesCallback extends BaseObserver<StatusModel> {
    /**
     * Raw list; every element must be a LocalRecordModel, or onSuccess throws ClassCastException.
     */
    final List episodes;

    SaveEpisodesCallback(List list) {
        episodes = list;
    }

    @Override
    protected void onRequestStart() {
        showErrorToast = false;
    }

    @Override
    protected void onSuccess(StatusModel statusmodel) {
        int i = 0;
        for (int j = episodes.size(); i < j; i++) {
            ((LocalRecordModel) episodes.get(i)).setUploaded(Boolean.valueOf(true));
        }

        DatabaseManager.getInstance().getDaoSession().getLocalRecordModelDao().updateInTx(episodes);
    }
}
