/*
 * Item touch handling for watch records. A tap the adapter leaves unhandled starts playback of
 * that record. A long press outside edit mode enters edit mode.
 */
package com.belvoro.player.fragment.usercenter;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.activity.VideoPlayerActivity;
import com.belvoro.player.adapter.GestureItemTouchListener;
import com.belvoro.player.model.WatchRecordModel;

class WatchRecordItemListener extends GestureItemTouchListener {
  final WatchRecordFragment fragment;

  WatchRecordItemListener(WatchRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(RecyclerView.ViewHolder holder, int position) {
    boolean handled = fragment.adapter.onItemClick(holder, position);
    if (!handled) {
      WatchRecordModel model = (WatchRecordModel) fragment.adapter.getData().get(position);
      VideoPlayerActivity.launchWithExtras(fragment.context, model.getMid(), model.getVid(), model.getSubject(), model.getHcover(), 4, "0");
    }
  }

  @Override
  public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
    // In edit mode a long press does nothing, so it never switches edit mode back off.
    if (!fragment.adapter.isEditMode()) {
      // Constant 0 is HapticFeedbackConstants.LONG_PRESS, which gives the usual long-press
      // feedback before edit mode opens.
      holder.itemView.performHapticFeedback(0);
      fragment.switchEditMode();
    }
  }
}
