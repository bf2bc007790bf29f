/*
 * Click handler for the large horizontal tiles. It opens MovieAreaActivity with the movie's id and
 * name plus the category's raw type code, which, unlike in the detail listeners, is not passed
 * through mapMovieType.
 */
package com.belvoro.player.home;

import android.view.View;

import com.belvoro.player.activity.MovieAreaActivity;
import com.belvoro.player.model.MovieListItemModel;

class MovieAreaClickListener implements View.OnClickListener{
    final MovieHbigAdapter adapter;
    final MovieListItemModel movie;

    MovieAreaClickListener(MovieHbigAdapter adapter,MovieListItemModel movie){
        this.adapter=adapter;
        this.movie=movie;
    }
    @Override
    public void onClick(View v) {
        MovieAreaActivity.start(adapter.context,movie.getMid(),movie.getMname(),adapter.category.getType());
    }
}
