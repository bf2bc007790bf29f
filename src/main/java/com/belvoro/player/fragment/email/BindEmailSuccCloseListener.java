/*
 * Close control on the bind-success screen, which behaves exactly like back by calling the host
 * activity's onBackPressed.
 */
package com.belvoro.player.fragment.email;

import android.view.View;

class BindEmailSuccCloseListener implements View.OnClickListener {

    final BindEmailSuccFragment fragment;

    BindEmailSuccCloseListener(BindEmailSuccFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();

    }
}
