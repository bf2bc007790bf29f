/*
 * Replaces the category screen's tag adapter contents with the newly loaded tag list. Clearing
 * before addData keeps repeated loads from duplicating tags. Failure and loading handling stay
 * with BaseObserver.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.MovieTagModel;

import java.util.List;

class MovieTagListCallback extends BaseObserver<List<MovieTagModel>> {

    final MovieCategoryActivity activity;

    MovieTagListCallback(MovieCategoryActivity activity, LoadingView loadingView) {
        super(loadingView);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(List<MovieTagModel> model) {
        activity.adapter.clear();
        activity.adapter.addData(model);
    }
}
