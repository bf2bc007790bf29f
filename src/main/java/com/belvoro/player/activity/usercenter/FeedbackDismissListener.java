/*
 * However the dialog is closed, the feedback screen reports an OK result to its caller and then
 * finishes.
 */
package com.belvoro.player.activity.usercenter;

import android.app.Activity;
import android.content.DialogInterface;

class FeedbackDismissListener implements DialogInterface.OnDismissListener {
  final FeedbackActivity activity;
  
  FeedbackDismissListener(FeedbackActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onDismiss(DialogInterface dialog) {
    this.activity.setResult(Activity.RESULT_OK);
    this.activity.finish();
  }
}
