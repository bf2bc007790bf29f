/*
 * Shows a list of image URLs in item_hori_image cells. Tapping a cell opens the photo browser over
 * the whole list, starting at that cell's index. Besides the Context constructors, it can also be
 * built from a Fragment.
 */
package com.belvoro.player.adapter.actor;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

import java.util.List;

public class HorizontalImagesAdapter extends BaseRecyclerAdapter<String> {
    public HorizontalImagesAdapter(final Context context) {
        super(context);
    }

    public HorizontalImagesAdapter(final Context context, final List<String> list) {
        super(context, list);
    }

    public HorizontalImagesAdapter(final Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemLayout(final int viewType) {
        return R.layout.item_hori_image;
    }

    @Override
    public void bindData(final BaseViewHolder baseViewHolder, final int position) {
        final ImageView imageView = (ImageView)baseViewHolder.findViewCached(R.id.img);
        ImageLoader.display(this.data.get(position), imageView, this.context);
        // The bound position is stored in the listener and later passed with the full data list;
        // each rebind swaps in a listener with the current position.
        imageView.setOnClickListener(new PhotoClickListener(this, position));
    }
}
