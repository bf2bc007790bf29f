/*
 * Does the same as MovieAreaClickListener but for MovieVbigAdapter. A tap opens MovieAreaActivity
 * with the movie's id and name and the unmapped type code of the adapter's category, read at click
 * time.
 */
package com.belvoro.player.home;

import android.view.View;

import com.belvoro.player.activity.MovieAreaActivity;
import com.belvoro.player.model.MovieListItemModel;

class MovieAreaVbigClickListener implements View.OnClickListener{
    final MovieVbigAdapter adapter;
    final MovieListItemModel movie;

    MovieAreaVbigClickListener(MovieVbigAdapter adapter,MovieListItemModel movie){
        this.adapter=adapter;
        this.movie=movie;
    }
    @Override
    public void onClick(View v) {
        MovieAreaActivity.start(adapter.context,movie.getMid(),movie.getMname(),adapter.category.getType());
    }
}
