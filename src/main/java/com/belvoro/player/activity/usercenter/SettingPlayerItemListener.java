/*
 * Turns a tap on a row of the player setting list into a selection: the tapped position becomes
 * the adapter's selected index. Long presses are ignored.
 */
package com.belvoro.player.activity.usercenter;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.GestureItemTouchListener;

class SettingPlayerItemListener extends GestureItemTouchListener {

    final SettingPlayerListActivity activity;

    SettingPlayerItemListener(SettingPlayerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder view, int position) {
        activity.adapter.setSelectedIndex(position);
    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder view, int position) {

    }
}
