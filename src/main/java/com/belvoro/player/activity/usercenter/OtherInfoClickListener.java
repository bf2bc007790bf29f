package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * Opens the other-info screen.
 */
class OtherInfoClickListener implements View.OnClickListener {
  final UserInfoActivity activity;
  
  OtherInfoClickListener(UserInfoActivity paramUserInfoActivity) {
    this.activity = paramUserInfoActivity;
  }
  
  @Override
  public void onClick(View paramView) {
    BlankOtherInfoActivity.start(this.activity.activity);
  }
}
