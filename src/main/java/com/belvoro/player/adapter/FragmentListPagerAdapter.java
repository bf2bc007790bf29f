/*
 * Pages over a fixed list of fragments supplied by the caller, with the page count equal to the
 * list size.
 */
package com.belvoro.player.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FragmentListPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    private List<Fragment> fragments;
    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Left empty, so the base class's detach of an off-screen page's fragment does not happen.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
