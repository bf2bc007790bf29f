/*
 * Fetches video info without binding it. The result goes to DownloadManager.fillLocalCache and is
 * stored as activity.videoInfo, which the progress and cast listeners read for the tail time and
 * the cast url. A failure only sets needRequest, so any earlier videoInfo stays in place.
 */
package com.belvoro.player.activity;

import com.belvoro.player.download.DownloadManager;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.VideoBaseInfoModel;

class VideoInfoCallback extends BaseObserver<VideoBaseInfoModel> {

    final VideoPlayerActivity activity;

    VideoInfoCallback(VideoPlayerActivity activity, LoadingView loadingView) {
        super(loadingView);
        this.activity = activity;
    }

    @Override
    protected void onRequestStart() {
        // Runs quietly: the inherited loading and error-toast flags are cleared, and needRequest
        // is reset until this attempt fails.
        showLoadingFlag = false;
        showErrorToast = false;
        activity.needRequest = false;
    }

    @Override
    protected void onApiError(ApiException e) {
        activity.needRequest = true;
    }

    @Override
    protected void onSuccess(VideoBaseInfoModel model) {
        DownloadManager.fillLocalCache(activity.movieId, activity.videoId, model);
        activity.videoInfo = model;
    }
}
