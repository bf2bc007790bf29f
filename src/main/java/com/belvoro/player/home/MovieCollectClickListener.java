/*
 * Click handler for favorites covers. It opens the detail screen with the movie's id, horizontal
 * cover, category type mapped through mapMovieType and the category's tag id, and it passes the
 * tapped view v itself as the last argument.
 */
package com.belvoro.player.home;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.model.MovieListItemModel;

class MovieCollectClickListener implements View.OnClickListener{
    final MovieCollectAdapter adapter;
    final MovieListItemModel movie;

    MovieCollectClickListener(MovieCollectAdapter adapter, MovieListItemModel movie){
        this.adapter=adapter;
        this.movie=movie;
    }
    @Override
    public void onClick(View v) {
        MovieDetailInfoActivity.start(adapter.context,movie.getMid(),movie.getHcover(), CategoryListAdapter.mapMovieType(adapter.category.getType()),adapter.category.getTagid(),v);
    }
}
