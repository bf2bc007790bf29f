/*
 * Lists related videos, one row per model, each with a rounded cover image, a title and a
 * formatted duration. Every view type uses the same layout.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvoro.player.R;
import com.belvoro.player.model.RelationMovieModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.belvoro.player.utils.NumberUtils;

/**
 * 相关视频adapter
 */


public class RelationMovieAdapter extends BaseRecyclerAdapter<RelationMovieModel> {

    /**
     * Keeps only the fragment's context, through the base class constructor.
     */
    public RelationMovieAdapter(Fragment fragment) {
        super(fragment);
    }

    public RelationMovieAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindData(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
        RelationMovieModel relationMovieModel = data.get(position);
        ImageView imageView = holder.findViewCached(R.id.img_content);
        TextView txtTime = holder.findViewCached(R.id.txt_time);
        TextView txtName = holder.findViewCached(R.id.txt_name);

        ImageLoader.displayRounded(relationMovieModel.getCover(), imageView, context, 4);
        // The subject is preferred as the title. A null or empty subject falls back to the value
        // from getMname.
        if (TextUtils.isEmpty(relationMovieModel.getSubject())) {
            txtName.setText(relationMovieModel.getMname());
        } else {
            txtName.setText(relationMovieModel.getSubject());
        }
        // The seconds from getSec become display text through NumberUtils.formatDuration.
        txtTime.setText(NumberUtils.formatDuration(relationMovieModel.getSec()));
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_media_info;
    }
}
