/*
 * Forwards a tap to AboutUsFragment.onLlEmailClicked; DebouncingOnClickListener skips repeated
 * taps until the main thread has finished handling the first.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*
 发邮件
 */
class EmailClickListener extends DebouncingOnClickListener {
    final AboutUsFragment_ViewBinding binding;
    final AboutUsFragment fragment;

    EmailClickListener(AboutUsFragment_ViewBinding binding, AboutUsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onLlEmailClicked();
    }
}
