/*
 * A VideoAdapter that uses the home movie list item layout.
 */
package com.belvoro.player.adapter;

import android.content.Context;

import com.belvoro.player.R;
import com.belvoro.player.model.MovieListItemModel;

import java.util.List;

public class MovieListAdapter2 extends VideoAdapter {
    public MovieListAdapter2(Context context) {
        super(context);
    }

    public MovieListAdapter2(Context context, List<MovieListItemModel> data) {
        super(context);
        // Assigns the caller's list as the adapter data, so the adapter shows that same list
        // object.
        this.data = data;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_movie_home_movie_list;
    }
}
