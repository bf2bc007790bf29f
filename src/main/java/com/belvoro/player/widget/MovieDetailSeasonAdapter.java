/*
 * Binds each season entry to an item_season_movie_detail row. The row shows the episode number as
 * two digits and a download-status icon looked up in the owner's cacheMap by the entry's vid.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.MovieSeasonModel;

import java.util.List;
import java.util.Locale;

class MovieDetailSeasonAdapter extends BaseRecyclerAdapter<MovieSeasonModel>{

    final SeasonPopupController owner;

    MovieDetailSeasonAdapter(SeasonPopupController popupController, Context activity, List<MovieSeasonModel> dataList) {
        super(activity, dataList);
        owner=popupController;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_season_movie_detail;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        MovieSeasonModel model = this.data.get(position);
        TextView txtType=(TextView)holder.findViewCached(R.id.txt_type);
        ImageView statusView = (ImageView) holder.findViewCached(R.id.img_down_status);
        // %02d pads to at least two digits: 3 shows as "03", 12 stays "12" and 123 stays "123".
        txtType.setText(String.format(Locale.getDefault(),"%02d", model.getEpisode()));
        if(owner.cacheMap!=null)
        {
            // Map values are cast to Integer. Status 2 shows icon_movie_download_right and any
            // other stored value shows icon_movie_download. A vid with no entry, or a null map,
            // hides the icon.
            Integer status = (Integer) owner.cacheMap.get(model.getVid());
            if (status != null) {
                statusView.setVisibility(View.VISIBLE);
                statusView.setImageResource(status == 2 ? R.mipmap.icon_movie_download_right : R.mipmap.icon_movie_download);
            } else {
                statusView.setVisibility(View.GONE);
            }
        }else {
            statusView.setVisibility(View.GONE);
        }
    }
}
