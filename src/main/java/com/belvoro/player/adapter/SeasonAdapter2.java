/*
 * Lists seasons as text rows and shows the selected season in an accent colour while the rest stay
 * white. setSelectedPosition redraws only the rows that change. setSelectedPositionSilently only
 * records the index and leaves redrawing to the caller.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.model.SeasonModel;

import java.util.List;

/**
 * 第xxx季adapter
 */


public class SeasonAdapter2 extends BaseRecyclerAdapter<SeasonModel> {

    private int selectedPosition = 0;

    public SeasonAdapter2(Context context) {
        super(context);
    }

    public SeasonAdapter2(Context context, List<SeasonModel> data) {
        super(context, data);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        TextView txtName = holder.findViewCached(R.id.txt_name);
        SeasonModel seasonModel = data.get(position);
        // The season number is formatted into the str_index_season string resource.
        txtName.setText(String.format(context.getString(R.string.str_index_season), seasonModel.getSeason()));
        // Colour is set in both branches so a recycled row never keeps a stale highlight.
        if (position == selectedPosition) {
            txtName.setTextColor(ContextCompat.getColor(context, R.color.c_26E4BF));
        } else {
            txtName.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    public void setSelectedPosition(int index) {
        // Out-of-range or unchanged indexes are ignored.
        if (index < 0 || index >= data.size() || selectedPosition == index)
            return;

        int lastPosition = selectedPosition;
        selectedPosition = index;
        //重新设置数据
        notifyItemChanged(lastPosition);
        notifyItemChanged(selectedPosition);
    }

    /**
     * 设置选中项，但不通知刷新UI
     */
    public void setSelectedPositionSilently(int index) {
        // There is no range check here, so an index outside the list simply leaves no row
        // highlighted.
        selectedPosition = index;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_season;
    }
}
