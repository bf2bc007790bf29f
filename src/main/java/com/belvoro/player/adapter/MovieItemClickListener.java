/*
 * Opens the movie detail screen for one item of a VideoAdapter, passing its id and cover together
 * with the adapter's source type and name.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.model.MovieListItemModel;

/**
 * 电影列表item点击事件
 */
class MovieItemClickListener implements View.OnClickListener {
    final VideoAdapter owner;
    final MovieListItemModel model;

    MovieItemClickListener(VideoAdapter owner, MovieListItemModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // The source fields are read from the adapter at click time, so setSourceType or
        // setSourceName calls made after binding still take effect.
        MovieDetailInfoActivity.start(owner.context,
                model.getMid(),
                model.getHcover(),
                owner.sourceType,
                owner.sourceName,
                null);
    }
}
