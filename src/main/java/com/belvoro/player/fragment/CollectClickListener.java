/*
 * Forwards a debounced click to InsightFragment.onLlCollectClicked, so rapid repeated taps are
 * filtered by DebouncingOnClickListener before they reach it.
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CollectClickListener extends DebouncingOnClickListener {
    final InsightFragment_ViewBinding binding;
    final InsightFragment fragment;

    CollectClickListener(InsightFragment_ViewBinding binding, InsightFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onLlCollectClicked();
    }
}
