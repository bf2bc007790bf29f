/*
 * Binds tag models to a list whose rows show a background image and the tag's name text. Rows get
 * no click handling: binding only sets the image and the name.
 */
package com.belvoro.player.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.MovieTagModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

import java.util.List;

public class CategoryAdapter extends BaseRecyclerAdapter<MovieTagModel> {

    public CategoryAdapter(Context context) {
        super(context);
    }

    public CategoryAdapter(Context context, List<MovieTagModel> data) {
        super(context, data);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_category_list;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ImageView imageView=(ImageView) holder.findViewCached(R.id.img_bg);
        TextView tv_name=(TextView) holder.findViewCached(R.id.txt_name);

        MovieTagModel model=data.get(position);
        // Unlike the banner and most movie rows, the background is loaded through the plain
        // display call, without rounding.
        ImageLoader.display(model.getBackImg(),imageView,context);
        tv_name.setText(model.getTname());
    }
}
