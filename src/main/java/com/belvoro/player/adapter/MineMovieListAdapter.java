/*
 * Binds a list of the user's movies, showing each item's name, cover and length in whole minutes.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.MineMovieListItem;
import com.belvoro.player.utils.NumberUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

import java.util.List;

public class MineMovieListAdapter extends BaseRecyclerAdapter<MineMovieListItem> {


    public MineMovieListAdapter(Context context) {
        super(context);
    }

    public MineMovieListAdapter(Context context, List<MineMovieListItem> data) {
        super(context, data);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_mine_movie_list;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        TextView txtRank = (TextView) holder.findViewCached(R.id.txt_rank);
        ImageView imgContent = (ImageView) holder.findViewCached(R.id.img_content);
        TextView txtName = (TextView) holder.findViewCached(R.id.txt_name);
        TextView txtTime = (TextView) holder.findViewCached(R.id.txt_time);

        MineMovieListItem model = data.get(position);
        txtName.setText(model.getMname());
        // The length in seconds goes through NumberUtils.toInt and is divided by 60 using integer
        // division, then followed by the minute unit text. For example, 5430 seconds shows 90 and
        // 119 seconds shows 1.
        txtTime.setText(NumberUtils.toInt(model.getSec()) / 60+"分钟");
        ImageLoader.display(model.getHcover(), imgContent,context);
    }

}
