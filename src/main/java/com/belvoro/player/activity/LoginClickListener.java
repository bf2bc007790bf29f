/*
 * Handles the login button: it blocks a repeat attempt on the same phone for ten minutes after the
 * last click, then validates the input, records a statistics event and starts the login on the
 * owning LoginActivity.
 */
package com.belvoro.player.activity;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.utils.statistics.StatisticsParams;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Whole minutes since the last click, truncated by integer division, so 179 seconds
        // elapsed counts as 2 minutes.
        long min = (System.currentTimeMillis() - activity.lastClickTime) / 1000 / 60;
        if (!TextUtils.isEmpty(activity.pendingPhone) && activity.editPhone.getText().toString().equals(activity.pendingPhone) && min < 10L) {
            // Shows the minutes still to wait; with 2 minutes elapsed the message gets 8.
            activity.showMessage(String.format(activity.getString(R.string.login_input_error_much_tip), (10L - min)));
            return;
        }
        if (activity.checkInput()) {
            DatabaseManager.saveEvent(StatisticsParams.build("scene_id", "27.13", "phone", activity.editPhone.getText().toString(), "code", activity.editCode.getText().toString()));
            activity.login();
        }
    }
}
