/*
 * Back control on the phone verification screen, which hands the click to the host activity's back
 * handling.
 */
package com.belvoro.player.fragment.email;

import android.view.View;

class PhoneVerifyBackListener implements View.OnClickListener {

    final PhoneVerifyFragment fragment;

    PhoneVerifyBackListener(PhoneVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();

    }
}
