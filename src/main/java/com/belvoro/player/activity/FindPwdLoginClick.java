/*
 * Opens the login screen, using the owning screen's inherited activity reference as the context.
 */
package com.belvoro.player.activity;

import android.view.View;

class FindPwdLoginClick implements View.OnClickListener {
    final FindPwdActivity activity;

    FindPwdLoginClick(FindPwdActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.start(activity.activity);
    }
}
