/*
 * Click listener that forwards any click to EditUserInfoActivity.submitNick, whatever view was
 * clicked.
 */
package com.belvoro.player.activity;

import android.view.View;

class EditUserInfoClickListener implements View.OnClickListener {
    final EditUserInfoActivity activity;

    EditUserInfoClickListener(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitNick();
    }
}
