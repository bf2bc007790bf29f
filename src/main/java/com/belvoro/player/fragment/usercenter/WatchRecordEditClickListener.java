/*
 * Title bar Edit button for watch records. A non-empty list switches edit mode; an empty one
 * resets the button to edit and keeps the adapter out of edit mode.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

import com.belvoro.player.R;

class WatchRecordEditClickListener implements View.OnClickListener {
  final WatchRecordFragment fragment;

  WatchRecordEditClickListener(WatchRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    if (fragment.adapter.getItemCount() > 0) {
      fragment.switchEditMode();
    } else {
      fragment.titleView.setRightBtnTxt(fragment.getString(com.belvoro.player.R.string.edit));
      fragment.adapter.setEditMode(false);
    }
  }
}
