/*
 * Binds related movies into item_prevue_info rows, each showing a horizontal cover, a title and a
 * formatted duration. The title is the subject, falling back to the movie name when the subject is
 * null or empty.
 */
package com.belvoro.player.adapter.moviedetail;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.RelationMovieModel;
import com.belvoro.player.utils.NumberUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

public class RelationMovieAdapter extends BaseRecyclerAdapter<RelationMovieModel> {
    public RelationMovieAdapter(final Context context) {
        super(context);
    }

    @Override
    public int getItemLayout(final int viewType) {
        return R.layout.item_prevue_info;
    }

    @Override
    public void bindData(final BaseViewHolder baseViewHolder, final int position) {
        final RelationMovieModel relationMovieModel = this.data.get(position);
        final ImageView imageView = (ImageView)baseViewHolder.findViewCached(R.id.img_content);
        final TextView textView = (TextView)baseViewHolder.findViewCached(R.id.txt_time);
        final TextView nameView = (TextView)baseViewHolder.findViewCached(R.id.txt_name);
        ImageLoader.display(relationMovieModel.getHcover(), imageView, this.context);
        // TextUtils.isEmpty treats null and "" alike; both branches set the text, so a recycled
        // row never keeps an old title.
        if (TextUtils.isEmpty(relationMovieModel.getSubject())) {
            nameView.setText(relationMovieModel.getMname());
        }
        else {
            nameView.setText(relationMovieModel.getSubject());
        }
        // The duration is the model's seconds passed through NumberUtils.formatDuration.
        textView.setText(NumberUtils.formatDuration(relationMovieModel.getSec()));
    }
}
