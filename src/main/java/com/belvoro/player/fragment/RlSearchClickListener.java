/*
 * Click handler for MovieHomeFragment's search area. DebouncingOnClickListener drops clicks that
 * come too close together, and each accepted click calls onRlSearchClicked.
 */
package com.belvoro.player.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RlSearchClickListener extends DebouncingOnClickListener {

    final MovieHomeFragment_ViewBinding binding;
    final MovieHomeFragment fragment;

    RlSearchClickListener(MovieHomeFragment_ViewBinding binding, MovieHomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onRlSearchClicked();
    }
}
