package com.belvoro.player.activity.moviedetail;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.GestureItemTouchListener;
import com.belvoro.player.model.RelationMovieModel;

/**
 * A tap on a related movie opens its detail, with this movie as the source (type 18).
 */
class RelationClickAdapter extends GestureItemTouchListener {
    final MovieDetailInfoActivity activity;

    RelationClickAdapter(MovieDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        RelationMovieModel model = activity.relationAdapter.getData().get(position);
        MovieDetailInfoActivity.start(activity, model.getMid(), model.getHcover(), 18, activity.movieId, null);
    }
}
