/*
 * Forwards a tap to RentPayDialogFragment.onViewClicked; DebouncingOnClickListener drops taps that
 * arrive before the previous one has been handled on the main thread.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RentPayDialogClickListener extends DebouncingOnClickListener {
    final RentPayDialogFragment_ViewBinding binding;
    final RentPayDialogFragment fragment;

    RentPayDialogClickListener(RentPayDialogFragment_ViewBinding binding, RentPayDialogFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked();
    }
}
