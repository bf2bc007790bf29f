/*
 * Opens the category list screen for the tapped tag, passing the tag's id and name read from the
 * category page's adapter data. Long presses do nothing.
 */
package com.belvoro.player.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.adapter.GestureItemTouchListener;
import com.belvoro.player.model.MovieTagModel;

class CategoryItemClickListener extends GestureItemTouchListener {

    final MovieCategoryActivity activity;

    CategoryItemClickListener(MovieCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder vh, int position) {
        // position indexes straight into the adapter data, so it must match the list order.
        MovieTagModel model = activity.adapter.getData().get(position);
        // activity.activity is BaseActivity's self reference, used here as the context for start.
        MovieCategoryListActivity.start(activity.activity, model.getTid(), model.getTname());
    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder vh, int position) {}
}
