/*
 * Lets the error or empty page retry by calling the fragment's onRefresh with a null layout, which
 * is the same path a pull-to-refresh takes.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.utils.loadstate.EmptyStateCallback;

/**
 * Retry from the error or empty page loads the tag's first page again.
 */
class CategoryRetryListener extends EmptyStateCallback {
    final CategoryListFragment fragment;

    CategoryRetryListener(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReloadClick(View view) {
        fragment.onRefresh(null);
    }
}
