/*
 * ButterKnife debounced click for the welcome screen's try button that calls onBtnTryClicked; the
 * binding is stored but not read here.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WelcomeTryClickListener extends DebouncingOnClickListener {

    final WelcomeActivity_ViewBinding binding;
    final WelcomeActivity activity;

    WelcomeTryClickListener(WelcomeActivity_ViewBinding binding, WelcomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnTryClicked();
    }

}
