/*
 * On click, deactivates the TitleView and finishes its context. The context must be an Activity
 * for the cast before finish() to succeed.
 */
package com.belvoro.player.widget;

import android.app.Activity;
import android.view.View;

class TitleNavClickListener implements View.OnClickListener {

    final TitleView titleView;

    TitleNavClickListener(TitleView hostView) {
        titleView = hostView;
    }

    @Override
    public void onClick(View view) {
        TitleView titleView= TitleNavClickListener.this.titleView;
        titleView.setActive(false);
        ((Activity)titleView.context).finish();
    }
}
