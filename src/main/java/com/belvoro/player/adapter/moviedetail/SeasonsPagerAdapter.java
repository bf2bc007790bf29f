/*
 * Pages through a caller-supplied list of fragments. The pager reads getCount for the number of
 * pages and getItem for each page's fragment, and a null list yields zero pages.
 */
package com.belvoro.player.adapter.moviedetail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class SeasonsPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept as passed in; getCount treats null as no pages.
     */
    private List<Fragment> fragments;

    public SeasonsPagerAdapter(final FragmentManager fragmentManager, final List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        final List<Fragment> fragments = this.fragments;
        if (fragments == null) {
            return 0;
        }
        return fragments.size();
    }

    // Fragment for the given page
    @Override
    public Fragment getItem(final int position) {
        // Expects position below getCount, so the list must be non-null here.
        return this.fragments.get(position);
    }
}
