/*
 * Base for ListView-style adapters that keep a mutable list of items and recycle row views.
 * Subclasses choose a layout per position and view type in getItemLayout and fill rows in
 * bindView. getView inflates a row only when no recycled view is passed in, stores a
 * ListViewHolder in the view's tag and hands both to bindView. Every list mutator ends with
 * notifyDataSetChanged, so the whole list redraws after any change.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter implements DataProvider<T> {

    public Context context;
    public List<T> data;

    public BaseListAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    public BaseListAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public void addData(List<T> data) {
        // A null list is ignored. When no list is held yet, the given list itself is adopted, so
        // later additions write into the caller's list.
        if (data == null) {
            return;
        }
        if (this.data == null) {
            this.data = data;
        } else {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public void addItem(@Nullable T data) {
        if (data == null) {
            return;
        }
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.add(data);
        notifyDataSetChanged();
    }

    @Override
    public void onItemRemoved(int pos) {
        // A negative or out-of-range position skips the removal but still triggers a full refresh.
        if (data != null && pos >= 0 && pos < data.size()) {
            data.remove(pos);
        }
        notifyDataSetChanged();
    }

    @Override
    public void clear() {
        if (data != null) {
            data.clear();
        }
        notifyDataSetChanged();
    }


    @Override
    public List<T> getData() {
        return data;
    }

    public abstract int getItemLayout(int position, int type);
    public abstract View bindView(int position, View convertView, ViewGroup parent, ListViewHolder holder);

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Only a null list is handled here, so callers must pass a position below getCount.
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions rather than items when the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ListViewHolder viewHolder;
        if (convertView == null) {
            // Only first-time rows are inflated. The view type passed on comes from
            // getItemViewType, which BaseAdapter returns as 0 unless a subclass overrides it.
            convertView = View.inflate(context, getItemLayout(position, getItemViewType(position)), null);
            viewHolder = new ListViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries the holder set when it was inflated, so its cached
            // child views are reused.
            viewHolder = (ListViewHolder) convertView.getTag();
        }
        return bindView(position, convertView, parent, viewHolder);
    }

    /**
     * 允许复用的ViewHolder
     */
    public static class ListViewHolder {
        private View itemView;
        private SparseArray<View> views = new SparseArray<>();

        public ListViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * The first lookup per id calls findViewById and stores the result, and later calls return
         * the stored view. The cast is unchecked, so the caller's target type must match the
         * actual view.
         */
        public <T extends View> T findViewCached(int id) {
            View v = views.get(id);
            if (v == null) {
                v = itemView.findViewById(id);
                views.put(id, v);
            }
            return (T) v;
        }
    }
}
