/*
 * Base for lists whose rows can be checked in an edit mode. It keeps a position-keyed checked map
 * and an edit flag that subclasses read in bindData, and declares click and long-click hooks for
 * them. It also offers toggle, check-all, uncheck-all, delete and count operations. Each bulk
 * operation and toggleItem call the SelectionListener afterwards, while checkItem and uncheckItem
 * alone only redraw their row.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 带选择框列表的基类
 */

public abstract class SelectableAdapter<T> extends BaseRecyclerAdapter<T> {
    protected boolean editMode = false;
    /**
     * Keys are adapter positions, and a missing key counts as unchecked, so the map has to be
     * cleared whenever positions shift.
     */
    protected SparseBooleanArray checkedItems = new SparseBooleanArray();
    protected SelectionListener listener;

    /**
     * Subclasses return true when they handled the click; SelectableMovieAdapter does so only in
     * edit mode.
     */
    public abstract boolean onItemClick(RecyclerView.ViewHolder holder, int position);

    public abstract boolean onItemLongClick(RecyclerView.ViewHolder holder, int position);

    public void deleteChecked() {
        // Iterates from the end so each removal leaves lower positions unchanged. The map is
        // cleared afterwards because surviving items have new positions.
        for (int i = getItemCount() - 1; i >= 0; i--) {
            if (checkedItems.get(i, false)) {
                data.remove(i);
            }
        }
        checkedItems.clear();
        notifyDataSetChanged();
        if (null != listener) {
            listener.onSelectionChanged();
        }
    }

    public SelectableAdapter(Context context) {
        super(context);
    }

    public SelectableAdapter(Fragment fragment) {
        super(fragment);
    }

    public SelectableAdapter(Context context, List<T> data) {
        super(context, data);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Entering and leaving edit mode both start with an empty selection, and then the whole
        // list is redrawn.
        checkedItems.clear();
        notifyDataSetChanged();
        if (null != listener) {
            listener.onSelectionChanged();
        }
    }

    public void toggleItem(int position) {
        if (checkedItems.get(position, false)) {
            uncheckItem(position);
        } else {
            checkItem(position);
        }
        // The listener runs after the flag is updated, so a checked count read in the callback
        // already includes this change.
        if (null != listener) {
            listener.onSelectionChanged();
        }
    }

    /**
     * No listener call happens here; callers other than toggleItem get no selection callback.
     */
    public void checkItem(int position) {
        checkedItems.put(position, true);
        notifyItemChanged(position);
    }

    public void uncheckItem(int position) {
        checkedItems.put(position, false);
        notifyItemChanged(position);
    }

    public boolean isEditMode() {
        return editMode;
    }


    public void checkAll() {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            checkedItems.put(i, true);
        }
        notifyDataSetChanged();
        if (null != listener) {
            listener.onSelectionChanged();
        }
    }

    /**
     * Counts only positions below the item count, so stale keys are not included.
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
     * Stores explicit false entries instead of clearing, so later size checks see every position.
     */
    public void uncheckAll() {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            checkedItems.put(i, false);
        }
        notifyDataSetChanged();
        if (null != listener) {
            listener.onSelectionChanged();
        }
    }

    public SparseBooleanArray getCheckedItems() {
        return checkedItems;
    }

    public boolean isAllChecked() {
        if (checkedItems.size() < getItemCount()) return false;

        // Any stored false makes the result false; for 3 items flagged true, false, true,
        // indexOfValue(false) is 1.
        return -1 == checkedItems.indexOfValue(false);
    }

    public interface SelectionListener {
        void onSelectionChanged();
    }
}
