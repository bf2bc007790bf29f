/*
 * Shows one group of watch records as cover tiles with an optional watch-progress overlay and an
 * optional check mark. Checked state lives in a SparseBooleanArray passed in by the caller, keyed
 * by packKey of group id and position so several groups can share it. Row taps toggle that state
 * in select mode, and the grade icon posts an event on EventBus.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import com.belvoro.player.R;
import com.belvoro.player.model.WatchRecordModel;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.belvoro.player.widget.progressbar.RoundProgressBarWidthNumber;

import java.util.List;

public class WatchRecordAdapter2 extends BaseRecyclerAdapter<WatchRecordModel>{
    int groupId;
    /**
     * Owned by the caller; this adapter and WatchRecordItemClickListener read and write it.
     */
    SparseBooleanArray checkedStates;
    private boolean showProgress;
    boolean selectable;
    public WatchRecordAdapter2(Context context, List<WatchRecordModel> datas, int groupId, SparseBooleanArray checkedStates, boolean showProgress, boolean selectable) {
        super(context, datas);
        this.groupId = groupId;
        this.checkedStates = checkedStates;
        this.showProgress = showProgress;
        this.selectable = selectable;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_watch_record_item;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        ImageView imgCover = holder.findViewCached(R.id.img_cover);
        RadioButton rbCheck = holder.findViewCached(R.id.rb_check);
        View bgView = holder.findViewCached(R.id.view_bg);
        ImageView imgGrade = holder.findViewCached(R.id.img_grade);
        ProgressBar progressBar = (RoundProgressBarWidthNumber) holder.findViewCached(R.id.progress_bar);
        WatchRecordModel item = data.get(position);
        // Percent watched, with max(sec, 1) avoiding a division by zero. For duration 80 and sec
        // 100 this is 80, so the grade icon shows, being over 70.
        float progress = item.getDuration() * 100.0f / Math.max(item.getSec(), 1);
        if (showProgress) {
            bgView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            imgGrade.setVisibility(progress>70 ? View.VISIBLE:View.GONE);
        } else {
            bgView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            imgGrade.setVisibility(View.GONE);
        }
        rbCheck.setVisibility(selectable ? View.VISIBLE:View.INVISIBLE);
        // Missing keys read as unchecked.
        rbCheck.setChecked(checkedStates.get(packKey(groupId, position), false));
        ImageLoader.display(item.getVcover(), imgCover, context);
        progressBar.setProgress((int) progress);
        holder.itemView.setOnClickListener(new WatchRecordItemClickListener(this,position));
        imgGrade.setOnClickListener(new WatchRecordEventClickListener(this,position));

    }
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
        notifyDataSetChanged();
    }
    public static int packKey(int groupId, int position) {
        // & binds tighter than |, so the key is the group id shifted left 16 bits OR the position:
        // group 2, position 5 gives 131072 | 5 = 131077. Keys stay distinct within a group while
        // position is below 65536.
        int key = (groupId & 0x7FFFFFFF) << 16 | position & 0xFFFFFFFF;
        return key;
    }
}
