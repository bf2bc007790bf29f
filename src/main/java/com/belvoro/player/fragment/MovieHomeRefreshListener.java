/*
 * Makes a pull-to-refresh gesture reload the home movie list through the fragment's refreshMovies.
 */
package com.belvoro.player.fragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class MovieHomeRefreshListener implements OnRefreshListener {
    final MovieHomeFragment fragment;

    MovieHomeRefreshListener(MovieHomeFragment movieHomeFragment) {
        this.fragment = movieHomeFragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.fragment.refreshMovies();
    }
}
