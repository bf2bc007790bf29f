/*
 * Handles the reply to a collect or uncollect request: it stores the requested flag in movieDetail
 * when that exists, then updates the heart with animation.
 */
package com.belvoro.player.activity.moviedetail;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.model.StatusModel;

/**
 * Collect or cancel reply: flag 1 = now collected, 0 = not; the heart animates to the new state.
 */
class CollectCallback extends BaseObserver<StatusModel> {
    final MovieDetailInfoActivity activity;
    final int flag;

    CollectCallback(MovieDetailInfoActivity activity, int flag) {
        super(activity);
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        if (activity.movieDetail != null) {
            // flag is the value chosen when the request was made, not one read from the reply.
            activity.movieDetail.setMovflag(flag);
        }
        // This runs even without movieDetail, so the icon still matches the request.
        activity.setCollectState(flag, true);
    }
}
