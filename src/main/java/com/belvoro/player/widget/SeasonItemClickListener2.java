/*
 * When an episode cell is tapped, closes the season popup and asks the player activity to play the
 * episode at that adapter position. The position indexes the list given to VideoSeasonAdapter.
 */
package com.belvoro.player.widget;

import com.belvoro.player.adapter.BaseRecyclerAdapter;

class SeasonItemClickListener2 implements BaseRecyclerAdapter.OnItemClickListener {
    final VideoPlayerPopupManager owner;

   SeasonItemClickListener2(VideoPlayerPopupManager popupManager) {
      owner = popupManager;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
       owner.seasonPopup.dismiss();
       owner.activity.playSeason(position);
    }
}
