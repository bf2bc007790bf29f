/*
 * Forwards clicks on the logout button to the fragment's onBtnLoginOutClicked.
 * DebouncingOnClickListener keeps a rapid double tap from calling it twice.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 退出登录
 */
class SettingLogoutClickListener extends DebouncingOnClickListener {
    final SettingFragment_ViewBinding binding;
    final SettingFragment fragment;

    SettingLogoutClickListener(SettingFragment_ViewBinding settingFragment_ViewBinding, SettingFragment settingFragment) {
        this.binding = settingFragment_ViewBinding;
        this.fragment = settingFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onBtnLoginOutClicked();
    }
}
