/*
 * Binds each episode of the player's season list to an item_video_season_choose cell. Each cell
 * shows the episode number and a local-cache icon. The episode whose vid equals the owner's vid is
 * marked selected and drawn in a highlight colour.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.MovieSeasonModel;

import java.util.List;

class VideoSeasonAdapter extends BaseRecyclerAdapter<MovieSeasonModel> {
   final VideoPlayerPopupManager owner;
   /**
    * Holds the text colours of the first bound cell, read before any change, so cells that lose
    * the highlight return to the layout's colours.
    */
   private ColorStateList defaultTextColors;

    VideoSeasonAdapter(VideoPlayerPopupManager popupManager,Context context, List<MovieSeasonModel> list) {
        super(context, list);
       owner = popupManager;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        TextView typeView = (TextView) holder.findViewCached(R.id.txt_type);
        if (defaultTextColors == null) {
            defaultTextColors = typeView.getTextColors();
        }
        ImageView statusView = (ImageView) holder.findViewCached(R.id.img_down_status);
        MovieSeasonModel seaonsInfo = (MovieSeasonModel) this.data.get(position);
        typeView.setText(seaonsInfo.getEpisode() + "");
        // The icon shows only for episodes that have a local cache.
        statusView.setVisibility(seaonsInfo.isHasLocalCache() ? View.VISIBLE : View.GONE);
        // owner.vid must be non-null here; showSeasonPopup sets it from the activity before
        // building this adapter.
        if (owner.vid.equals(seaonsInfo.getVid())) {
            typeView.setSelected(true);
            typeView.setTextColor(ContextCompat.getColor(owner.activity, R.color.c_26E4BF));
        } else {
            typeView.setSelected(false);
            typeView.setTextColor(defaultTextColors);
        }
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_video_season_choose;
    }
}
