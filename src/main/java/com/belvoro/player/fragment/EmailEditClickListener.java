/*
 * Confirm button of the single-field screen when it edits an email. The text must be non-empty,
 * pass RegexUtils.isEmail, and differ from the last logged-in user's stored email; each failure
 * shows its own message and stops. A valid new email hides the keyboard. It then replaces the
 * container with AuthPhoneCodeFragment, given 3 and the email, as a back-stack entry.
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

class EmailEditClickListener implements View.OnClickListener {
  final SingleEditTextFragment fragment;

  EmailEditClickListener(SingleEditTextFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    if (TextUtils.isEmpty(fragment.editValue.getText())) {
      fragment.showMessage(fragment.getString(R.string.input_email_tip));
      return;
    }
    if (!RegexUtils.isEmail(fragment.editValue.getText())) {
      fragment.showMessage(fragment.getString(R.string.input_email_error_tip));
      return;
    }

    UserEntity user = DatabaseManager.getLastLoginUser();
    // With no stored last user, the duplicate check is skipped.
    if (user != null &&
        fragment.editValue.getText().toString().equals(user.getEmail())) {
      fragment.showMessage(fragment.getString(R.string.has_bind_email_do_not_try_again));
      return;
    }

    KeyboardUtils.hideKeyboard(fragment.getActivity());

    FragmentUtils.replace(fragment.getFragmentManager(),
        AuthPhoneCodeFragment.newInstance(3, fragment.editValue.getText().toString(), ""),
        R.id.container, true);
  }
}
