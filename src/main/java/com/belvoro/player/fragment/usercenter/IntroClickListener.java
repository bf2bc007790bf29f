/*
 * Forwards a tap to AboutUsFragment.onLlIntroClicked; as a DebouncingOnClickListener it drops taps
 * made before the previous one has been handled on the main thread.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*
 介绍
 */
class IntroClickListener extends DebouncingOnClickListener {
    final AboutUsFragment_ViewBinding binding;
    final AboutUsFragment fragment;

    IntroClickListener(AboutUsFragment_ViewBinding binding, AboutUsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onLlIntroClicked();
    }
}
