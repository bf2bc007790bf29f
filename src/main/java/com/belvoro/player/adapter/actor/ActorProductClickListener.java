/*
 * Opens the movie detail screen for one of an actor's products, passing its mid and cover plus
 * null as the last argument; ActorProductsAdapter builds one per bound row.
 */
package com.belvoro.player.adapter.actor;

import android.view.View;

import com.belvoro.player.activity.moviedetail.MovieDetailInfoActivity;
import com.belvoro.player.model.ActorDetailModel;

class ActorProductClickListener implements View.OnClickListener {
    final ActorProductsAdapter adapter;
    final ActorDetailModel.ProductsModel model;

    ActorProductClickListener(final ActorProductsAdapter adapter, final ActorDetailModel.ProductsModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(final View view) {
        MovieDetailInfoActivity.start(this.adapter.context, this.model.getMid(), this.model.getCover(), null);
    }
}
