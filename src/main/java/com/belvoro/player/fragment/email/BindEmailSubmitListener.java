/*
 * Submit-button handler for the email binding screen that calls submitBind only when the
 * fragment's isInputValid check passes, so invalid input sends no request.
 */
package com.belvoro.player.fragment.email;

import android.view.View;

class BindEmailSubmitListener implements View.OnClickListener {

    final BindEmailFragment fragment;

    BindEmailSubmitListener(BindEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.isInputValid()) {
            fragment.submitBind();
        }
    }
}
