/*
 * Observer for the feedback submission: its success override calls showPicker on the activity, and
 * the loading view is handed to the base observer.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

class FeedbackSubmitObserver extends BaseObserver<StatusModel> {
  final FeedbackActivity activity;
  
  FeedbackSubmitObserver(FeedbackActivity activity, LoadingView loadingView) {
    super(loadingView);
    this.activity = activity;
  }
  
  @Override
  protected void onSuccess(StatusModel status) {
    this.activity.showPicker();
  }
}
