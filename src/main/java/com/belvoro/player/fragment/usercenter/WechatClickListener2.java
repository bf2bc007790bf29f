/*
 * Forwards a tap to AboutUsFragment.onLlWechatClicked; DebouncingOnClickListener ignores further
 * taps until the main thread has handled the current one.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*
 微信
 */
class WechatClickListener2 extends DebouncingOnClickListener {
    final AboutUsFragment_ViewBinding binding;
    final AboutUsFragment fragment;

    WechatClickListener2(AboutUsFragment_ViewBinding binding, AboutUsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onLlWechatClicked();
    }
}
