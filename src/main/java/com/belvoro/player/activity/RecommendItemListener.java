/*
 * Item click on the recommendation list: tapping a row that is not selected binds that movie to
 * the screen, and tapping the selected row opens its detail page and closes this screen. Example:
 * with row 2 selected, tapping row 0 rebinds, and tapping row 2 opens the details.
 */
package com.belvoro.player.activity;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.RelationMovieModel;

class RecommendItemListener implements BaseRecyclerAdapter.OnItemClickListener {

    final PlayerEndRecommendActivity activity;

    RecommendItemListener(PlayerEndRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter.BaseViewHolder baseViewHolder, int i) {
        RelationMovieModel model = activity.adapter.getData().get(i);
        if (activity.adapter.getSelectedPosition() != i) {
            activity.bindMovie(i, model);
        } else {
            MovieDetailInfoActivity.start(activity.activity, model.getMid(), model.getHcover(), 18, activity.movieId, null);
            activity.finish();
        }
    }

}
