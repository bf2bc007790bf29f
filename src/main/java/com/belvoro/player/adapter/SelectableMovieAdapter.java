/*
 * Shows movie covers with a check box that appears in edit mode, where a click toggles the row.
 * selectWatchedItems checks exactly the movies whose getLookOver() is 1.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

public class SelectableMovieAdapter extends SelectableAdapter<MovieListItemModel> {

    public SelectableMovieAdapter(Context context) {
        super(context);
    }

    //region super override

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_mine_movie_item;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ImageView imgCover = holder.findViewCached(R.id.img_cover);
        RadioButton rbCheck = holder.findViewCached(R.id.rb_check);
        ImageLoader.displayRounded(data.get(position).getVcover(), imgCover, context,4);
        // INVISIBLE rather than GONE keeps the box's space, so rows keep the same layout in and
        // out of edit mode.
        rbCheck.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
        rbCheck.setChecked(checkedItems.get(position, false));
    }

    @Override
    public boolean onItemClick(RecyclerView.ViewHolder holder, int position) {
        // Outside edit mode this returns false so the caller can handle the click itself.
        if (editMode) {
            toggleItem(position);
            return true;
        }
        return false;
    }

    @Override
    public boolean onItemLongClick(RecyclerView.ViewHolder holder, int position) {
        // Long presses are never handled here.
        return false;
    }

    //endregion

    public void selectWatchedItems() {
        // Every position is overwritten, with true when getLookOver() is 1 and false otherwise, so
        // any earlier selection is replaced. The listener is notified after the refresh.
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            checkedItems.put(i, data.get(i).getLookOver() == 1 ? true : false);
        }
        notifyDataSetChanged();
        if (null != listener) {
            listener.onSelectionChanged();
        }
    }


}
