/*
 * Binds the movies of one movie list, showing each cover and name and opening the movie's detail
 * screen on click.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.MovieListItem;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

import java.util.List;

public class MovieListAdapter extends BaseRecyclerAdapter<MovieListItem.MovieListModel> {

    /**
     * Set once by the constructor and read by MovieListItemClickListener whenever a row is
     * clicked.
     */
    String sourceName;
    public MovieListAdapter(Context context, String sourceName, List<MovieListItem.MovieListModel> data) {
        super(context, data);
        this.sourceName = sourceName;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_movie_list_movie_item;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ImageView imgCover = (ImageView) holder.findViewCached(R.id.img_cover);
        TextView txtName = (TextView) holder.findViewCached(R.id.txt_name);
        MovieListItem.MovieListModel listModel = data.get(position);
        ImageLoader.display(listModel.getCover(), imgCover, context);
        txtName.setText(listModel.getNameChs());
        // A new listener per bind captures the item now at this position, so a recycled view opens
        // the right movie.
        holder.itemView.setOnClickListener(new MovieListItemClickListener(this, listModel));
    }

}
