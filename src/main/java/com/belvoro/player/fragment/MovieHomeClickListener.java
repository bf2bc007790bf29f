/*
 * Makes the reload button in the empty state reload the home movie list through the fragment's
 * refreshMovies.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.utils.loadstate.EmptyStateCallback;

class MovieHomeClickListener extends EmptyStateCallback {
    final MovieHomeFragment fragment;

    MovieHomeClickListener(MovieHomeFragment movieHomeFragment) {
        this.fragment = movieHomeFragment;
    }

    @Override
    public void onReloadClick(View view) {
        this.fragment.refreshMovies();
    }
}
