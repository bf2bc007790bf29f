/*
 * Forwards a tap to AboutUsFragment.onLlGoodCommentClicked; DebouncingOnClickListener ignores
 * further taps until the main thread has handled the current one.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*
 好评
 */
class GoodCommentClickListener extends DebouncingOnClickListener {
    final AboutUsFragment_ViewBinding binding;
    final AboutUsFragment fragment;

    GoodCommentClickListener(AboutUsFragment_ViewBinding binding, AboutUsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onLlGoodCommentClicked();
    }
}
