/*
 * Opens the detail screen from a watch-history item's detail button. It passes the movie id,
 * horizontal cover, category type mapped through mapMovieType and the cover ImageView, and unlike
 * the other detail listeners it passes no tag id.
 */
package com.belvoro.player.home;

import android.view.View;
import android.widget.ImageView;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.model.MovieListItemModel;

class RecordDetailClickListener implements View.OnClickListener{
    final WatchRecordAdapter adapter;
    final MovieListItemModel movie;
    final ImageView cover;
    RecordDetailClickListener(WatchRecordAdapter adapter,MovieListItemModel movie,ImageView cover){
        this.adapter=adapter;
        this.movie=movie;
        this.cover=cover;
    }
    @Override
    public void onClick(View v) {
        MovieDetailInfoActivity.start(adapter.context,movie.getMid(),movie.getHcover(), CategoryListAdapter.mapMovieType(adapter.category.getType()),cover);
    }
}
