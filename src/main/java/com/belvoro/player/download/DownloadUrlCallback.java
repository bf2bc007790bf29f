/*
 * Handles the response to a request for a fresh playable url for one episode. onRequestStart marks
 * the episode as resuming on the owning DownloadManager and counts the attempt. onSuccess saves
 * the new url into the episode record and, when okdownload still holds progress for the old task
 * id, moves that progress to a new task and enqueues it. Success and API error both remove the
 * episode from the resuming set.
 */
package com.belvoro.player.download;

import android.text.TextUtils;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalEpisodeDownModel;
import com.belvoro.player.daogen.LocalEpisodeDownModelDao;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.DownloadTaskCreate;
import com.belvoro.player.model.DownloadUrlSingleModel;
import com.belvoro.player.utils.FileUtil;

import java.io.File;
import java.io.IOException;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * 下载播放的url
 */
class DownloadUrlCallback extends BaseObserver<DownloadUrlSingleModel> {
    final DownloadManager owner;
    final String episodeId;
    final String movieId;
    final int taskId;


    DownloadUrlCallback(DownloadManager downloadManager, String episodeId, String movieId, int taskId) {
        owner = downloadManager;
        this.episodeId = episodeId;
        this.movieId = movieId;
        this.taskId = taskId;
    }

    @Override
    protected void onRequestStart() {
        super.onRequestStart();
        // Turns off the inherited loading, login-expiry and error-toast flags for this request.
        showLoadingFlag = false;
        handleLoginExpiry = false;
        showErrorToast = false;
        owner.resumingVids.add(episodeId);
        // Counts attempts per episode: a first request stores 1, and an episode already at 2 goes
        // to 3.
        Integer retryTime = owner.retryCounts.get(episodeId);
        Integer previousAttempts = retryTime != null ? retryTime : Integer.valueOf(0);
        owner.retryCounts.put(episodeId, previousAttempts + 1);
    }

    @Override
    protected void onSuccess(DownloadUrlSingleModel model) {
        // An empty or null mp4 url skips all work; the episode is still removed from resumingVids
        // below.
        if (!TextUtils.isEmpty(model.getMp4())) {
            org.greenrobot.greendao.AbstractDao abstractdao;
            abstractdao = DatabaseManager.
                    getInstance().
                    getDaoSession().
                    getLocalEpisodeDownModelDao();
            // Matches both movie id and episode id; unique returns null when no record matches,
            // and then nothing is saved or enqueued.
            LocalEpisodeDownModel episodeModel = (LocalEpisodeDownModel) abstractdao.
                    queryBuilder().
                    where(LocalEpisodeDownModelDao.Properties.
                            Mid.
                            eq(movieId), new WhereCondition[]{LocalEpisodeDownModelDao.Properties.Vid.
                            eq(episodeId)}).
                    unique();
            if (episodeModel != null) {
                String fileName = FileUtil.getFileName(model.getMp4());
                // Path layout is downloadDir, then movieId, then episodeId, then the file name
                // that FileUtil.getFileName takes from the url.
                String savePath = DownloadManager.
                        getInstance().
                        getDownloadDir() +
                        File.separator +
                        movieId +
                        File.separator +
                        episodeId +
                        File.separator +
                        fileName;
                episodeModel.setTsUrl(model.getMp4());
                episodeModel.setUrl(model.getMp4());
                ((org.greenrobot.greendao.AbstractDao) (abstractdao)).save(episodeModel);
                com.liulishuo.okdownload.core.breakpoint.BreakpointStore downloadStore = OkDownload.
                        with().
                        breakpointStore();
                com.liulishuo.okdownload.core.breakpoint.BreakpointInfo breakpointInfo = downloadStore.get(taskId);
                // Without stored progress for the old task id, only the database record is updated
                // and no task is enqueued.
                if (breakpointInfo != null) {
                    DownloadTask task = DownloadManager.
                            buildDownloadTask(movieId, episodeId, model.getMp4(), savePath);
                    com.liulishuo.okdownload.core.breakpoint.BreakpointInfo newBreakpointInfo = breakpointInfo.copyWithReplaceIdAndUrl(task.getId(), model.getMp4());
                    try {
                        // Order matters: the new id is registered first, then filled with the
                        // copied progress, and only then is the old id's entry removed, so the
                        // progress stays held under one of the ids throughout.
                        downloadStore.createAndInsert(task);
                        downloadStore.update(newBreakpointInfo);
                        downloadStore.remove(taskId);
                        // File marks apply only when the store is a DownloadStore; the old id's
                        // file is marked clear and the new id's file dirty.
                        if (downloadStore instanceof com.liulishuo.okdownload.core.breakpoint.DownloadStore) {
                            ((com.liulishuo.okdownload.core.breakpoint.DownloadStore) downloadStore).markFileClear(taskId);
                            ((com.liulishuo.okdownload.core.breakpoint.DownloadStore) downloadStore).markFileDirty(task.getId());
                        }
                        task.enqueue(DownloadManager.
                                getInstance().
                                getDownloadContext().
                                getHostListener());
                        org.greenrobot.eventbus.EventBus.getDefault().post(new DownloadTaskCreate(task.getId(), model.getMp4(), movieId, episodeId, true));
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        owner.resumingVids.remove(episodeId);
    }

    @Override
    protected void onApiError(ApiException apiexception) {
        super.onApiError(apiexception);
        owner.resumingVids.remove(episodeId);
    }
}
