/*
 * Binds video covers as rounded images, and each click opens the detail screen through
 * MovieItemClickListener with this adapter's source type and name.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.belvoro.player.R;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

public class VideoAdapter extends BaseRecyclerAdapter<MovieListItemModel> {

    /**
     * These default to 0 and null until their setters run; the click listener reads them at click
     * time.
     */
    int sourceType;
    String sourceName;

    public VideoAdapter(Context context) {
        super(context);
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_video;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        MovieListItemModel model = data.get(position);
        ImageView img = holder.findViewCached(R.id.img_cover);
        ImageLoader.displayRounded(model.getVcover(), img, context, 4);
        // The listener captures the model bound here, so each recycled view opens the movie it
        // currently shows.
        holder.itemView.setOnClickListener(new MovieItemClickListener(this, model));
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
}
