/*
 * ButterKnife debounced click for the welcome screen's login button that calls onBtnLoginClicked;
 * the binding is stored but not read here.
 */
package com.belvoro.player.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WelcomeLoginClickListener extends DebouncingOnClickListener {

    final WelcomeActivity_ViewBinding binding;
    final WelcomeActivity activity;

    WelcomeLoginClickListener(WelcomeActivity_ViewBinding binding, WelcomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onBtnLoginClicked();
    }

}
