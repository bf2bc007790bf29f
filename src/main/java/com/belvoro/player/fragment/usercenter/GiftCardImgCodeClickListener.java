/*
 * Forwards clicks on the image-code view to the fragment's onImgCodeClicked.
 * DebouncingOnClickListener keeps a rapid double tap from triggering more than one refresh of the
 * code.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 监听图验码点击
 */
class GiftCardImgCodeClickListener extends DebouncingOnClickListener {
    final GiftCardExchangeUserFragment_ViewBinding binding;
    final GiftCardExchangeUserFragment fragment;

    GiftCardImgCodeClickListener(GiftCardExchangeUserFragment_ViewBinding giftCardExchangeUserFragment_ViewBinding, GiftCardExchangeUserFragment giftCardExchangeUserFragment) {
        this.binding = giftCardExchangeUserFragment_ViewBinding;
        this.fragment = giftCardExchangeUserFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onImgCodeClicked();
    }
}
