/*
 * On click, deactivates the TitleView and finishes the hosting context. That context is cast to
 * Activity first, so it must be one.
 */
package com.belvoro.player.widget;

import android.app.Activity;
import android.view.View;

class TitleFinishClickListener implements View.OnClickListener {
    final TitleView titleView;

    TitleFinishClickListener(TitleView hostView) {
        titleView = hostView;
    }

    @Override
    public void onClick(View view) {
        TitleView titleView= this.titleView;
        titleView.setActive(false);
        ((Activity)titleView.context).finish();
    }
}
