/*
 * Handles the commit button of the other-info form, checking the required fields before sending
 * anything.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

/**
 * Commit button on the other-info form.
 */
class SaveInfoClickListener implements View.OnClickListener {
    final BlankOtherInfoActivity activity;

    SaveInfoClickListener(BlankOtherInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Submits only when every required field is filled.
        if (this.activity.checkRequiredFields()) {
            // Reached only when checkRequiredFields returns true; a false result sends no request.
            this.activity.submitInfo();
        }
    }
}
