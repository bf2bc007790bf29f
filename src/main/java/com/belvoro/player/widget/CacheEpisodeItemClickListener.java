package com.belvoro.player.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.GestureItemTouchListener;
import com.belvoro.player.http.ApiServices;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.MovieSeasonModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;

/**
 * Episode grid of the cache popup: a tap on an episode that is not cached or queued yet asks for
 * its download address, and CacheEpisodeSubscriber queues the download.
 */
class CacheEpisodeItemClickListener extends GestureItemTouchListener {
    final SeasonPopupController controller;

    CacheEpisodeItemClickListener(SeasonPopupController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        MovieDetailModel movie = controller.activity.getMovieDetail();
        // The movie detail may not be loaded yet, and a position outside the video list is
        // ignored, so the get below never goes out of range.
        if (movie == null || position < 0 || position >= movie.getVideo().size()) {
            return;
        }
        if (movie.getCopyright() != 1) {
            controller.activity.showMessage("应版权方要求该影片不支持下载");
            return;
        }
        MovieSeasonModel episode = movie.getVideo().get(position);
        // cacheMap holds every episode of this movie that is cached or queued already.
        if (controller.cacheMap != null && controller.cacheMap.get(episode.getVid()) != null) {
            // When cacheMap is null, every tap goes on to send a request.
            return;
        }
        RequestModel params = new RequestModel();
        params.put("mid", movie.getMid());
        params.put("vid", episode.getVid());
        params.put("typeid", movie.getTypeid());
        ApiServices.getPrivateApi()
                .getDownloadAddress(params.getPriParams())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new CacheEpisodeSubscriber(controller, controller.activity, movie, episode));
    }
}
