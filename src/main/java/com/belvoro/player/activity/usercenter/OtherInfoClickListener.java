/*
 * Click handler that opens the other-info screen, started from the user-info activity's context
 * field.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class OtherInfoClickListener implements View.OnClickListener {
  final UserInfoActivity activity;
  
  OtherInfoClickListener(UserInfoActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    BlankOtherInfoActivity.start(this.activity.activity);
  }
}
