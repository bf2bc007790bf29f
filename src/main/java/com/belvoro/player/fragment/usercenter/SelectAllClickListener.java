/*
 * Toggles the cache adapter's selection. When every item is checked a tap clears all checks;
 * otherwise, including when only some are checked, it checks all of them.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

/**
 * 全选点击
 */
class SelectAllClickListener implements View.OnClickListener {
    final MineCacheFragment fragment;

    SelectAllClickListener(MineCacheFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.cacheAdapter.isAllChecked()) {
            fragment.cacheAdapter.deselectAll();
        } else {
            fragment.cacheAdapter.selectAll();
        }
    }
}
