package com.belvoro.player.activity.moviedetail;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.activity.VideoPlayerActivity;
import com.belvoro.player.adapter.GestureItemTouchListener;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.MovieSeasonModel;

/**
 * A tap on an episode of the detail screen plays that episode (source type 17, as the play
 * button).
 */
class EpisodeClickAdapter extends GestureItemTouchListener {
    final MovieDetailInfoActivity activity;

    EpisodeClickAdapter(MovieDetailInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        MovieDetailModel model = activity.movieDetail;
        if (model == null) {
            return;
        }
        MovieSeasonModel episode = model.getVideo().get(position);
        VideoPlayerActivity.launchWithExtras(activity, model.getMid(), episode.getVid(), model.getMname(),
                model.getHcover(), 17, "0");
    }
}
