/*
 * Toggles edit mode on the cache list from the title bar button, and forces edit mode off when the
 * list is empty.
 */
package com.belvoro.player.fragment;

import android.view.View;

import com.belvoro.player.R;

class CacheTaskEditClickListener implements View.OnClickListener {

    private final CacheTaskFragment fragment;

    CacheTaskEditClickListener(CacheTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // With zero items there is nothing to edit: the label is reset, select-all is hidden and
        // the adapter leaves edit mode, whatever its current state.
        if (fragment.adapter.getItemCount() <= 0) {
            fragment.titleView.setRightBtnTxt(fragment.getString(R.string.edit));
            fragment.titleView.layoutSelectAll.setVisibility(View.INVISIBLE);
            fragment.adapter.setEditMode(false);
        } else {
            fragment.titleView.layoutSelectAll.setVisibility(View.VISIBLE);
            fragment.toggleEditMode();
        }
    }
}
