/*
 * An item touch listener for the season list. A click dismisses the popup and starts
 * VideoPlayerActivity for the tapped season's video, using the movie id, name and cover from the
 * controller activity's movie detail.
 */
package com.belvoro.player.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.activity.VideoPlayerActivity;
import com.belvoro.player.adapter.GestureItemTouchListener;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.MovieSeasonModel;

class SeasonItemAdapter extends GestureItemTouchListener {
    final SeasonPopupController controller;

    SeasonItemAdapter( SeasonPopupController controller) {
        this.controller = controller;
    }


    @Override
    public void onItemClick(RecyclerView.ViewHolder itemViewHolder, int position) {

        //跳转
        controller.seasonPopup.dismiss();
        MovieDetailModel model = controller.activity.getMovieDetail();
        // If no detail is loaded, the popup still closes but nothing launches. The position
        // indexes straight into getVideo(), so the rows must be in the same order.
        if (model == null) return;
        MovieSeasonModel seasonModel = model.getVideo().get(position);
        VideoPlayerActivity.launchWithExtras(controller.activity
                , model.getMid()
                , seasonModel.getVid()
                , model.getMname()
                , model.getHcover()
                , 17, "0");

    }
}
