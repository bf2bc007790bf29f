/*
 * Links image compression to the feedback flow: a loading view shows while compressing and is
 * hidden on error or success. On success the compressed files, keyed by name, go to
 * submitFeedback.
 */
package com.belvoro.player.activity.usercenter;

import com.belvoro.player.utils.ImageCompress;

import java.io.File;
import java.util.Map;

class FeedbackImageCompressCallback implements ImageCompress.ImageCompressCallback {
  final FeedbackActivity activity;
  
  FeedbackImageCompressCallback(FeedbackActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onError(ImageCompress.CompressResult result) {
    this.activity.dismissLoading();
  }
  
  @Override
  public void onStart() {
    this.activity.showLoading("");
  }
  
  @Override
  public void onSuccess(Map<String, File> files) {
    this.activity.dismissLoading();
    this.activity.submitFeedback(files);
  }
}
