/*
 * Submit button for binding a third-party account: bindAccount runs only when the fragment's
 * checkInput accepts the entered values.
 */
package com.belvoro.player.fragment;

import android.view.View;

class BindThirdAccountClickListener implements View.OnClickListener {
  final BindThirdAccountFragment fragment;

  BindThirdAccountClickListener(BindThirdAccountFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    if (fragment.checkInput()) {
      fragment.bindAccount();
    }
  }
}
