/*
 * Commits the nickname when the keyboard's done action is pressed, and refuses an empty entry.
 */
package com.belvoro.player.fragment.usercenter;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import com.belvoro.player.utils.KeyboardUtils;

/**
 * 昵称输入控制
 */
class NickEditorActionListener implements TextView.OnEditorActionListener {
    final UserInfoFragment fragment;

    NickEditorActionListener(UserInfoFragment userInfoFragment) {
        this.fragment = userInfoFragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE. Returning false for any other action leaves it to the
        // default handling.
        if (actionId != 6) {
            return false;
        }
        // An empty nickname shows a message and still returns true, which consumes the action
        // without saving.
        if (TextUtils.isEmpty(this.fragment.editNick.getText())) {
            this.fragment.showMessage("昵称不能为空");
            return true;
        }
        KeyboardUtils.hideKeyboard(this.fragment.getActivity());
        this.fragment.updateNick();
        return true;
    }
}
