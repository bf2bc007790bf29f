/*
 * Lists episode page labels in groups of six for choosing a range of episodes, and highlights one
 * selected page. splitIntoPages rebuilds the labels and resets the selection. selectPosition maps
 * a zero-based episode index to its page.
 */
package com.belvoro.player.adapter;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvoro.player.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选集分页列表
 */
public class SeasonAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Index of the highlighted label; bindData marks it with setSelected.
     */
    private int selectedIndex = 0;

    public SeasonAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_season;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        TextView txtName = holder.findViewCached(R.id.txt_name);
        txtName.setText(data.get(position));
        txtName.setSelected(position == selectedIndex);
    }

    /**
     * 按6集拆分列表，并刷新这个adapter的内容
     *
     * @param totalNumber 总集数
     */
    public void splitIntoPages(int totalNumber) {
        List<String> result = new ArrayList<>();
        int base = 6;
        // For 14 episodes, pages is 2 and rest is 2, giving "1-6", "7-12" and then "13-14".
        int pages = totalNumber / base;
        int rest = totalNumber % base;

        for (int i = 1; i <= pages; i++) {
            result.add((i - 1) * base + 1 + "-" + i * base);
        }

        if (0 != rest) {
            // A single leftover episode gets a plain label, so 13 episodes end with "13" instead
            // of "13-13".
            if (1 == rest) {
                result.add(totalNumber + "");
            } else {
                int left = totalNumber - rest + 1;
                result.add(left + "-" + totalNumber);
            }
        }

        // Reset before reloading so the highlight starts on the first page; 0 episodes give an
        // empty list.
        selectedIndex = 0;
        clear();
        addData(result);
    }

    /**
     * 选择一页
     */
    public void selectPage(int index) {
        // Out-of-range and repeated indexes do nothing; otherwise only the old and new labels are
        // redrawn.
        if (index < 0 || index >= data.size() || selectedIndex == index) return;
        int olderSelectedIndex = selectedIndex;
        selectedIndex = index;
        notifyItemChanged(olderSelectedIndex);
        notifyItemChanged(index);
    }

    public void selectPosition(int position){
        // data.size() * 6 is the episode count rounded up to whole pages; position 7 maps to page
        // 1, the "7-12" label.
        if (position < 0 || position >= data.size() * 6) {
            return;
        }
        selectPage(position / 6);
    }
}
