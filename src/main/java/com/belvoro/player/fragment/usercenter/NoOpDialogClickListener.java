/*
 * Dialog click listener for the settings screen that takes no action for any button; it keeps the
 * fragment it was given in a field.
 */
package com.belvoro.player.fragment.usercenter;

import android.content.DialogInterface;

/*
 监听设置页面的对话框
 */
class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;

    NoOpDialogClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
