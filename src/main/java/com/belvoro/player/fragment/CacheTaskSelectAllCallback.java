/*
 * Keeps the title bar's select-all label in step with the adapter: after each selection change it
 * reads "unselect all" when every item is selected and "select all" otherwise.
 */
package com.belvoro.player.fragment;

import com.belvoro.player.R;
import com.belvoro.player.adapter.CacheListAdapter;

class CacheTaskSelectAllCallback implements CacheListAdapter.SelectionListener {

    private final CacheTaskFragment fragment;

    CacheTaskSelectAllCallback(CacheTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelectionChanged() {
        if (fragment.adapter.isAllSelected()) {
            fragment.titleView.txtSelectAll.setText(R.string.unselect_all);
        } else {
            fragment.titleView.txtSelectAll.setText(R.string.select_all);
        }
    }
}
