/*
 * Binds movie type tiles as rounded covers, marking selected ones with a like icon and a shadow.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belvoro.player.R;
import com.belvoro.player.model.MovieTypeModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

import java.util.List;

public class MovieTypeAdapter extends BaseRecyclerAdapter<MovieTypeModel> {

    public MovieTypeAdapter(Context context) {
        super(context);
    }

    public MovieTypeAdapter(Context context, List<MovieTypeModel> data) {
        super(context, data);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_movie_type;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        MovieTypeModel model = data.get(position);

        ImageView imgContent = (ImageView) holder.findViewCached(R.id.img_content);
        ImageView imgLike = (ImageView) holder.findViewCached(R.id.img_like);
        View viewShadow = holder.findViewCached(R.id.view_shadow);

        ImageLoader.displayRounded(model.getVcover(), imgContent, context,4);
        // Both views follow the model's public isSelected flag. The adapter sends no notification
        // itself, so whoever flips the flag must refresh the row for the change to show.
        imgLike.setVisibility(model.isSelected ? View.VISIBLE : View.GONE);
        viewShadow.setVisibility(model.isSelected ? View.VISIBLE : View.GONE);
    }

}
