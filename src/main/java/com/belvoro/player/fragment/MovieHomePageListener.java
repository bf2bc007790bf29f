/*
 * Passes each page selection from the pager layout manager to the fragment's indicator and ignores
 * scroll state changes.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.widget.layoutmanager.ViewPagerLayoutManager;

class MovieHomePageListener implements ViewPagerLayoutManager.PageChangeListener {
    final MovieHomeFragment fragment;

    MovieHomePageListener(MovieHomeFragment movieHomeFragment) {
        this.fragment = movieHomeFragment;
    }

    @Override
    public void onPageSelected(int position) {
        this.fragment.updateIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
