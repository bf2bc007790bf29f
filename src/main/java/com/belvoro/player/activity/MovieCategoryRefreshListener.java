/*
 * Reload button on the category list's empty or error state. It reruns the list through the
 * activity's onRefresh, passing null as the argument.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.utils.loadstate.EmptyStateCallback;

class MovieCategoryRefreshListener extends EmptyStateCallback {

    final MovieCategoryListActivity activity;

    MovieCategoryRefreshListener(MovieCategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReloadClick(View v) {
        activity.onRefresh(null);
    }
}
