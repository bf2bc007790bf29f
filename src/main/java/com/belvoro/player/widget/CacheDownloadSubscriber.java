/*
 * Receives the download-address response requested by SeasonPopupController.startDownload and
 * turns it into a local download task for the movie this observer was built with. The owner's
 * activity supplies the listener attached to the task and shows the result to the user.
 */
package com.belvoro.player.widget;

import android.text.TextUtils;

import com.liulishuo.okdownload.DownloadListener;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.download.DownloadManager;
import com.belvoro.player.model.DownloadUrlSingleModel;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.utils.NumberUtils;

/**
 * 缓存下载订阅者
 */
class CacheDownloadSubscriber extends BaseObserver<DownloadUrlSingleModel> {
    final SeasonPopupController owner;
    final MovieDetailModel movie;

    CacheDownloadSubscriber(SeasonPopupController owner, LoadingView loadingView, MovieDetailModel movie) {
        super(loadingView);
        this.owner = owner;
        this.movie = movie;
    }

    @Override
    protected void onSuccess(DownloadUrlSingleModel data) {
        // An empty or missing MP4 address ends here with a failure message, so no task is ever
        // created without a URL.
        if (TextUtils.isEmpty(data.getMp4())) {
            owner.activity.showMessage("获取地址失败");
            return;
        }
        DownloadListener downloadTask = owner.activity.getDownloadTask();
        boolean result = DownloadManager.createDownloadTask(movie.getMid(),
                movie.getVid(),
                data.getMp4(),
                movie.getMname(),
                movie.getHcover(),
                movie.getVcover(),
                movie.getHcover(),
                movie.getTypeid(),
                0,
                0,
                NumberUtils.toInt(movie.getSec()),
                4,
                downloadTask);
        // The downloading indicator appears only when DownloadManager reports the task as created;
        // a false result leaves the screen unchanged.
        if (result) {
            owner.activity.showDownloading();
        }
    }
}
