/*
 * Handles a tap on a watch record tile for the row position captured at bind time.
 */
package com.belvoro.player.adapter;

import android.view.View;

import com.belvoro.player.model.WatchRecordModel;

class WatchRecordItemClickListener implements View.OnClickListener {
    final WatchRecordAdapter2 owner;
    final int position;
    WatchRecordItemClickListener(WatchRecordAdapter2 owner,int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View itemView) {
        // In select mode, flips the checked flag stored under the packed group and position key,
        // where an absent key reads as false, and rebinds just that row so its check mark updates.
        if (owner.selectable) {
            boolean checked = owner.checkedStates.get(WatchRecordAdapter2.packKey(owner.groupId, position));
            owner.checkedStates.put(WatchRecordAdapter2.packKey(owner.groupId, position), !checked);
            owner.notifyItemChanged(position);
        }else {
            WatchRecordModel model = owner.data.get(position);

        }
    }
}
