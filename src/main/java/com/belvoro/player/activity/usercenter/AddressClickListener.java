package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * Opens the address screen.
 */
class AddressClickListener implements View.OnClickListener {
  final UserInfoActivity activity;
  
  AddressClickListener(UserInfoActivity paramUserInfoActivity) {
    this.activity = paramUserInfoActivity;
  }
  
  @Override
  public void onClick(View paramView) {
    BlankAddressActivity.start(this.activity.activity);
  }
}
