/*
 * Lists play source names with one selected index: the first row always shows the recommend label,
 * and only the selected row shows its status icon.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;

import java.util.List;

public class SettingPlayListAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Starts at 0, so the first entry is selected until setSelectedIndex picks another one.
     */
    private int selectedIndex = 0;

    public SettingPlayListAdapter(Context context) {
        super(context);
    }

    public SettingPlayListAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        TextView txt_name = (TextView) holder.findViewCached(R.id.txt_name);
        ImageView img_status = (ImageView) holder.findViewCached(R.id.img_status);
        TextView txt_recommend = (TextView) holder.findViewCached(R.id.txt_recommend);

        txt_recommend.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);

        txt_name.setText(data.get(position));

        img_status.setVisibility(selectedIndex == position ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemLayout(int position) {
        return R.layout.item_setting_play_list;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Ignores an unchanged or out-of-range index; with 3 items, for example, 3 is rejected. A
        // valid change rebinds all rows so the icon moves from the old row to the new one.
        if(this.selectedIndex != selectedIndex && selectedIndex >= 0 && selectedIndex < data.size()) {
            int oldSelectedIndex = this.selectedIndex;
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }
    }

    /**
     * Reads data at the selected index, which stays 0 until it is changed.
     */
    public String getSelectedItem() {
        return data.get(getSelectedIndex());
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
