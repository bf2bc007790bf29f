/*
 * Binds banner models to a recycler list: each row shows the banner's cover with rounded corners
 * and opens that banner through ActionHelper when tapped. The layout and the binding are supplied
 * to the BaseRecyclerAdapter base through its two overrides.
 */
package com.belvoro.player.home;

import android.content.Context;
import android.widget.ImageView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.BannerModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

import java.util.List;

public class BannerAdapter extends BaseRecyclerAdapter<BannerModel> {

    public BannerAdapter(Context context) {
        super(context);
    }

    public BannerAdapter(Context context, List<BannerModel> data) {
        super(context, data);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_banner_movie_home_item;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ImageView banner = (ImageView) holder.findViewCached(R.id.img_banner);
        BannerModel model = data.get(position);
        ImageLoader.displayRounded(model.getCover(), banner, context,4);
        // A new listener is made on every bind, so a recycled row always opens the banner now at
        // its position rather than one bound earlier.
        holder.itemView.setOnClickListener(new BannerClickListener(this,model));
    }
}
