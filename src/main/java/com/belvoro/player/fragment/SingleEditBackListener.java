/*
 * Back button handler that passes the click to the host activity's onBackPressed, so it acts like
 * the system back key; the fragment must be attached.
 */
package com.belvoro.player.fragment;

import android.view.View;

class SingleEditBackListener implements View.OnClickListener {

    final SingleEditTextFragment fragment;

    SingleEditBackListener(SingleEditTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
