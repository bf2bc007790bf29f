/*
 * Binds categories with type code 8 as large tiles of vertical covers with rounded corners. Taps
 * go to MovieAreaVbigClickListener, which opens MovieAreaActivity with this adapter's category
 * type.
 */
package com.belvoro.player.home;

import android.content.Context;
import android.widget.ImageView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.MovieCategoryModel;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

public class MovieVbigAdapter extends BaseRecyclerAdapter<MovieListItemModel> {
    MovieCategoryModel category;
    public MovieVbigAdapter(Context context, MovieCategoryModel category) {
        super(context, category.getMovlist());
        // The category is kept for the click listener, which reads its type at click time.
        this.category=category;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_movie_home_movie_list_vbig;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.findViewCached(R.id.img_cover);
        MovieListItemModel model=data.get(position);
        ImageLoader.displayRounded(model.getVcover(), imageView, context,4);
        holder.itemView.setOnClickListener(new MovieAreaVbigClickListener(this,model));
    }
}
