/*
 * On the empty-state reload tap, resets paging and reloads the page that resetPage leaves as the
 * current one.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.utils.loadstate.EmptyStateCallback;

class InsightRetryClickListener extends EmptyStateCallback {
    final InsightFragment fragment;

    InsightRetryClickListener(InsightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReloadClick(View view) {
        fragment.pageInfo.resetPage();
        fragment.loadPage(fragment.pageInfo.getCur());
    }
}
