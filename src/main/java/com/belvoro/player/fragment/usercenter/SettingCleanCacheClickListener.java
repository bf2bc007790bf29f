/*
 * Forwards clicks on the clean-cache row to the fragment's onLinearCleanCacheClicked.
 * DebouncingOnClickListener keeps a rapid double tap from running it twice.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 清除缓存的点击
 */
class SettingCleanCacheClickListener extends DebouncingOnClickListener {
    final SettingFragment_ViewBinding binding;
    final SettingFragment fragment;

    SettingCleanCacheClickListener(SettingFragment_ViewBinding settingFragment_ViewBinding, SettingFragment settingFragment) {
        this.binding = settingFragment_ViewBinding;
        this.fragment = settingFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onLinearCleanCacheClicked();
    }
}
