/*
 * Click handler that opens the nickname editor for a result under request code 11, started from
 * the user-info activity's context field.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class NickEditClickListener implements View.OnClickListener {
  final UserInfoActivity activity;
  
  NickEditClickListener(UserInfoActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View view) {
    NickEditActivity.start(this.activity.activity, 11);
  }
}
