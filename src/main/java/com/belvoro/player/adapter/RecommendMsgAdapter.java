/*
 * Binds recommendation messages with title, subtitle and cover. A date header appears above a row
 * only when its formatted date differs from the row before it. Header flags are kept per position
 * and recomputed for the whole list on each addData, and clear drops them along with the data.
 */
package com.belvoro.player.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvoro.player.R;
import com.belvoro.player.model.RecommendMsgModel;
import com.belvoro.player.utils.NumberUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

import java.util.List;

/**
 * 消息模块，推荐内容
 */

public class RecommendMsgAdapter extends BaseRecyclerAdapter<RecommendMsgModel> {

    /**
     * Maps position to a show-date-header flag; a missing key hides the header.
     */
    private SparseBooleanArray readDateFlags = new SparseBooleanArray();

    public RecommendMsgAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_recommend_content;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        TextView txtTip = (TextView) holder.findViewCached(R.id.txt_date_tip);
        ImageView imgCover = (ImageView) holder.findViewCached(R.id.img_cover);
        TextView txtName = (TextView) holder.findViewCached(R.id.txt_name);
        TextView txtContent = (TextView) holder.findViewCached(R.id.txt_content);

        RecommendMsgModel model = data.get(position);
        txtName.setText(model.getTitle());

        txtContent.setText( model.getSubtitle());

        ImageLoader.display(model.getHcover(), imgCover, context);
        if (readDateFlags.get(position, false)) {
            txtTip.setVisibility(View.VISIBLE);
            txtTip.setText(NumberUtils.formatTime(model.getCreateAt()));
        } else {
            txtTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void clear(){
        super.clear();
        // Without this, flags from the old list would show headers on the wrong rows of the next
        // one.
        readDateFlags.clear();
    }

    @Override
    public void addData(List<RecommendMsgModel> data) {
        // A null batch is ignored and nothing is notified.
        if (data == null) {
            return;
        }
        int beginPrevCount = getItemCount();
        if (this.data == null) {
            // With no list yet, the given list itself becomes the adapter's list rather than a
            // copy.
            this.data = data;
        } else {
            this.data.addAll(data);
        }

        // 与前一条日期不同时显示日期提示
        for (int index = this.data.size() - 1; index >= 0; index--) {
            String currentDate = NumberUtils.formatDate(this.data.get(index).getCreateAt());
            String prevDate = index - 1 >= 0 ? NumberUtils.formatDate(this.data.get(index - 1).getCreateAt()) : "";
            // For two consecutive items with the same formatted date, the later one gets false; a
            // change of date sets true.
            readDateFlags.put(index, !currentDate.equals(prevDate));
        }
        // Here data is the batch parameter, so 10 loaded items plus a batch of 5 notify positions
        // 10 to 14 as inserted.
        notifyItemRangeInserted(beginPrevCount, data.size());
    }
}
