/*
 * Click handler for the horizontal list rows. It opens the detail screen with the movie's id,
 * horizontal cover, category type mapped through mapMovieType and tag id, and passes null where
 * other listeners pass a view.
 */
package com.belvoro.player.home;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.model.MovieListItemModel;

class MovieDetailClickListener implements View.OnClickListener{
    final MovieHListAdapter adapter;
    final MovieListItemModel movie;

    MovieDetailClickListener(MovieHListAdapter adapter,MovieListItemModel movie){
        this.adapter=adapter;
        this.movie=movie;
    }
    @Override
    public void onClick(View v) {
        MovieDetailInfoActivity.start(adapter.context,movie.getMid(), movie.getHcover(), CategoryListAdapter.mapMovieType(adapter.category.getType()),adapter.category.getTagid(),null);
    }
}
