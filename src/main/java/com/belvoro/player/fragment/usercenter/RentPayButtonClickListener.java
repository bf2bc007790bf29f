/*
 * Forwards a tap on the pay button to RentPayFragment.onBtnPayClicked; DebouncingOnClickListener
 * ignores further taps until the main thread has handled the current one.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/*
点击支付
 */
class RentPayButtonClickListener extends DebouncingOnClickListener {
    final RentPayFragment_ViewBinding binding;
    final RentPayFragment fragment;

    RentPayButtonClickListener(RentPayFragment_ViewBinding binding, RentPayFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onBtnPayClicked();
    }
}
