package com.belvoro.player.config;

import android.content.Context;

import androidx.annotation.F;

import com.belvoro.player.widget.refresh.BallPulseFooter;
import com.scwang.smartrefresh.layout.a.j;

/**
 * 尾部刷新控件初始化
 */
class FooterFactory implements com.scwang.smartrefresh.layout.a.a_2 {
    final App app;

    FooterFactory(App app) {
        this.app = app;
    }

    @Override
    @F
    public com.scwang.smartrefresh.layout.a.f_2 a(Context context, j layout) {
        BallPulseFooter ballpulsefooter = new BallPulseFooter(context);
        // A packed ARGB colour, negative because it is fully opaque.
        return ballpulsefooter.setBallColor(-14228289);
    }
}
