/*
 * RecyclerView adapter that lays out header views, then data items, then footer views in one
 * position space. Headers and footers are kept in sorted sparse arrays keyed by view type,
 * starting at separate bases. getItemViewType returns that key, and onCreateViewHolder looks it up
 * to reuse the stored view. Data positions are shifted by the header count both when binding and
 * when sending change notices, so subclasses see only data-relative positions in bindData and
 * getItemType. Every holder here is created without a click listener.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderFooterAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder>
        implements DataProvider<T> {

    protected Context context;
    protected List<T> data;

    private SparseArrayCompat<View> headerViews = new SparseArrayCompat<>();
    private SparseArrayCompat<View> footerViews = new SparseArrayCompat<>();

    /**
     * Header keys start at 100000 and footer keys at 200000. Values from getItemType must avoid
     * these ranges, or onCreateViewHolder will treat them as a header or footer.
     */
    private static final int HEADER_TYPE_BASE = 100000;
    private static final int FOOTER_TYPE_BASE = 200000;

    public HeaderFooterAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public HeaderFooterAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public void addData(List<T> data) {
        if (data == null) {
            return;
        }
        // New items go after the headers and existing data. For example, 2 headers and 5 items put
        // the first new item at position 7.
        int dataCount = getHeaderCount() + getDataCount();
        if (this.data == null) {
            this.data = data;
        } else {
            this.data.addAll(data);
        }
        notifyItemRangeInserted(dataCount, data.size());
    }


    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // keyAt works in key order, which matches insertion order because each new header key
            // exceeds every existing one.
            return headerViews.keyAt(position);
        } else if (isFooterPosition(position)) {
            // The footer index counts from the first footer. For example, with 1 header and 4
            // items, position 6 is footer index 1.
            int p = position - getHeaderCount() - getDataCount();
            return footerViews.keyAt(p);
        } else {
            return getItemType(position - getHeaderCount());
        }
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseRecyclerAdapter.BaseViewHolder vh = null;
        if (headerViews.get(viewType) != null) {
            // Header and footer holders wrap the stored view itself, so these views are never
            // inflated and each view backs a single row.
            vh = new BaseRecyclerAdapter.BaseViewHolder(null, headerViews.get(viewType));
        } else if (footerViews.get(viewType) != null) {
            vh = new BaseRecyclerAdapter.BaseViewHolder(null, footerViews.get(viewType));
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(getItemLayout(viewType), parent, false);
            vh = new BaseRecyclerAdapter.BaseViewHolder(null, view);
        }
        return vh;
    }


    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
        // Header and footer rows are never bound here. Only data rows reach bindData, with the
        // header count subtracted.
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return;
        }
        bindData(holder, position - getHeaderCount());
    }


    @Override
    public int getItemCount() {
        return getHeaderCount() + getDataCount() + getFooterCount();
    }

    public int getDataCount() {
        return this.data == null ? 0 : this.data.size();
    }

    /**
     * Receives a data-relative position and returns a single data type of 0 unless overridden.
     */
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public void addItem(@Nullable T data) {

    }

    @Override
    public void onItemRemoved(int pos) {

    }

    /**
     * remove all data
     */
    @Override
    public void clear() {
        // The count is read before clearing, and the removal range starts after the headers so
        // they keep their positions.
        int dataCount = getDataCount();
        if (data != null) {
            data.clear();
        }
        if (dataCount > 0) {
            notifyItemRangeRemoved(getHeaderCount(), dataCount);
        }
    }


    @Override
    public List<T> getData() {
        return data;
    }


    // ****************************** header footer *********************************

    /**
     * if the position is position of header
     *
     * @param position adapter position
     * @return true if position is position of header
     */
    public boolean isHeaderPosition(int position) {
        return position >= 0 && position < getHeaderCount();
    }

    /**
     * if the position is position of footer
     *
     * @param position adapter position
     * @return true if position is position of footer
     */
    public boolean isFooterPosition(int position) {
        // There is no upper bound, so any position at or past the end of the data counts as a
        // footer.
        return position >= getHeaderCount() + getDataCount();
    }

    public void addHeaderView(View v) {
        headerViews.put(nextHeaderKey(), v);
        // The new header sorts last by key, so it appears at index count minus one.
        notifyItemInserted(getHeaderCount() - 1);
    }

    /**
     * One past the highest key in use, so a new header never reuses a key that is still in use.
     */
    private int nextHeaderKey() {
        // For example, with keys 100000 and 100002 left after a removal, the next header gets
        // 100003.
        return getHeaderCount() == 0 ? HEADER_TYPE_BASE : headerViews.keyAt(getHeaderCount() - 1) + 1;
    }

    public void addFooterView(View v) {
        // The key is the footer base plus the current count. Unlike appendFooterView, no change
        // notice is sent.
        footerViews.put(getFooterCount() + FOOTER_TYPE_BASE, v);
    }

    public int getHeaderCount() {
        return headerViews.size();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    public boolean isHeaderOrFooter(View v) {
        // SparseArrayCompat.indexOfValue compares by identity, so only the exact view instance
        // matches.
        return headerViews.indexOfValue(v) != -1 || footerViews.indexOfValue(v) != -1;
    }

    public void removeFooterView(View v) {
        int idx = footerViews.indexOfValue(v);
        // The index is read before removal, so the notice points at that footer's old adapter
        // position.
        footerViews.removeAt(idx);
        notifyItemRemoved(getHeaderCount() + getDataCount() + idx);
    }

    public void removeHeaderView(View v) {
        int idx = headerViews.indexOfValue(v);
        headerViews.removeAt(idx);
        notifyItemRemoved(idx);
    }

    public void insertHeaderView(View v) {
        // Uses the same key rule as addHeaderView but leaves notifying to the caller.
        headerViews.put(nextHeaderKey(), v);
    }

    public void appendFooterView(View v) {
        footerViews.put(getFooterCount() + FOOTER_TYPE_BASE, v);
        // Notifies the position of the footer just added, which is now the last row.
        notifyItemInserted(getHeaderCount() + getDataCount() + getFooterCount() - 1);
    }

    public abstract void bindData(BaseRecyclerAdapter.BaseViewHolder holder, int position);
    public abstract int getItemLayout(int viewType);
}
