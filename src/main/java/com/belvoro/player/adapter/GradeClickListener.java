/*
 * Opens the grading popup of WatchRecordRecycleAdapter anchored at the tapped view, for the row
 * position captured when the row was bound.
 */
package com.belvoro.player.adapter;

import android.view.View;

class GradeClickListener implements View.OnClickListener{
    final WatchRecordRecycleAdapter owner;
    final int position;
    GradeClickListener (WatchRecordRecycleAdapter owner, int position){
        this.owner=owner;
        this.position=position;
    }
    @Override
    public void onClick(View anchorView) {
        owner.showGradeDialog(anchorView,position);
    }
}
