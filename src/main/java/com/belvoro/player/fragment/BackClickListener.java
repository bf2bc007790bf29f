/*
 * Routes a click to the host activity's back handling, so the view acts like the system back key.
 */
package com.belvoro.player.fragment;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final AuthPhoneCodeFragment fragment;

    BackClickListener(AuthPhoneCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
