/*
 * Feeds a suggestion list: the data list holds the matching names, and keyword, set separately,
 * highlights each row and becomes the single row when the data list is empty.
 */
package com.belvoro.player.activity;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.SearchResultAdapter;

/**
 * Names of the movies matching the text being typed, the typed keyword marked in each. With no
 * match it shows the keyword alone, so a tap still searches it.
 */
class SearchSuggestAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Holds the last text passed to setKeyword. It is null before the first call, which gives zero
     * rows when data is empty.
     */
    String keyword;

    SearchSuggestAdapter(Context context) {
        super(context);
    }

    void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    String getItem(int position) {
        // When data is empty, getItemCount gives at most one row, so position is 0 and the keyword
        // itself is that row.
        return data.isEmpty() ? keyword : data.get(position);
    }

    @Override
    public int getItemCount() {
        if (data.isEmpty()) {
            // A blank keyword such as "  " trims to empty and gives zero rows, while "ab" with no
            // matches gives one row.
            return keyword == null || keyword.trim().isEmpty() ? 0 : 1;
        }
        return data.size();
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        TextView txtName = holder.findViewCached(R.id.txt_name);
        txtName.setText(SearchResultAdapter.highlightKeyword(keyword, getItem(position)));
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_search_hot;
    }
}
