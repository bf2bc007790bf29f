/*
 * Binds a list of video clips, each showing a cover, a title and a formatted duration, and opens
 * the player for a clip when its row is tapped.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.TidbitsItemModel;
import com.belvoro.player.utils.NumberUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

import java.util.List;

/**
 * 花絮列表适配器
 */

public class TidbitsAdapter extends BaseRecyclerAdapter<TidbitsItemModel> {

    public TidbitsAdapter(Context context) {
        super(context);
    }

    public TidbitsAdapter(Context context, List<TidbitsItemModel> data) {
        super(context, data);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ImageView img_cover = (ImageView) holder.findViewCached(R.id.img_cover);
        TextView  txt_title = (TextView) holder.findViewCached(R.id.txt_title);
        TextView  txt_time  = (TextView) holder.findViewCached(R.id.txt_time);
        final TidbitsItemModel item        = data.get(position);
        ImageLoader.display(item.getCover(), img_cover, context);
        txt_title.setText(item.getNameChs());
        // The clip length in seconds is turned into display text by NumberUtils.formatDuration.
        txt_time.setText(NumberUtils.formatDuration(item.getSec()));
        // A fresh listener on each bind captures this row's item, so a recycled row launches the
        // clip it currently shows.
        holder.itemView.setOnClickListener(new TidbitsClickListener(this ,item));
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_tidbits;
    }
}
