/*
 * Supplies SmartRefreshLayout's default header: each call creates a fresh MaterialHeader for the
 * given context and sets its color scheme from four fixed color ints, so no header instance is
 * shared between layouts.
 */
package com.belvoro.player.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 头部刷新控件初始化
 */
class HeaderFactory implements com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator {
    final App app;

    HeaderFactory(App app) {
        this.app = app;
    }

    @Override
    @NonNull
    public com.scwang.smart.refresh.layout.api.RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return (new MaterialHeader(context)).setColorSchemeColors(new int[]{-2153958, -26624, -13130354, -5605139});
    }
}
