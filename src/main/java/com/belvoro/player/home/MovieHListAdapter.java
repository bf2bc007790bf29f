/*
 * Binds a category's movies as horizontal cover images loaded without rounding. Tapping a row
 * opens the detail screen through MovieDetailClickListener. CategoryListAdapter uses this adapter
 * for categories with type code 12.
 */
package com.belvoro.player.home;

import android.content.Context;
import android.widget.ImageView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.MovieCategoryModel;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

import java.util.List;

public class MovieHListAdapter extends BaseRecyclerAdapter<MovieListItemModel> {
    MovieCategoryModel category;
    public MovieHListAdapter(Context context, MovieCategoryModel category) {
        super(context, category.getMovlist());
        this.category=category;
    }

    /**
     * This constructor sets no category, while MovieDetailClickListener reads adapter.category
     * when a row is tapped.
     */
    public MovieHListAdapter(Context context, List<MovieListItemModel> data) {
        super(context, data);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_movie_home_movie_list_h;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.findViewCached(R.id.img_cover);
        MovieListItemModel model=data.get(position);
        ImageLoader.display(model.getHcover(), imageView, context);
        // A new listener is made on every bind, so the click goes to the item now at this
        // position.
        holder.itemView.setOnClickListener(new MovieDetailClickListener(this,model));
    }
}
