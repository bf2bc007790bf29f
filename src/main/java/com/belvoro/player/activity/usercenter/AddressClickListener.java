/*
 * Click handler that opens the address screen, started from the user-info activity's own activity
 * context field.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class AddressClickListener implements View.OnClickListener {
  final UserInfoActivity activity;
  
  AddressClickListener(UserInfoActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    BlankAddressActivity.start(this.activity.activity);
  }
}
