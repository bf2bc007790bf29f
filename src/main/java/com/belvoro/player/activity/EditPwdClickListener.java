/*
 * Click listener for EditPwdActivity whose onClick does nothing; it only holds the activity
 * reference.
 */
package com.belvoro.player.activity;

import android.view.View;

class EditPwdClickListener implements View.OnClickListener {
    final EditPwdActivity activity;

    EditPwdClickListener(EditPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
