/*
 * Save button for a nickname on the single-field screen. An empty field shows a fixed message and
 * stops. Otherwise the keyboard is hidden before the fragment's submitNickname is called.
 */
package com.belvoro.player.fragment;

import android.text.TextUtils;
import android.view.View;

import com.belvoro.player.utils.KeyboardUtils;

class SingleEditTextClickListener implements View.OnClickListener {
  final SingleEditTextFragment fragment;

  SingleEditTextClickListener(SingleEditTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    if (TextUtils.isEmpty(fragment.editValue.getText())) {
      fragment.showMessage("昵称不能为空");
      return;
    }

    KeyboardUtils.hideKeyboard(fragment.getActivity());

    fragment.submitNickname();
  }
}
