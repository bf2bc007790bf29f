/*
 * Holds its FindPwdActivity, but its onClick body is empty, so a click has no effect.
 */
package com.belvoro.player.activity;

import android.view.View;

class FindPwdEmptyClick implements View.OnClickListener {
    final FindPwdActivity activity;

    FindPwdEmptyClick(FindPwdActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
    }
}
