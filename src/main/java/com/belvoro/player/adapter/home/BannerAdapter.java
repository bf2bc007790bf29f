/*
 * Recycler adapter for home banners: each row shows the banner's cover image and opens the banner
 * through ActionHelper when tapped.
 */
package com.belvoro.player.adapter.home;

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
    public void bindData(BaseViewHolder holder, int position) {
        ImageView img=holder.findViewCached(R.id.img_content);
        final BannerModel model=data.get(position);
        ImageLoader.display(model.getCover(), img, context);
        // A new listener is set on every bind because row views are reused for other banners, and
        // the listener must hold the model of the current position.
        holder.itemView.setOnClickListener(new BannerClickListener(this, model));
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_home_banner_list;
    }
}
