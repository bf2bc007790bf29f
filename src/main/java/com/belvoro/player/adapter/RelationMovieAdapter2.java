/*
 * Binds a list of related movies, each row showing a cover, a title and a 1-based sequence number.
 */
package com.belvoro.player.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvoro.player.R;
import com.belvoro.player.model.RelationMovieModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

public class RelationMovieAdapter2 extends BaseRecyclerAdapter<RelationMovieModel> {


    public RelationMovieAdapter2(Fragment fragment) {
        super(fragment);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bindData(BaseViewHolder holder, int position) {
        RelationMovieModel bean = data.get(position);
        ImageView img_content = (ImageView) holder.findViewCached(R.id.img_content);
        TextView txt_time = (TextView) holder.findViewCached(R.id.txt_time);
        TextView txt_name = (TextView) holder.findViewCached(R.id.txt_name);
        ImageLoader.display(bean.getCover(), img_content, context);
        // Falls back to mname when subject is null or empty.
        if(TextUtils.isEmpty(bean.getSubject())) {
            txt_name.setText(bean.getMname());
        } else {
            txt_name.setText(bean.getSubject());
        }
        // Position 0 is shown as "1"; concatenating with the empty string turns the int into text.
        txt_time.setText("" + (position + 1));
    }

    @Override
    public int getItemLayout(int position) {
        return R.layout.item_seasons_item;
    }
}
