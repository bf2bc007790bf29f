/*
 * Delete action for the MineCollectFragment edit mode: each click hands off to deleteSelected.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

class MineCollectDeleteListener implements View.OnClickListener {
  final MineCollectFragment fragment;

  MineCollectDeleteListener(MineCollectFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.deleteSelected();
  }
}
