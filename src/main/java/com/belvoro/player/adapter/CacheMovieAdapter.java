/*
 * Recycler adapter for cached movies that shows each row's cover, name and episode or size status,
 * and supports a multi-select edit mode. Selection lives in checkedItems, keyed by adapter
 * position. selectAll, deselectAll, removeChecked and setEditMode each update that state, refresh
 * rows and then call onSelectionChanged. setEditMode uses the attached LinearLayoutManager and the
 * holders recorded on attach to restyle on-screen rows in place. bindData applies the same mode to
 * rows bound later and installs fresh click and long-click listeners.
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
import com.belvoro.player.download.DownloadManager;
import com.belvoro.player.utils.FileUtil;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

import java.util.List;

/**
 * 缓存列表适配器
 */
public class CacheMovieAdapter extends BaseRecyclerAdapter<CacheMovie> {

    /**
     * Optional; each call site in this adapter checks it for null before notifying.
     */
    SelectionListener selectionListener;
    boolean editMode;
    /**
     * Checked flags by adapter position; a position never written reads as false.
     */
    SparseBooleanArray checkedItems = new SparseBooleanArray();

    /**
     * Holders currently attached to the window, keyed by the position each had when attached;
     * setEditMode walks these to restyle rows without rebinding them.
     */
    private SparseArray<BaseViewHolder> boundHolders = new SparseArray<>();

    public SparseBooleanArray getCheckedItems() {
        return checkedItems;
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Marks every current position, then rebinds all rows so the radio buttons show the
        // change.
        int len = getItemCount();
        for (int i = 0; i < len; i++) {
            checkedItems.put(i, true);
        }
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    /**
     * 取消全选
     */
    public void deselectAll() {
        int len = getItemCount();
        for (int i = 0; i < len; i++) {
            checkedItems.put(i, false);
        }
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    public boolean isAllChecked() {
        // An empty list returns true, because the loop never finds an unchecked row.
        int len = getItemCount();
        // Positions never marked count as unchecked; entries beyond the current item count are
        // ignored.
        for (int i = 0; i < len; i++) {
            if (!checkedItems.get(i, false)) {
                return false;
            }
        }
        return true;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public int getCheckedCount() {
        int count = 0;
        // Only positions below the item count are counted, so flags left past the end after the
        // list shrinks are ignored.
        for(int i = getItemCount() - 1; i >= 0; i--) {
            if(checkedItems.get(i, false)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Set only when the adapter is attached to a RecyclerView that uses a LinearLayoutManager;
     * while it is null, setEditMode treats the whole list as visible.
     */
    private LinearLayoutManager layoutManager;

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Recorded so setEditMode can reach on-screen holders directly; detach removes the entry
        // using the holder's position at that moment.
        boundHolders.put(holder.getAdapterPosition(), holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        boundHolders.delete(holder.getAdapterPosition());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
    }

    /**
     * 移除所有选中项
     */
    public void removeChecked() {
        // Walks from the end so removing index i never shifts a position still to be visited: with
        // 5 items and 1 and 3 checked, item 3 goes first, then item 1. Each removed row's flag is
        // reset, so no checked flag remains to mark a row that shifted into that slot.
        for(int i = getItemCount() - 1; i >= 0; i--) {
            if(checkedItems.get(i, false)) {
                checkedItems.put(i, false);
                data.remove(i);
            }
        }
        notifyDataSetChanged();
        if(selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Leaving edit mode discards the selection; entering keeps the row a long press checked.
        if (!editMode) {
            checkedItems.clear();
        }
        int minPos = 0;
        int maxPos = getItemCount() - 1;
        if(layoutManager != null) {
            // Both calls return RecyclerView.NO_POSITION (-1) when nothing is laid out. Then the
            // loop skips every holder with a valid position, and the tail notification covers the
            // whole list (start 0, count n).
            minPos = layoutManager.findFirstVisibleItemPosition();
            maxPos = layoutManager.findLastVisibleItemPosition();
            // Swaps the bounds without a temporary variable: first 5 and last 2 give temp 7,
            // maxPos 7-2=5, minPos 7-5=2.
            if(minPos > maxPos) {
                int temp = minPos + maxPos;
                maxPos = temp - maxPos;
                minPos = temp - maxPos;

            }
        }

        // Holders inside [minPos, maxPos] are restyled in place without a rebind; those outside
        // are left to the range notifications below.
        for (int i = boundHolders.size() - 1; i >= 0; i--) {
            BaseViewHolder baseViewHolder = boundHolders.valueAt(i);
            if (baseViewHolder != null) {
                if (baseViewHolder.getAdapterPosition() < minPos || baseViewHolder.getAdapterPosition() > maxPos) {
                    continue;
                }
                RadioButton rbCheck = (RadioButton) baseViewHolder.findViewCached(R.id.rb_check);
                View viewShadow = baseViewHolder.findViewCached(R.id.view_shadow);
                if (rbCheck != null) {
                    if (editMode) {
                        rbCheck.setVisibility(View.VISIBLE);
                    } else {
                        rbCheck.setVisibility(View.GONE);
                    }
                    rbCheck.setChecked(checkedItems.get(baseViewHolder.getAdapterPosition()));
                }
                if (viewShadow != null) {
                    if (editMode) {
                        viewShadow.setVisibility(View.VISIBLE);
                    } else {
                        viewShadow.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Rebinds the rows above and below the visible range so they show the mode when scrolled
        // into view. With 10 items and 2..5 visible, this notifies 0-1 (start 0, count 2) and 6-9
        // (start 6, count 10-1-5=4).
        if(minPos > 0) {
            notifyItemRangeChanged(0, minPos);
        }
        int nextStartIndex = maxPos + 1;
        if(getItemCount() - 1 - maxPos > 0) {
            notifyItemRangeChanged(nextStartIndex, getItemCount() - 1 - maxPos);
        }
        if(selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    public CacheMovieAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindData(BaseViewHolder viewHolder, int position) {
        RadioButton rbCheck = (RadioButton) viewHolder.findViewCached(R.id.rb_check);
        ImageView imgCover = (ImageView) viewHolder.findViewCached(R.id.img_cover);
        TextView txtStatus = (TextView) viewHolder.findViewCached(R.id.txt_task_status);
        TextView txtSize = (TextView) viewHolder.findViewCached(R.id.txt_watch_record);
        TextView txtName = (TextView) viewHolder.findViewCached(R.id.txt_name);
        View viewShadow = viewHolder.findViewCached(R.id.view_shadow);

        CacheMovie cacheVideoBean = data.get(position);
        // Mirrors the styling in setEditMode, so rows bound after a mode change match the rows
        // already on screen.
        if(editMode) {
            rbCheck.setVisibility(View.VISIBLE);
            viewShadow.setVisibility(View.VISIBLE);
        } else {
            rbCheck.setVisibility(View.GONE);
            viewShadow.setVisibility(View.GONE);
        }
        rbCheck.setChecked(checkedItems.get(position, false));
        ImageLoader.displayRounded(cacheVideoBean.getHcover(), imgCover, context, 4);
        txtName.setText(cacheVideoBean.getName());

        // type 2: multi-episode movie
        boolean multiFile = 2 == cacheVideoBean.getTypeid().intValue();
        if (multiFile) {
            // Counts the finished episodes among those returned for the movie, giving text such as
            // 共12集/已缓存5集 (12 episodes in total, 5 cached); the size view is made invisible but
            // still takes its space.
            List<LocalEpisodeDownModel> resources = DownloadManager.listCompletedEpisodesForMovie(cacheVideoBean.getMid());
            int downLoadCount = 0;
            for (int i = 0; i < resources.size(); i++) {
                // status 2: download finished
                if (resources.get(i).getTsStatus() != null && resources.get(i).getTsStatus().intValue() == 2) {
                    downLoadCount++;
                }
            }
            txtStatus.setText("共" + cacheVideoBean.getEpisodes() + "集/已缓存" + downLoadCount + "集");
            txtSize.setVisibility(View.INVISIBLE);
        } else {
            txtSize.setVisibility(View.VISIBLE);
            // Single-file movies show the formatted size of the first completed episode, or empty
            // text when there is no such episode or its size is unknown.
            if (ListUtils.isEmpty(DownloadManager.listCompletedEpisodesForMovie(cacheVideoBean.getMid()))) {
                txtStatus.setText("");
            } else {
                LocalEpisodeDownModel resource = DownloadManager.listCompletedEpisodesForMovie(cacheVideoBean.getMid()).get(0);
                if (resource.getFileSize() != null) {
                    String size = FileUtil.formatFileSize(resource.getFileSize().longValue());
                    txtStatus.setText(size);
                } else {
                    txtStatus.setText("");
                }
            }
        }
        // Each bind creates new listeners that hold the view holder rather than a position, so a
        // click looks up its position when it happens.
        viewHolder.itemView.setOnClickListener(new CacheItemClickListener2(this, viewHolder));
        viewHolder.itemView.setOnLongClickListener(new CacheItemLongClickListener2(this, viewHolder));
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * Callbacks for the host screen; this adapter calls onSelectionChanged after selectAll,
     * deselectAll, removeChecked and setEditMode.
     */
    public interface SelectionListener {
        /**
         * 进入多选模式
         */
        void onSelectionModeStarted();

        /**
         * 选中项发生变化
         */
        void onSelectionChanged();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_mine_cache_movie;
    }
}
