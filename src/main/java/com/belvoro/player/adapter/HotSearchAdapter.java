/*
 * Shows each hot-search keyword string as the text of one row. Every view type uses the same
 * layout, and the string at each position goes into txt_name.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belvoro.player.R;

import java.util.List;

/**
 * 热门搜索adapter
 */


public class HotSearchAdapter extends BaseRecyclerAdapter<String> {


    public HotSearchAdapter(Context context) {
        super(context);
    }

    public HotSearchAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public void bindData(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
        TextView txtType = holder.findViewCached(R.id.txt_name);
        txtType.setText(data.get(position));
    }


    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_search_hot;
    }
}
