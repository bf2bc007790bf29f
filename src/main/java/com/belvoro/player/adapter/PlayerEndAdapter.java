/*
 * Binds the related movies shown when playback ends, capped at five rows, with a play button
 * visible only on the selected row. setSelectedPosition moves the selection and redraws just the
 * old and new rows. Clicks on the play button go to one listener supplied from outside.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belvoro.player.R;
import com.belvoro.player.model.RelationMovieModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

/**
 * 播放器播放结束后界面中列出的相关影片，最多5个
 */
public class PlayerEndAdapter extends BaseRecyclerAdapter<RelationMovieModel> {

    /**
     * Starts at 0, so the first row shows the play button before any selection is made.
     */
    private int selectedPosition = 0;
    private View.OnClickListener playClickListener;

    public PlayerEndAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_player_end;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ImageView imgCover = holder.findViewCached(R.id.img_cover);
        ImageView imgPlay = holder.findViewCached(R.id.img_play);

        RelationMovieModel model = data.get(position);
        imgPlay.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        ImageLoader.display(model.getCover(), imgCover, context);
        // The same listener instance is set on every row, so this tag is what tells it which
        // position was tapped.
        imgPlay.setTag(R.id.adapter_position_tag, position);
        imgPlay.setOnClickListener(playClickListener);
    }

    @Override
    public int getItemCount() {
        // Caps the row count at five: 8 loaded items give 5 rows, 3 items give 3, and a null list
        // gives 0.
        return data == null ? 0 : (data.size() > 5 ? 5 : data.size());
    }

    public void setSelectedPosition(int selectedPosition) {
        // Ignores repeats and any position outside the loaded data.
        if (this.selectedPosition == selectedPosition || selectedPosition < 0 || selectedPosition >= data.size()) {
            return;
        }
        int old = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        // Only the two affected rows are refreshed, hiding the button on the old one and showing
        // it on the new one.
        notifyItemChanged(old);
        notifyItemChanged(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setPlayClickListener(View.OnClickListener playClickListener) {
        this.playClickListener = playClickListener;
    }
}
