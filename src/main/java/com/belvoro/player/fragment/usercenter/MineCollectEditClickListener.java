/*
 * Title bar Edit button for the collect list. A non-empty list toggles edit mode; an empty one
 * resets the button to edit and keeps the adapter out of edit mode.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

import com.belvoro.player.R;

class MineCollectEditClickListener implements View.OnClickListener {
  final MineCollectFragment fragment;

  MineCollectEditClickListener(MineCollectFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    if (fragment.adapter.getItemCount() > 0) {
      fragment.toggleEditMode();
    } else {
      fragment.titleView.setRightBtnTxt(fragment.getString(com.belvoro.player.R.string.edit));
      fragment.adapter.setEditMode(false);
    }
  }
}
