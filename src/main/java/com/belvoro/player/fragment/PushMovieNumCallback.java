/*
 * Takes the pushed-movie count for UserCenterFragment and stores it in the shared AppConfig
 * counter. It then refreshes the fragment's unread display and, when the fragment is hosted by
 * HomeActivity, the activity's unread count.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.R;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.config.AppConfig;
import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.PushMovieNumModel;

class PushMovieNumCallback extends BaseObserver<PushMovieNumModel> {
    final UserCenterFragment owner;

    PushMovieNumCallback(UserCenterFragment owner, LoadingView loadingView) {
        super(loadingView);
        this.owner = owner;
    }

    @Override
    protected void onRequestStart() {
        super.onRequestStart();
        showLoadingFlag = false;
    }

    @Override
    protected void onSuccess(PushMovieNumModel data) {
        // When the push-movie tab is selected, the count is stored as zero instead of
        // data.getNum(); a null selector counts as not selected.
        if (owner.selector != null && owner.selector.getSelectedIndex() == R.id.ll_push_movie) {
            AppConfig.getInstance().pushMovieNum = 0;
        } else {
            AppConfig.getInstance().pushMovieNum = data.getNum();
        }
        owner.updateUnreadPushMovie();
        if (owner.getActivity() instanceof HomeActivity) {
            ((HomeActivity) owner.getActivity()).refreshUnreadCount();
        }
    }
}
