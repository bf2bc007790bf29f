/*
 * Base for RecyclerView adapters that hold a list of items and share one holder type.
 * onCreateViewHolder inflates the layout a subclass returns for the view type and wraps it in a
 * BaseViewHolder that carries the current click listener. onBindViewHolder passes straight through
 * to the subclass's bindData. The add, insert, remove and clear methods edit the list and send
 * matching fine-grained change notices, while setData replaces the contents with a full refresh.
 * Clicks flow from the item view through the holder to OnItemClickListener, together with the
 * adapter position.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * recyclerView Adapter
 * 1、简化代码结构，采用ViewHolder 并支持ViewHolder的处理。
 * 3、对外提供的OnItemClickListener的接口。用于接收子类实现的点击事件。
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder>
        implements DataProvider<T> {

    public List<T> data;
    public Context context;
    /**
     * Read only when a holder is created, so set it before the list first lays out. Holders made
     * earlier keep the listener they got.
     */
    private BaseRecyclerAdapter.OnItemClickListener onItemClickListener;
    protected Fragment fragment;

    public BaseRecyclerAdapter(Fragment fragment) {
        // The fragment is used here only to obtain a context, and the fragment field is not
        // assigned on this path.
        this(fragment.getContext());
    }

    public BaseRecyclerAdapter(Context context) {
        this(context, new ArrayList<T>());
    }

    public BaseRecyclerAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BaseRecyclerAdapter.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent applies its layout params, and attachToRoot is false
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayout(viewType), parent, false);
        return new BaseViewHolder(onItemClickListener, view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindData(holder, position);
    }

    public abstract void bindData(BaseViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    /**
     * add new data one by one
     *
     * @param data new data
     */
    public void addItem(@Nullable T data) {
        // Appends by inserting at the current count, so insertItem's null check and
        // notifyItemInserted apply.
        insertItem(data, getItemCount());
    }

    /**
     * remove all data
     */
    public void clear() {
        // The count is taken before clearing so the removal notice covers the old range. Nothing
        // is sent when the list was already empty.
        int size = getItemCount();
        if (data != null) data.clear();
        if (size > 0) notifyItemRangeRemoved(0, size);
    }

    /**
     * 插入数据
     * @param data 数据对象
     * @param pos 指定位置
     */
    public void insertItem(@Nullable T data, int pos) {
        if (data == null) return;
        // pos may equal the count, which appends. For example, with 3 items pos 3 is accepted and
        // pos 4 is silently ignored.
        if(pos < 0 || pos > getItemCount()) return;
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        this.data.add(pos, data);
        notifyItemInserted(pos);
    }

    /**
     * 设置数据
     * @param data
     */
    public void setData(List<T> data) {
        if (data == null) return;
        if (this.data == null) {
            // Copies the given list when none is held. Otherwise it clears and refills the held
            // list, so setData never adopts the caller's list.
            this.data = new ArrayList<>(data);
        } else {
            this.data.clear();
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 移除数据
     * @param pos
     */
    public void onItemRemoved(int pos) {
        // Invalid positions return without sending any notice.
        if (pos < 0 || pos >= getItemCount()) {
            return;
        }
        if (data != null) {
            data.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    @Override
    public List<T> getData() {
        return data;
    }

    @Override
    public void addData(List<T> data) {
        if (data == null) {
            return;
        }
        // The old count marks where the inserted range starts. For example, 5 held items plus 3
        // new ones notify the range starting at 5 with length 3. When no list is held, the given
        // list is adopted.
        int dataCount = getItemCount();
        if (this.data == null) {
            this.data = data;
        } else {
            this.data.addAll(data);
        }
        notifyItemRangeInserted(dataCount, data.size());
    }


//////////////////////////////////////////////////////////////////////////////////////////////////

    public abstract int getItemLayout(int viewType);


    /**
     * 允许复用的ViewHolder
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener listener;
        private SparseArray<View> views = new SparseArray<>();

        public BaseViewHolder(OnItemClickListener listener, View itemView) {
            super(itemView);
            // Only holders created with a listener register for clicks, so items stay unclickable
            // when none was set.
            if (listener != null) {
                //设置监听事件
                itemView.setOnClickListener(this);
            }
            this.listener = listener;
        }

        public <T extends View> T findViewCached(int id) {
            View v = views.get(id);
            if (v == null) {
                v = itemView.findViewById(id);
                views.put(id, v);
            }
            return (T) v;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is
                // pending, and that value is passed on unchanged.
                listener.onItemClick(BaseViewHolder.this, getAdapterPosition());
            }
        }
    }

    /**
     * 事件点击接口，获得事件传递给外部
     */
    public interface OnItemClickListener {
        void onItemClick(BaseViewHolder holder, int pos);
    }
}
