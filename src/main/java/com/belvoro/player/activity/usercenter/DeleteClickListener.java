/*
 * Forwards a click on the delete bar to MineCollectActivity.deleteSelected, which sends the
 * checked favorites for removal.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {

    final MineCollectActivity activity;

    DeleteClickListener(MineCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteSelected();
    }
}
