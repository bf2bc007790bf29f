/*
 * Sends a click on a bound view on to AboutUsActivity.onViewClicked with the view itself, so one
 * activity method can branch on the clicked control.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsClickListenerF extends DebouncingOnClickListener {
    final AboutUsActivity_ViewBinding binding;
    final AboutUsActivity aboutUsActivity;

    AboutUsClickListenerF(AboutUsActivity_ViewBinding binding, AboutUsActivity aboutUsActivity) {
        this.binding = binding;
        this.aboutUsActivity = aboutUsActivity;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener calls this only for clicks it lets through, so quick repeat
        // taps do not arrive here.
        aboutUsActivity.onViewClicked(view);
    }
}
