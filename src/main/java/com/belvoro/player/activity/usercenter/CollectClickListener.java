/*
 * Each tap toggles the collection list adapter between edit mode and normal mode, reading its
 * current mode and setting the opposite.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;

class CollectClickListener implements View.OnClickListener {

    final MineCollectActivity activity;

    CollectClickListener(MineCollectActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.collectAdapter.setEditMode(!activity.collectAdapter.isEditMode());
    }
}
