/*
 * Forwards a tap to AboutUsFragment.onLlCustomPhoneClicked; being a DebouncingOnClickListener, it
 * drops taps that arrive before the current one has been handled on the main thread.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*
 打客服电话
 */
class CustomPhoneClickListener extends DebouncingOnClickListener {
    final AboutUsFragment_ViewBinding binding;
    final AboutUsFragment fragment;

    CustomPhoneClickListener(AboutUsFragment_ViewBinding binding, AboutUsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onLlCustomPhoneClicked();
    }
}
