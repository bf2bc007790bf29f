/*
 * Forwards clicks on the next button to the fragment's onBtnNextClicked. DebouncingOnClickListener
 * keeps a rapid double tap from running the next step twice.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 下一步按钮点击
 */
class GiftCardNextClickListener extends DebouncingOnClickListener {
    final GiftCardExchangeUserFragment_ViewBinding binding;
    final GiftCardExchangeUserFragment fragment;

    GiftCardNextClickListener(GiftCardExchangeUserFragment_ViewBinding giftCardExchangeUserFragment_ViewBinding, GiftCardExchangeUserFragment giftCardExchangeUserFragment) {
        this.binding = giftCardExchangeUserFragment_ViewBinding;
        this.fragment = giftCardExchangeUserFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onBtnNextClicked();
    }
}
