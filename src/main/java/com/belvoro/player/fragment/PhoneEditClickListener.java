/*
 * Confirm button of the single-field screen when it edits a phone number. The number must be
 * non-empty, pass RegexUtils.isMobileSimple, and differ from the last logged-in user's phone; each
 * failure shows its own message. A valid new number hides the keyboard. It then replaces the
 * container with AuthPhoneCodeFragment, given 2 and the number, as a back-stack entry.
 */
package com.belvoro.player.fragment;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.belvoro.player.R;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.utils.KeyboardUtils;

class PhoneEditClickListener implements View.OnClickListener {
  final SingleEditTextFragment fragment;

  PhoneEditClickListener(SingleEditTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    if (TextUtils.isEmpty(fragment.editValue.getText())) {
      fragment.showMessage(fragment.getString(R.string.login_input_phone_tip));
      return;
    }
    if (!RegexUtils.isMobileSimple(fragment.editValue.getText())) {
      fragment.showMessage(fragment.getString(R.string.login_input_phone_error_tip));
      return;
    }

    //是否和用户上一次登录手机相等
    UserEntity user = DatabaseManager.getLastLoginUser();
    // When no last login user is stored, this comparison is skipped.
    if(user!=null && fragment.editValue.getText().toString().equals(user.getPhone())){
      fragment.showMessage(fragment.getString(R.string.login_input_phone_new_tip));
      return;
    }

    KeyboardUtils.hideKeyboard(fragment.getActivity());

    FragmentUtils.replace(fragment.getFragmentManager(),
        AuthPhoneCodeFragment.newInstance(2,fragment.editValue.getText().toString(),""),
        R.id.container, true);
  }
}
