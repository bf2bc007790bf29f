/*
 * Select-all toggle for watch records. If every item is already checked it unchecks all of them;
 * otherwise it checks all of them, so one button serves both actions.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

class WatchRecordSelectAllListener implements View.OnClickListener {
  final WatchRecordFragment fragment;

  WatchRecordSelectAllListener(WatchRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    if (fragment.adapter.isAllChecked()) {
      fragment.adapter.uncheckAll();
    } else {
      fragment.adapter.checkAll();
    }
  }
}
