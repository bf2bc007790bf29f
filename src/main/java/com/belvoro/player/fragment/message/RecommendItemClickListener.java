/*
 * Opens the movie detail screen for a tapped recommended message; long presses do nothing.
 */
package com.belvoro.player.fragment.message;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.adapter.GestureItemTouchListener;
import com.belvoro.player.model.RecommendMsgModel;

class RecommendItemClickListener extends GestureItemTouchListener {
    final RecommendMsgFragment fragment;

    RecommendItemClickListener(RecommendMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
        // The position indexes the adapter's data list directly, so it must match the adapter's
        // current rows.
        RecommendMsgModel msgModel = fragment.adapter.getData().get(position);
        // Passes the message's movie id and cover, with the fixed arguments 27 and null, to
        // MovieDetailInfoActivity.start.
        MovieDetailInfoActivity.start(fragment.context, msgModel.getMid(), msgModel.getHcover(), 27, null);
    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position) {
    }
}
