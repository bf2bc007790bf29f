package com.belvoro.player.fragment.usercenter;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final RentPayDialogFragment fragment;

    ExitClickListener(RentPayDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // dismiss() is called on a click of the title's exit image.
        fragment.dismiss();
    }
}
