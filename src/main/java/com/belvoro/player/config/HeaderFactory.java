package com.belvoro.player.config;

import android.content.Context;

import androidx.annotation.F;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.a.j;

/**
 * 头部刷新控件初始化
 */
class HeaderFactory implements com.scwang.smartrefresh.layout.a.b_2 {
    final App app;

    HeaderFactory(App app) {
        this.app = app;
    }

    @Override
    @F
    public com.scwang.smartrefresh.layout.a.g a(Context context, j layout) {
        // Colours are packed ARGB ints, written as negatives because the alpha byte is set.
        return (new MaterialHeader(context)).setColorSchemeColors(new int[]{-2153958, -26624, -13130354, -5605139});
    }
}
