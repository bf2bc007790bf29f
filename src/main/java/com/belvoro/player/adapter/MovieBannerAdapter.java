/*
 * Shows banner items with cover, play icon and rating, and lets callers refresh the banner at the
 * current position in place. It keeps its own map from adapter position to attached holder, filled
 * and emptied by the attach and detach callbacks, so updateItem can redraw the visible holder
 * without notifying the adapter. The current position is set by setCurrentPosition and read by
 * updateItem.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.config.App;
import com.belvoro.player.model.MovieListItemModel;
import com.belvoro.player.utils.CleanupHelper;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.LogUtil;
import com.belvoro.player.utils.NumberUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.belvoro.player.widget.AspectRatioImageView;

import java.util.List;

public class MovieBannerAdapter extends BaseRecyclerAdapter<MovieListItemModel> {
    private int currentPosition = 0;
    public MovieBannerAdapter(Context context, List<MovieListItemModel> data) {
        super(context, data);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_movie_banner;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        MovieListItemModel item = data.get(position);
        AspectRatioImageView imgContent = holder.findViewCached(R.id.img_content);
        ImageView imgPlay = holder.findViewCached(R.id.img_play);
        TextView txtRating = holder.findViewCached(R.id.txt_rating);
        // The play icon shows only when the item has a vid; INVISIBLE keeps its space in the
        // layout.
        imgPlay.setVisibility(TextUtils.isEmpty(item.getVid()) ? View.INVISIBLE : View.VISIBLE);
        ImageLoader.display(item.getVcover(), imgContent, context);
        txtRating.setText(formatRank(item.getRank()));
    }

    public void setCurrentPosition(int currentPosition) {
        // Out-of-range values are ignored, so currentPosition indexes the list as it was at the
        // time it is set.
        if (currentPosition < 0 || currentPosition >= getItemCount()) {
            return;
        }
        this.currentPosition = currentPosition;
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        LogUtil.log("onViewDetachedFromWindow");
        // Removes the holder under its adapter position so updateItem stops drawing into a view
        // that has left the window.
        holders.delete(holder.getAdapterPosition());
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        LogUtil.log("onDetachedFromRecyclerView");
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        LogUtil.log("onViewAttachedToWindow");
        // Records the holder under its adapter position for updateItem.
        holders.put(holder.getAdapterPosition(), holder);
    }

    /**
     * Kept in step with attach and detach, so it holds the holders currently on screen.
     */
    private SparseArray<BaseViewHolder> holders = new SparseArray<>();

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    /**
     * Skips the update when vcover is empty, or when both vcover and rank equal the stored ones,
     * so a changed vid alone does not trigger it; rank must not be null. Otherwise the model is
     * changed and, if its holder is attached, the three views are redrawn directly; a detached row
     * picks up the new values when it is next bound.
     */
    public void updateItem(String vcover, String rank,String vid) {
        if (TextUtils.isEmpty(vcover)) {
            return;
        }
        if (vcover.equals(data.get(currentPosition).getVcover()) && rank.equals(data.get(currentPosition).getRank())) {
            return;
        }
        data.get(currentPosition).setVcover(vcover);
        data.get(currentPosition).setRank(rank);
        data.get(currentPosition).setVid(vid);
        BaseViewHolder holder = holders.get(currentPosition);
        if (null != holder) {
            MovieListItemModel item = data.get(currentPosition);
            AspectRatioImageView imgContent = holder.findViewCached(R.id.img_content);
            ImageLoader.display(item.getVcover(), imgContent, App.getInstance());
            TextView txtRating = holder.findViewCached(R.id.txt_rating);
            txtRating.setText(formatRank(item.getRank()));
            ImageView imgPlay = holder.findViewCached(R.id.img_play);
            imgPlay.setVisibility(TextUtils.isEmpty(item.getVid()) ? View.INVISIBLE : View.VISIBLE);
        }
    }

    private CleanupHelper cleanupHelper = new CleanupHelper();

    /**
     * Delegates to the cleanup helper created with the adapter.
     */
    public void release() {
        if (null != cleanupHelper) {
            cleanupHelper.cleanup();
        }
    }

    private CharSequence formatRank(String rank) {
        SpannableString spanRank = new SpannableString(NumberUtils.formatScore(rank));
        // Enlarges only the first character of the formatted score to 20sp; if the formatted score
        // is 8.5, only the 8 is enlarged.
        spanRank.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(context, 20)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanRank;
    }


}
