/*
 * Click handler for one movie linked from an article. It opens the movie detail screen for that
 * movie's uuid, passing an empty string and null as the remaining arguments.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.model.ArticleInfoModel;

class ArticleMovieClickListener implements View.OnClickListener {

    final ArticleInfoModel.MovieModel movie;
    final ArticleDetailActivity activity;

    ArticleMovieClickListener(ArticleDetailActivity activity, ArticleInfoModel.MovieModel movie) {
        this.activity = activity;
        this.movie = movie;
    }

    @Override
    public void onClick(View view) {
        // The context is the activity's own activity field, not the clicked view.
        MovieDetailInfoActivity.start(activity.activity, movie.getUuid(), "", null);
    }
}
