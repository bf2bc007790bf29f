package com.belvoro.player.utils.loadstate;

import android.view.View;

import com.zhangyf.loadmanagerlib.LoadStateCallback;

/**
 * The app's callback for the empty and error pages of LoadManager. A screen overrides one hook for
 * the empty page once it is inflated and one for a tap on the empty or error page; the screens
 * name them differently, so each hook below hands on to the next name until one is overridden.
 */
public abstract class EmptyStateCallback extends LoadStateCallback {

    @Override
    public void onEmptyViewCreated(View emptyView) {
        bindEmptyView(emptyView);
    }

    public void bindEmptyView(View view) {
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
        setupEmptyView(view);
    }

    public void setupEmptyView(View view) {
        onBindView(view);
    }

    public void onBindView(View view) {
        onViewCreate(view);
    }

    public void onViewCreate(View view) {
    }

    @Override
    public void onReloadClick(View stateView) {
        onRetry(stateView);
    }

    public void onRetry(View view) {
        onReload(view);
    }

    public void onReload(View view) {
        onRetryClick(view);
    }

    public void onRetryClick(View view) {
        onSafeClick(view);
    }

    public void onSafeClick(View view) {
        onClick(view);
    }

    public void onClick(View view) {
    }
}
