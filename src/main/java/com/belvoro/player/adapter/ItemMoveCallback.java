/*
 * ItemTouchHelper callback that reorders list items by drag and removes them by swipe, writing
 * each change straight into the adapter's list. onMove bubbles the dragged item to its target with
 * adjacent swaps and then reports the move to the adapter; onSwiped drops the item from the list.
 * The adapter must be a BaseRecyclerAdapter, because both paths cast to it to reach getData.
 * lockFirstItem pins position 0 during drags and turns swiping off entirely. The dragged row turns
 * light grey while selected and white once released.
 */
package com.belvoro.player.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

public class ItemMoveCallback extends ItemTouchHelper.Callback {

    RecyclerView.Adapter adapter;

    // 控制是否可以长按拖拽移动
    boolean longPressDragEnabled;
    //保持第一个item不动
    boolean lockFirstItem;

    public ItemMoveCallback(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        longPressDragEnabled = true;
        lockFirstItem = false;
    }

    public ItemMoveCallback(RecyclerView.Adapter adapter, boolean longPressDragEnabled, boolean lockFirstItem) {
        this.adapter = adapter;
        this.longPressDragEnabled = longPressDragEnabled;
        this.lockFirstItem = lockFirstItem;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDragEnabled;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        final int fromPosition = viewHolder.getAdapterPosition();
        final int toPosition = target.getAdapterPosition();


        // With lockFirstItem set, nothing may be dragged from or dropped onto position 0, so the
        // first item can never be displaced by a drag.
        if (lockFirstItem && (fromPosition == 0 || toPosition == 0)) {
            return false;
        }

        // Adjacent swaps keep every other item's relative order. Dragging 1 to 4 swaps (1,2),
        // (2,3) and (3,4), leaving the moved item at 4 and the items that were at 2 to 4 one
        // position earlier.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i ++) {
                Collections.swap(((BaseRecyclerAdapter)adapter).getData(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i --) {
                Collections.swap(((BaseRecyclerAdapter)adapter).getData(), i, i - 1);
            }
        }
        // Sent after the list has changed. Returning true lets the helper continue the drag from
        // the new position.
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Layouts other than grids get vertical drag plus start/end swipe, though swiping still
     * depends on isItemViewSwipeEnabled.
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // 如果是GridLayoutManager，允许上下左右拖拽
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // Grids allow dragging in all four directions and no swipe.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }
        // 如果是LInearLayoutManager，只允许上下拖拽
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Removes the swiped item from the list whichever direction it was swiped.
        int position = viewHolder.getAdapterPosition();
        adapter.notifyItemRemoved(position);
        ((BaseRecyclerAdapter)adapter).getData().remove(position);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Locking the first item turns off swiping for every item, not only the first.
        return !lockFirstItem;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // The guard is needed because viewHolder is null when the state returns to idle.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Resets to plain white after the drag or swipe ends, replacing whatever background the
        // row had before.
        viewHolder.itemView.setBackgroundColor(Color.WHITE);
    }
}
