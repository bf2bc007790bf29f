/*
 * Shows saved search keywords, one row per SearchHistory entry, with the row count capped at ten.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.daogen.SearchHistory;

/**
 * 搜索记录adapter
 */


public class SearchHistoryAdapter extends BaseRecyclerAdapter<SearchHistory> {

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    /**
     * 最多显示10条
     */
    @Override
    public int getItemCount() {
        // Returns the smaller of the list size and 10, or 0 with no list. Entries past the tenth
        // stay in the list but are never bound.
        int count = 10;
        if (data == null) count = 0;
        else if (data.size() < 10) count = data.size();
        return count;
    }

    @Override
    public void bindData(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
        TextView txtType = holder.findViewCached(R.id.txt_name);
        txtType.setText(data.get(position).getKeyword());
    }


    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_search_history_record;
    }
}
