/*
 * Opens the movie detail screen for one movie list entry, passing its id, its cover and the owning
 * adapter's source name.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.model.MovieListItem;

/**
 * 电影列表item点击事件
 */
class MovieListItemClickListener implements View.OnClickListener {
    final MovieListAdapter owner;
    final MovieListItem.MovieListModel model;

    MovieListItemClickListener(MovieListAdapter owner, MovieListItem.MovieListModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        // Unlike MovieItemClickListener, the source type here is a fixed 6 rather than a field of
        // the adapter.
        MovieDetailInfoActivity.start(owner.context,
                model.getMid(),
                model.getCover(),
                6,
                owner.sourceName,
                null);
    }
}
