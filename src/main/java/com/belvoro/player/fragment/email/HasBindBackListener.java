/*
 * Back control on the already-bound screen, which hands the click to the host activity's back
 * handling.
 */
package com.belvoro.player.fragment.email;

import android.view.View;

class HasBindBackListener implements View.OnClickListener {

    final HasBindFragment fragment;

    HasBindBackListener(HasBindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();

    }
}
