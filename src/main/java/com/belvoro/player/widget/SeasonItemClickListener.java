/*
 * Handles a tap on a row of the season drop-down: it closes the drop-down and, when the tapped
 * season has a different movie id from the movie shown, marks that row selected and asks the
 * activity to switch to it.
 */
package com.belvoro.player.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.GestureItemTouchListener;
import com.belvoro.player.adapter.SeasonAdapter2;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.SeasonModel;

/**
 * 季选中监听
 */
class SeasonItemClickListener extends GestureItemTouchListener {
    final SeasonPopupController owner;
    final RecyclerView recyclerView;

    SeasonItemClickListener(SeasonPopupController owner, RecyclerView recyclerView) {
        this.owner = owner;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        owner.dropDownPopup.dismiss();
        MovieDetailModel movieDetail = owner.activity.getMovieDetail();
        if (movieDetail == null) {
            return;
        }
        SeasonAdapter2 adapter = (SeasonAdapter2) recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }

        SeasonModel seasonModel = (SeasonModel) adapter.getData().get(position);
        // Tapping the season already shown does nothing beyond closing the popup.
        if (!movieDetail.getMid().equals(seasonModel.getMid())) {
            adapter.setSelectedPosition(position);
            owner.activity.switchMovie(seasonModel.getMid());
        }
    }
}
