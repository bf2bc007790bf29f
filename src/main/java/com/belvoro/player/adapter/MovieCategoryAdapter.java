/*
 * Binds movie tags as category tiles, each a rounded background image with the tag name over it.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.MovieTagModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

public class MovieCategoryAdapter extends BaseRecyclerAdapter<MovieTagModel> {


    public MovieCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_movie_category;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ImageView imgBg = holder.findViewCached(R.id.img_bg);
        TextView txtName = holder.findViewCached(R.id.txt_name);
        MovieTagModel model = data.get(position);
        // The corner radius is computed from 4.0 by DensityUtils.dp2px using this context, rather
        // than passed as a plain number.
        ImageLoader.displayRounded(model.getBackImg(), imgBg, context, DensityUtils.dp2px(context,4.0F));
        txtName.setText(model.getTname());
    }

}
