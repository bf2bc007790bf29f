/*
 * Shows the cached episodes of one video, each row titled with the shared video name plus a
 * two-digit episode number and showing its file size, and supports an edit mode for
 * multi-selection. The selection lives in a position-keyed flag array. Bulk operations rewrite
 * that array, refresh the list and then call the selection listener. Attached view holders are
 * tracked by position so setEditMode can restyle on-screen rows directly and send change
 * notifications only for rows outside the visible range. That split needs the LinearLayoutManager
 * captured when the adapter is attached to a RecyclerView.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.R;
import com.belvoro.player.daogen.CacheMovie;
import com.belvoro.player.daogen.LocalEpisodeDownModel;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

import java.util.Locale;

/**
 * 一部视频的缓存项
 */

public class CacheMovieAdapter2 extends BaseRecyclerAdapter<LocalEpisodeDownModel> {

    /**
     * Callback for the hosting screen; onSelectionChanged runs after deletion, check-all,
     * uncheck-all and every edit mode switch.
     */
    public interface CacheSelectionListener {
        void onSelectionChanged();

        void onSelectionReset();
    }

    /**
     * Supplies the cover image and base name shared by every row; only the episode number and file
     * size come from each item.
     */
    private CacheMovie cacheHelper;
    /**
     * Read on every bind to show or hide the check box and the shadow.
     */
    boolean editing;
    CacheSelectionListener selectionListener;
    /**
     * Maps adapter position to checked state; a position with no entry counts as unchecked.
     */
    SparseBooleanArray checkedItems = new SparseBooleanArray();

    /**
     * Walks from the last position down so a removal never shifts the positions still to be
     * visited. With items 1 and 3 of 5 checked, item 3 goes first and item 1 still sits at index
     * 1. Each removed position's flag is reset to false.
     */
    public void deleteChecked() {
        for (int i = getItemCount() - 1; i >= 0; i--) {
            if (checkedItems.get(i, false)) {
                checkedItems.put(i, false);
                data.remove(i);
            }
        }
        notifyDataSetChanged();
        if (null != selectionListener) {
            selectionListener.onSelectionChanged();
        }
    }

    /**
     * Returns the adapter's own array, so changes made by the caller alter the selection without
     * any refresh.
     */
    public SparseBooleanArray getCheckedItems() {
        return checkedItems;
    }

    public boolean isAllChecked() {
        int itemCount = getItemCount();
        // Fewer entries than items means at least one position has no entry and so is unchecked.
        if (checkedItems.size() < itemCount) return false;
        // Every flag below the item count must be true; with no items at all this returns true.
        for (int i = 0; i < itemCount; i++) {
            if (!checkedItems.get(i, false)) return false;
        }
        return true;
    }

    public void checkAll() {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            checkedItems.put(i, true);
        }
        notifyDataSetChanged();
        if (null != selectionListener) {
            selectionListener.onSelectionChanged();
        }
    }

    /**
     * Counts only true flags at current positions; false entries and keys at or past the item
     * count are skipped.
     */
    public int getCheckedCount() {
        int result = 0;
        for (int i = getItemCount() - 1; i >= 0; i--) {
            if (checkedItems.get(i, false)) {
                ++result;
            }
        }
        return result;
    }

    /**
     * Writes an explicit false for each position instead of clearing the array.
     */
    public void uncheckAll() {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            checkedItems.put(i, false);
        }
        notifyDataSetChanged();
        if (null != selectionListener) {
            selectionListener.onSelectionChanged();
        }

    }

    /**
     * Tracks attached view holders by adapter position, so edit mode can update visible
     * rows directly.
     */
    private SparseArray<BaseViewHolder> holders = new SparseArray<>();

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The key is the position at attach time; setEditMode re-reads the holder's current
        // position before using it.
        holders.put(holder.getAdapterPosition(), holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holders.delete(holder.getAdapterPosition());
    }

    private LinearLayoutManager layoutManager;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Any other layout manager leaves this null, and setEditMode then treats every position as
        // visible.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();
        }
    }

    public void setEditMode(boolean editMode) {
        this.editing = editMode;
        // Leaving edit mode drops the whole selection; entering keeps the row a long press checked.
        if (!editMode) {
            checkedItems.clear();
        }
        // Without a layout manager, first stays 0 and last is the final position. Every tracked
        // holder is then restyled in place and neither refresh range applies.
        int last = getItemCount() - 1;
        int first;
        if (layoutManager != null) {
            // When no row is visible both calls return NO_POSITION (-1). No holder then matches,
            // and the trailing refresh covers every position; for example, 8 items give
            // notifyItemRangeChanged(0, 8).
            first = layoutManager.findFirstVisibleItemPosition();
            last = layoutManager.findLastVisibleItemPosition();
            // Swapping keeps first no greater than last, so the range test and both refresh ranges
            // stay consistent.
            if (first > last) {
                int tmp = last;
                last = first;
                first = tmp;
            }
        } else {
            first = 0;
        }
        // 可见项直接更新视图，其余项通过刷新通知更新
        for (int i = holders.size() - 1; i >= 0; i--) {
            BaseViewHolder viewHolder = holders.valueAt(i);
            if (viewHolder != null && viewHolder.getAdapterPosition() >= first && viewHolder.getAdapterPosition() <= last) {
                RadioButton checkImg = (RadioButton) viewHolder.findViewCached(R.id.rb_check);
                View shadow =  viewHolder.findViewCached(R.id.view_shadow);
                if (checkImg != null) {
                    if (editMode) {
                        checkImg.setVisibility(View.VISIBLE);
                    } else {
                        checkImg.setVisibility(View.GONE);
                    }
                    // Missing keys read as false, so rows never checked show an empty box.
                    checkImg.setChecked(checkedItems.get(viewHolder.getAdapterPosition()));
                }
                if (shadow != null) {
                    if (editMode) {
                        shadow.setVisibility(View.VISIBLE);
                    } else {
                        shadow.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Refreshes rows 0 to first-1, for example first = 3 refreshes rows 0 to 2.
        if (first > 0) {
            notifyItemRangeChanged(0, first);
        }
        // Refreshes the rows after last; with 10 items and last = 6 this refreshes rows 7 to 9.
        if (getItemCount() - 1 - last > 0) {
            notifyItemRangeChanged(last + 1, getItemCount() - 1 - last);
        }

        if (null != selectionListener) {
            selectionListener.onSelectionChanged();
        }
    }

    public CacheMovieAdapter2(Context context,  CacheMovie cacheMovie) {
        super(context);
        this.cacheHelper = cacheMovie;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_mine_cache_movie;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        RadioButton checkImg = (RadioButton) holder.findViewCached(R.id.rb_check);
        ImageView imgCover = (ImageView) holder.findViewCached(R.id.img_cover);
        TextView txtTaskStatus = (TextView) holder.findViewCached(R.id.txt_task_status);
        TextView wathRecord = (TextView) holder.findViewCached(R.id.txt_watch_record);
        TextView txtName = (TextView) holder.findViewCached(R.id.txt_name);
        View viewShadow =  holder.findViewCached(R.id.view_shadow);
        LocalEpisodeDownModel cached = data.get(position);

        if (editing) {
            checkImg.setVisibility(View.VISIBLE);
            viewShadow.setVisibility(View.VISIBLE);
        } else {
            checkImg.setVisibility(View.GONE);
            viewShadow.setVisibility(View.GONE);
        }
        // Set on every bind because recycled views keep the previous row's checked state.
        checkImg.setChecked(checkedItems.get(position, false));

        ImageLoader.displayRounded(cacheHelper.getHcover(), imgCover, context,4);
        // %02d pads the episode to two digits: episode 3 gives the name followed by "03", and
        // episode 12 gives the name followed by "12".
        txtName.setText(cacheHelper.getName() + String.format(Locale.getDefault(),"%02d",cached.getEpisode()));
        if (cached.getFileSize() != null) {
            txtTaskStatus.setText(FileUtil.formatFileSize(cached.getFileSize()));
        } else {
            // Empties the text when the size is unknown so a recycled view doesn't show another
            // row's size.
            txtTaskStatus.setText("");
        }
        // New listeners are built on each bind, tying each click to this adapter and to the holder
        // now showing the row.
        holder.itemView.setOnClickListener(new CacheItemClickListener(this, holder));
        holder.itemView.setOnLongClickListener(new CacheItemLongClickListener(this, holder));

    }

    public void setSelectionListener(CacheSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

}
