/*
 * Adapter for the welcome pager in which each item is a guide image URL, loaded by ImageLoader
 * into that page's image view.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.widget.ImageView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

import java.util.List;

/**
 * Pages of the welcome banner, one guide image URL each.
 */
class WelcomeBannerAdapter extends BaseRecyclerAdapter<String> {

    WelcomeBannerAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_welcome_banner;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ImageView imgBanner = holder.findViewCached(R.id.img_banner);
        // position indexes data directly, so with three URLs page 2 shows the third.
        ImageLoader.display(data.get(position), imgBanner, context);
    }
}
