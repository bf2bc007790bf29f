/*
 * Records a statistics event each time the login phone field gains focus, attaching the phone text
 * typed so far. Losing focus records nothing.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.utils.statistics.StatisticsParams;

class PhoneFocusChangeListener implements View.OnFocusChangeListener {
  final LoginActivity loginActivity;

  PhoneFocusChangeListener(LoginActivity loginActivity) {
    this.loginActivity = loginActivity;
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      // An empty field is stored as an empty string rather than as the text's string form.
      DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "27.4", "phone", TextUtils.isEmpty(loginActivity.editPhone.getText()) ? "" : loginActivity.editPhone.getText().toString()));
    }
  }
}
