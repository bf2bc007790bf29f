/*
 * Runs as the result observer of one episode's download-address request for SeasonPopupController.
 * On success it checks that an MP4 address came back and hands it, with the movie and episode
 * data, to DownloadManager. It refreshes the owning popup only when a task was created.
 */
package com.belvoro.player.widget;

import android.text.TextUtils;

import com.belvoro.player.download.DownloadManager;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.DownloadUrlSingleModel;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.MovieSeasonModel;
import com.belvoro.player.utils.NumberUtils;

/**
 * Download address of one episode picked in the cache popup: queues the episode's download, then
 * refreshes the popup's episode marks and pending count.
 */
class CacheEpisodeSubscriber extends BaseObserver<DownloadUrlSingleModel> {
    final SeasonPopupController owner;
    final MovieDetailModel movie;
    final MovieSeasonModel episode;

    CacheEpisodeSubscriber(SeasonPopupController owner, LoadingView loadingView, MovieDetailModel movie, MovieSeasonModel episode) {
        super(loadingView);
        this.owner = owner;
        this.movie = movie;
        this.episode = episode;
    }

    @Override
    protected void onSuccess(DownloadUrlSingleModel data) {
        // An empty or missing MP4 address means there is nothing to download, so the user sees a
        // failure message and no task is queued.
        if (TextUtils.isEmpty(data.getMp4())) {
            owner.activity.showMessage("获取地址失败");
            return;
        }
        // The total episode count is the size of the movie's video list, the episode's sec is
        // parsed as an int, and the activity's download task is passed along.
        boolean result = DownloadManager.createDownloadTask(movie.getMid(),
                episode.getVid(),
                data.getMp4(),
                movie.getMname(),
                movie.getHcover(),
                movie.getVcover(),
                episode.getCover(),
                movie.getTypeid(),
                movie.getVideo().size(),
                episode.getEpisode(),
                NumberUtils.toInt(episode.getSec()),
                0,
                owner.activity.getDownloadTask());
        // The popup marks and pending count are refreshed only when a task was created, so a
        // refused task leaves the popup unchanged.
        if (result) {
            owner.activity.showDownloading();
            owner.updateCachePopup();
            owner.refreshCacheNum();
        }
    }
}
