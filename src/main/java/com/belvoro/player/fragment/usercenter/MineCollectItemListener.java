/*
 * Item touch handling for the collect list. A tap is first offered to the adapter; if the adapter
 * does not consume it, the detail page of the tapped movie opens.
 */
package com.belvoro.player.fragment.usercenter;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.adapter.GestureItemTouchListener;
import com.belvoro.player.model.MovieListItemModel;

class MineCollectItemListener extends GestureItemTouchListener {
  final MineCollectFragment fragment;

  MineCollectItemListener(MineCollectFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(RecyclerView.ViewHolder holder, int position) {
    // When the adapter reports the tap as handled, no navigation happens here.
    boolean handled = fragment.adapter.onItemClick(holder, position);
    if (!handled) {
      MovieListItemModel model = (MovieListItemModel) fragment.adapter.getData().get(position);
      MovieDetailInfoActivity.start(fragment.context, model.getMid(), model.getHcover(), 5, null);
    }
  }

  /**
   * A long press does nothing on this list, unlike the watch record list, which enters edit mode
   * on one.
   */
  @Override
  public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
  }
}
