package com.belvoro.player.activity.usercenter;

import com.belvoro.player.http.BaseObserver;
import com.belvoro.player.http.LoadingView;
import com.belvoro.player.model.StatusModel;

class FeedbackSubmitObserver extends BaseObserver<StatusModel> {
  final FeedbackActivity activity;
  
  FeedbackSubmitObserver(FeedbackActivity paramFeedbackActivity, LoadingView paramLoadingView) {
    super(paramLoadingView);
    this.activity = paramFeedbackActivity;
  }
  
  @Override
  protected void onSuccess(StatusModel paramStatusModel) {
    this.activity.showPicker();
  }
}
