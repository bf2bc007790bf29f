/*
 * Opens the related movie's detail screen from the intro popup. It closes the popup, starts
 * MovieDetailInfoActivity with the movie's mid and hcover plus the owner's movieId, then calls
 * onBackPressed on the player.
 */
package com.belvoro.player.widget;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.model.RelationMovieModel;

class RelatedMovieClickListener implements View.OnClickListener {

    final RelationMovieModel movie;
    final VideoPlayerPopupManager owner;

    RelatedMovieClickListener(VideoPlayerPopupManager popupManager,RelationMovieModel relationMovieModel) {
        owner = popupManager;
       movie = relationMovieModel;
    }

    @Override
    public void onClick(View v) {
        owner.introPopup.dismiss();
        // owner.movieId is assigned only by showSharePopup, so it holds the value from the last
        // time the share popup opened.
        MovieDetailInfoActivity.start(owner.activity, movie.getMid(), movie.getHcover(), 18, owner.movieId,null);
        owner.activity.onBackPressed();
    }
}
