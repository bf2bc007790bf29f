/*
 * Click handler for the default movie rows. It opens the detail screen with the movie's id,
 * horizontal cover, mapped category type and tag id, plus the cover ImageView captured at bind
 * time rather than the clicked row view.
 */
package com.belvoro.player.home;

import android.view.View;
import android.widget.ImageView;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.model.MovieListItemModel;

class MovieDetailCoverClickListener implements View.OnClickListener{
    final MovieListAdapter adapter;
    final MovieListItemModel movie;
    final ImageView cover;
    MovieDetailCoverClickListener(MovieListAdapter adapter,MovieListItemModel movie,ImageView cover){
        this.adapter=adapter;
        this.movie=movie;
        this.cover=cover;
    }
    @Override
    public void onClick(View v) {
        MovieDetailInfoActivity.start(adapter.context, movie.getMid(), movie.getHcover(), CategoryListAdapter.mapMovieType(adapter.category.getType()),adapter.category.getTagid(),cover);
    }
}
