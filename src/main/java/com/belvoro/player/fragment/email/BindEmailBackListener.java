/*
 * Sends a click on the email binding screen's back control to the host activity's back handling,
 * so the back stack decides what shows next.
 */
package com.belvoro.player.fragment.email;

import android.view.View;

class BindEmailBackListener implements View.OnClickListener {

    final BindEmailFragment fragment;

    BindEmailBackListener(BindEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();

    }
}
