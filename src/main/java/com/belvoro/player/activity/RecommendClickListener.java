/*
 * Click handler for a recommended movie: it reads the adapter position stored in the view's tag,
 * opens the video player for that movie, and closes the recommendation screen. The current movie
 * id is passed along to the player. Views without the tag are ignored.
 */
package com.belvoro.player.activity;

import android.view.View;

import com.belvoro.player.R;
import com.belvoro.player.model.RelationMovieModel;

class RecommendClickListener implements View.OnClickListener {

    final PlayerEndRecommendActivity activity;

    RecommendClickListener(PlayerEndRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getTag(R.id.adapter_position_tag) != null) {
            int position = (int) view.getTag(R.id.adapter_position_tag);
            RelationMovieModel model = activity.adapter.getData().get(position);
            VideoPlayerActivity.launchWithExtras(activity.activity, model.getMid(), model.getVid(), model.getMname(),
                    model.getHcover(), 18, activity.movieId);
            activity.finish();
        }
    }

}
