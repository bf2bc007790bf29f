/*
 * Switches the cached-items list into or out of edit mode from the title's right button. An empty
 * list is forced back to normal mode with the button showing the edit label, so editing never
 * starts on zero items.
 */
package com.belvoro.player.fragment.usercenter;

import android.view.View;

import com.belvoro.player.R;

/**
 * 切换编辑状态
 */
class MineCacheEditClickListener implements View.OnClickListener {
    final MineCacheFragment fragment;

    MineCacheEditClickListener(MineCacheFragment mineCacheFragment) {
        this.fragment = mineCacheFragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.cacheAdapter.getItemCount() <= 0) {
            this.fragment.titleView.setRightBtnTxt(this.fragment.getString(R.string.edit));
            // INVISIBLE hides the left button but keeps its space in the layout.
            this.fragment.titleView.layoutSelectAll.setVisibility(View.INVISIBLE);
            this.fragment.cacheAdapter.setEditMode(false);
            return;
        }
        // With at least one item, the select-all control is made visible before toggleEditMode
        // switches the mode.
        this.fragment.titleView.layoutSelectAll.setVisibility(View.VISIBLE);
        this.fragment.toggleEditMode();
    }
}
