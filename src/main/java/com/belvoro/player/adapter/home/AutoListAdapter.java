/*
 * Recycler adapter for a list of insight items that shows each item's cover, subject and play
 * duration, and highlights one selected row by text color. The selection is held here and changed
 * through setSelectedPosition, which rebinds only the old and new rows so that bindData repaints
 * their colors.
 */
package com.belvoro.player.adapter.home;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.model.InsightListItemModel;
import com.belvoro.player.utils.NumberUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

public class AutoListAdapter extends BaseRecyclerAdapter<InsightListItemModel> {


    public AutoListAdapter(Fragment fragment) {
        super(fragment);
    }


    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ImageView img = holder.findViewCached(R.id.img_cover);
        TextView txtTitle = holder.findViewCached(R.id.txt_title);
        TextView txtTime = holder.findViewCached(R.id.txt_dur);
        // Both colors are set in each branch because views are recycled, and a row that was
        // highlighted must be reset when it is rebound for another position.
        if (selectedPosition == position) {
            txtTitle.setTextColor(ContextCompat.getColor(context, R.color.c_26E4BF));
            txtTime.setTextColor(ContextCompat.getColor(context, R.color.c_26E4BF));
        } else {
            txtTitle.setTextColor(ContextCompat.getColor(context, R.color.c_F3FFFFFF));
            txtTime.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        InsightListItemModel itemModel = data.get(position);
        ImageLoader.displayRounded(itemModel.getCover(), img, context, 4);
        txtTitle.setText(itemModel.getSubject());
        // Items without a play model show an empty duration rather than stale text from a reused
        // view.
        if (itemModel.getPlay() != null) {
            txtTime.setText(NumberUtils.formatDuration(itemModel.getPlay().getSec()));
        } else {
            txtTime.setText("");
        }
    }



    /**
     * Defaults to 0, so the first row is highlighted before any selection is made.
     */
    private int selectedPosition;

    public void setSelectedPosition(int selectedPosition) {
        // Re-selecting the current row does nothing, but -1 is never skipped. Example: with 2
        // selected, a call with 5 notifies rows 2 and 5, which are rebound with 5 in the highlight
        // color and 2 in the normal colors.
        if (selectedPosition != -1 && this.selectedPosition == selectedPosition) {
            return;
        }
        int lastPosition = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(lastPosition);
        notifyItemChanged(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_insight_auto_list;
    }
}
