/*
 * Supplies SmartRefreshLayout's default footer: each call builds a new BallPulseFooter for the
 * given context with one fixed indicator color.
 */
package com.belvoro.player.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belvoro.player.widget.refresh.BallPulseFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 尾部刷新控件初始化
 */
class FooterFactory implements com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator {
    final App app;

    FooterFactory(App app) {
        this.app = app;
    }

    @Override
    @NonNull
    public com.scwang.smart.refresh.layout.api.RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        BallPulseFooter ballpulsefooter = new BallPulseFooter(context);
        // The color is a signed Android color int; the result of setIndicatorColor is returned
        // directly as the footer.
        return ballpulsefooter.setIndicatorColor(-14228289);
    }
}
