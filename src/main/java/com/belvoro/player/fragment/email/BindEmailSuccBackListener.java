/*
 * Back control on the bind-success screen; the click is handed to the host activity's back
 * handling, which pops the back stack.
 */
package com.belvoro.player.fragment.email;

import android.view.View;

class BindEmailSuccBackListener implements View.OnClickListener {

    final BindEmailSuccFragment fragment;

    BindEmailSuccBackListener(BindEmailSuccFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();

    }
}
