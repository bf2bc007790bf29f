/*
 * Delete action for the WatchRecordFragment edit mode: each click hands off to deleteSelected.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

class WatchRecordDeleteListener implements View.OnClickListener {
  final WatchRecordFragment fragment;

  WatchRecordDeleteListener(WatchRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.deleteSelected();
  }
}
