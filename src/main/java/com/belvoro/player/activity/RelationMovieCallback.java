/*
 * Receives the related-movies list and hands it unchanged to the end-of-play recommendation screen
 * for display; errors follow BaseObserver's own handling.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.RelationMovieModel;

import java.util.List;

class RelationMovieCallback extends BaseObserver<List<RelationMovieModel>> {

    final PlayerEndRecommendActivity activity;

    RelationMovieCallback(PlayerEndRecommendActivity activity, LoadingView loadingView) {
        super(loadingView);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(List<RelationMovieModel> relationMovieModels) {
        activity.showRecommendations(relationMovieModels);
    }

}
