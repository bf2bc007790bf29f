/*
 * Routes taps on favorite grid cells. In edit mode a tap toggles the item's check mark; otherwise
 * it opens that movie's detail page.
 */
package com.belvoro.player.activity.usercenter;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.adapter.GestureItemTouchListener;
import com.belvoro.player.model.MovieListItemModel;

class MineCollectItemListener extends GestureItemTouchListener {

    final MineCollectActivity activity;

    MineCollectItemListener(MineCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder view, int position) {
        // Edit mode is read from the bottom bar, and only a translationY of exactly 0 counts. A
        // tap during the bar's slide therefore opens the detail page instead of toggling.
        if (activity.linearBottom.getTranslationY() == 0) {
            activity.collectAdapter.toggleItem(position);
        } else {
            MovieListItemModel item = (MovieListItemModel) activity.collectAdapter.getData().get(position);
            MovieDetailInfoActivity.start(activity.activity, item.getMid(), item.getHcover(), 5, null);
        }
    }

    /**
     * Long presses do nothing.
     */
    @Override
    public void onItemLongClick(RecyclerView.ViewHolder view, int position) {

    }
}
