/*
 * Delivers a loaded page of movie types to UserMovieTypeActivity.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.UserMovieTypeModel;

class UserMovieTypeCallback extends BaseObserver<UserMovieTypeModel> {
    final UserMovieTypeActivity activity;

    UserMovieTypeCallback(UserMovieTypeActivity activity, LoadingView loadingView) {
        super(loadingView);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(UserMovieTypeModel movieTypeModel) {
        // Paging is updated from the response before showMovieTypes runs, so pageInfo already
        // reflects this page.
        activity.pageInfo.update(movieTypeModel.getPaging());
        activity.showMovieTypes(movieTypeModel);
    }
}
