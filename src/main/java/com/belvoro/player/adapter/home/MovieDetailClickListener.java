/*
 * Opens the movie detail screen when a video row's more button is tapped, passing the item's mid,
 * cover and vid along with the constant 14 and a null last argument.
 */
package com.belvoro.player.adapter.home;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.model.InsightListItemModel;

class MovieDetailClickListener implements View.OnClickListener {
    final InsightAdapter adapter;
    final InsightListItemModel model;

    MovieDetailClickListener(InsightAdapter insightAdapter, InsightListItemModel insightListItemModel) {
        adapter = insightAdapter;
        model = insightListItemModel;
    }

    @Override
    public void onClick(View v) {
        MovieDetailInfoActivity.start(adapter.context, model.getMid(), model.getCover(), 14, model.getVid(), null);
    }
}
