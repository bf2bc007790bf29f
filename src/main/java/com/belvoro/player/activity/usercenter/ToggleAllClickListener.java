/*
 * Starts or cancels every download in CacheTaskActivity. If every task is pending or running, it
 * cancels them all; otherwise it starts them all. The button label is set to the action the next
 * click will take.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

import com.belvoro.player.R;

class ToggleAllClickListener implements View.OnClickListener {

    final CacheTaskActivity activity;

    ToggleAllClickListener(CacheTaskActivity context) {
        this.activity = context;
    }

    @Override
    public void onClick(View v) {
        // The adapter is null until initData runs, so an early click does nothing.
        if (this.activity.taskAdapter == null) {
            return;
        }

        if (this.activity.taskAdapter.isAllPendingOrRunning()) {
            // Set before cancelAll, so the label reads start_all once the tasks stop.
            this.activity.titleView.txtRightSecondBtn.setText(this.activity.getString(R.string.start_all));
            this.activity.taskAdapter.cancelAll();
        } else {
            this.activity.titleView.txtRightSecondBtn.setText(this.activity.getString(R.string.cancel_all));
            this.activity.taskAdapter.startAll();
        }
    }
}
