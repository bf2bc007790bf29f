/*
 * Observer for the actor detail request that passes a successful result to the activity's
 * bindActor. The LoadingView goes only to the BaseObserver constructor and is used nowhere else
 * here.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.ActorDetailModel;

/**
 * The actor's page data; errors are left to BaseObserver.
 */
class ActorDetailCallback extends BaseObserver<ActorDetailModel> {
    final ActorDetailActivity activity;

    ActorDetailCallback(ActorDetailActivity activity, LoadingView loadingView) {
        super(loadingView);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(ActorDetailModel data) {
        activity.bindActor(data);
    }
}
