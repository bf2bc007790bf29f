/*
 * Loads video info for a chosen video id and binds it to the player. On failure it falls back to
 * locally cached data for that id. If no cache is found, it shows the off-shelf view or the
 * network error view. videoId changes only on success or a cache hit, so a failed switch keeps the
 * current id.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.download.DownloadManager;
import com.belvoro.player.http.ApiException;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.VideoBaseInfoModel;

class VideoInfoBySidCallback extends BaseObserver<VideoBaseInfoModel> {

    final VideoPlayerActivity activity;
    final String vid;

    VideoInfoBySidCallback(VideoPlayerActivity activity, LoadingView loadingView, String vid) {
        super(loadingView);
        this.activity = activity;
        this.vid = vid;
    }

    @Override
    protected void onRequestStart() {
        // Shows the player's own spinner and clears the inherited loading and error-toast flags.
        // needRequest stays false unless this attempt fails.
        activity.mLoadingProgressBar.setVisibility(View.VISIBLE);
        showLoadingFlag = false;
        showErrorToast = false;
        activity.needRequest = false;
    }

    @Override
    protected void onApiError(ApiException e) {
        // Marks the request for retry; NetworkChangeListener requests again once the network
        // returns during playback.
        activity.needRequest = true;
        VideoBaseInfoModel model = new VideoBaseInfoModel();
        if (DownloadManager.fillLocalCache(activity.movieId, vid, model)) {
            activity.videoId = vid;
            activity.bindVideoInfo(model);
        } else {
            // Code -3001 leads to the off-shelf view. Every other code leads to the network error
            // view plus the server's message.
            if (e.getCode() == -3001) {
                activity.mLoadingProgressBar.setVisibility(View.INVISIBLE);
                activity.showOffShelf();
            } else {
                activity.mLoadingProgressBar.setVisibility(View.INVISIBLE);
                activity.showNetworkError();
                activity.showMessage(e.getMsg());
            }
        }
    }

    @Override
    protected void onSuccess(VideoBaseInfoModel model) {
        // Set before fillLocalCache, so the cache call and bindVideoInfo both see the new id.
        activity.videoId = vid;
        DownloadManager.fillLocalCache(activity.movieId, activity.videoId, model);
        activity.bindVideoInfo(model);
    }
}
