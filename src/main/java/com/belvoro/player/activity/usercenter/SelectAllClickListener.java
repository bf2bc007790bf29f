/*
 * Toggles select-all in the favorites grid. When every item is already checked it clears all
 * checks; otherwise it checks them all, so a partial selection becomes full.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class SelectAllClickListener implements View.OnClickListener {

    final MineCollectActivity activity;

    SelectAllClickListener(MineCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.collectAdapter.isAllChecked()) {
            activity.collectAdapter.uncheckAll();
        } else {
            activity.collectAdapter.checkAll();
        }
    }
}
