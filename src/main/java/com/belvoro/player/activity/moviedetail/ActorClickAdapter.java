/*
 * Touch listener on the cast list that opens ActorDetailActivity with the stfid of the tapped
 * staff entry.
 */
package com.belvoro.player.activity.moviedetail;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.activity.ActorDetailActivity;
import com.belvoro.player.adapter.GestureItemTouchListener;
import com.belvoro.player.model.MovieDetailModel;

/**
 * A tap on a person of the cast and crew list opens that person's page.
 */
class ActorClickAdapter extends GestureItemTouchListener {
    final MovieDetailInfoActivity activity;

    ActorClickAdapter(MovieDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        MovieDetailModel model = activity.movieDetail;
        // Until the detail has loaded, movieDetail is null and taps are ignored.
        if (model == null) {
            return;
        }
        // The position maps straight onto getStaffList(), so that list must be in the same order
        // as the rows.
        ActorDetailActivity.start(activity, model.getStaffList().get(position).getStfid());
    }
}
