/*
 * Forwards a tap on the bound view to AboutUsFragment.onLlCheckUpdateClicked;
 * DebouncingOnClickListener ignores further taps until the main thread has handled the current
 * one.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*
 检测更新
 */
class CheckUpdateClickListener extends DebouncingOnClickListener {
    final AboutUsFragment_ViewBinding binding;
    final AboutUsFragment fragment;

    CheckUpdateClickListener(AboutUsFragment_ViewBinding binding, AboutUsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onLlCheckUpdateClicked();
    }
}
