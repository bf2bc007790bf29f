package com.belvoro.player.activity.moviedetail;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

/**
 * Praise reply: type 0 = up, 1 = down, 2 = vote taken back; the screen shows the new state.
 */
class PraiseCallback extends BaseObserver<StatusModel> {
    final MovieDetailInfoActivity activity;
    final int type;

    PraiseCallback(MovieDetailInfoActivity activity, LoadingView loadingView, boolean showLoading, boolean showErrorToast, int type) {
        super(loadingView, showLoading, showErrorToast);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected void onSuccess(StatusModel data) {
        if (activity.movieDetail != null) {
            activity.movieDetail.setIsPraise(type);
        }
        activity.updatePraiseView(type);
    }
}
