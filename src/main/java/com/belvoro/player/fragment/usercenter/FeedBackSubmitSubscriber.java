/*
 * Receives the result of the feedback submission and calls the fragment's showLoadingDialog on
 * success. Other callbacks come from BaseObserver, which is given the LoadingView.
 */
package com.belvoro.player.fragment.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

/**
 * 提交反馈的订阅
 */
class FeedBackSubmitSubscriber extends BaseObserver<StatusModel> {
    final FeedBackCommitFragment fragment;

    FeedBackSubmitSubscriber(FeedBackCommitFragment feedBackCommitFragment, LoadingView loadingView) {
        super(loadingView);
        this.fragment = feedBackCommitFragment;
    }

    @Override
    protected void onSuccess(StatusModel statusModel) {
        this.fragment.showLoadingDialog();
    }
}
