/*
 * Item click for a movie in the article's movie adapter. It opens the movie detail screen for that
 * movie's uuid, using the adapter's activity as context, with an empty string and null as the
 * other arguments.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.model.ArticleInfoModel;

class MovieHolderClickListener implements View.OnClickListener {

    final ArticleMovieAdapter holder;
    final ArticleInfoModel.MovieModel movie;

    MovieHolderClickListener(ArticleMovieAdapter holder, ArticleInfoModel.MovieModel movie) {
        this.holder = holder;
        this.movie = movie;
    }

    @Override
    public void onClick(View view) {
        MovieDetailInfoActivity.start(holder.activity, movie.getUuid(), "", null);
    }
}
