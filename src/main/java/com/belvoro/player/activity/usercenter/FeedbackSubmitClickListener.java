/*
 * Submit button handler for feedback that logs a statistics event and then uploads the photos only
 * when the activity's input check passes.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.utils.statistics.StatisticsParams;

class FeedbackSubmitClickListener implements View.OnClickListener {
  final FeedbackActivity activity;
  
  FeedbackSubmitClickListener(FeedbackActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    // The event is saved on every tap, including taps whose input is then rejected.
    DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "24.1"));
    if (this.activity.checkInput())
      this.activity.uploadPhotos(); 
  }
}
