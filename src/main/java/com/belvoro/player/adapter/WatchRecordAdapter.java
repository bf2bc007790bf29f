/*
 * Binds watch-history records into list rows and adds an edit mode in which each row shows a check
 * button and a tap toggles a per-position checked flag. Selection state lives in the inherited
 * checkedItems, keyed by adapter position, and each change to it in this class ends by calling the
 * listener's onSelectionChanged. Mode and check changes are sent as partial-bind payloads, so only
 * the check button and shadow views are touched; other updates go through the full bindData path.
 * The static isWatchFinished rule drives both the finished label on each row and
 * refreshWatchedState, which checks every finished record.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.belvoro.player.R;
import com.belvoro.player.model.WatchRecordModel;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.imagedisplay.LoadImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class WatchRecordAdapter extends SelectableAdapter<WatchRecordModel> {

    /**
     * Payload for rows whose edit-mode visibility must be toggled; it also clears the row's check
     * button.
     */
    public static final int PAYLOAD_MODE_CHANGE = 1;
    /**
     * Payload for a row whose check button must mirror checkedItems; its larger value makes it run
     * after PAYLOAD_MODE_CHANGE when both are queued.
     */
    public static final int PAYLOAD_CHECK_CHANGE = 2;

    /**
     * Set in onAttachedToRecyclerView only when the list uses a LinearLayoutManager; otherwise it
     * stays null.
     */
    private LinearLayoutManager layoutManager;



    public WatchRecordAdapter(Context context) {
        super(context);

    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_watch_record;
    }

    /**
     * Clears all checks on every mode switch, then refreshes the visible rows with a payload and
     * the remaining rows with a full rebind. Example: with 20 items and rows 5 to 9 visible, this
     * sends a payload update of 5 rows at 5, a full update of 5 rows at 0 and a full update of 10
     * rows at 10.
     */
    @Override
    public void setEditMode(boolean edit) {
        editMode = edit;
        checkedItems.clear();
        int first = 0;
        int last = getItemCount() - 1;
        // Without a LinearLayoutManager, the whole list from 0 to getItemCount() - 1 is used as the range.
        if (layoutManager != null) {
            first = layoutManager.findFirstVisibleItemPosition();
            last = layoutManager.findLastVisibleItemPosition();
            // Keeps first at or below last so that the count last - first + 1 is not negative.
            if (first > last) {
                int t = first;
                first = last;
                last = t;
            }
        }
        notifyItemRangeChanged(first, last - first + 1, PAYLOAD_MODE_CHANGE);
        if (first > 0) {
            notifyItemRangeChanged(0, first);
        }
        // Rows after last exist only when getItemCount() - 1 - last is positive.
        if (getItemCount() - 1 - last > 0) {
           notifyItemRangeChanged(last + 1, getItemCount() - 1 - last);
        }
        if (listener != null)
            listener.onSelectionChanged();
    }

    /**
     * In edit mode, flips the row's flag, refreshes only its check button and reports the change;
     * true marks the click consumed, and false lets it pass on outside edit mode.
     */
    @Override
    public boolean onItemClick(RecyclerView.ViewHolder holder, int position) {
        if (editMode) {
            boolean check = checkedItems.get(position);
            checkedItems.put(position, !check);
            //刷新状态
            notifyItemChanged(position, PAYLOAD_CHECK_CHANGE);
            if (listener != null)
                listener.onSelectionChanged();
            return true;
        }
        return false;
    }

    @Override
    public boolean onItemLongClick(RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    /**
     * Rebuilds checkedItems for every row, setting each flag to whether that record counts as
     * watched to the end, then rebinds the whole list. getDuration is passed as the play position
     * and getSec as the total length.
     */
    public void refreshWatchedState() {
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            WatchRecordModel model = data.get(i);
            checkedItems.put(i, isWatchFinished(model.getTail(), model.getDuration(), model.getSec()));
        }
        notifyDataSetChanged();
        if (listener != null)
            listener.onSelectionChanged();
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) lm;
        }
    }

    /**
     * With no payload the base class's full bind runs; otherwise only the views tied to each
     * payload change.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            LogUtils.d(payloads, position);
            // The TreeSet drops repeated payloads and sorts them, so a mode change, which unchecks
            // the button, runs before a check change restores the flag.
            Set<Integer> set = new TreeSet(payloads);
            List<Integer> list = new ArrayList<>(set);
            for (int i = 0; i < list.size(); i++) {
                int payload = list.get(i);
                switch (payload) {
                    case PAYLOAD_MODE_CHANGE:
                        RadioButton rb_check = (RadioButton) holder.findViewCached(R.id.rb_check);
                        View view_shadow = holder.findViewCached(R.id.view_shadow);
                        if (editMode) {
                            rb_check.setVisibility(View.VISIBLE);
                            view_shadow.setVisibility(View.VISIBLE);
                        } else {
                            rb_check.setVisibility(View.GONE);
                            view_shadow.setVisibility(View.GONE);
                        }
                        // Rows always start unchecked after a mode switch, matching the cleared
                        // checkedItems.
                        rb_check.setChecked(false);
                        break;
                    case PAYLOAD_CHECK_CHANGE:
                        RadioButton rb_check1 = (RadioButton) holder.findViewCached(R.id.rb_check);
                        rb_check1.setChecked(checkedItems.get(position));
                        break;
                }
            }
        }
    }

    /**
     * Full bind: fills every view from the record at position, including edit-mode visibility, so
     * that recycled rows match the current mode.
     */
    @Override
    public void bindData(BaseViewHolder baseViewHolder, int position) {
        RadioButton rb_check = (RadioButton) baseViewHolder.findViewCached(R.id.rb_check);
        ImageView img_cover = (ImageView) baseViewHolder.findViewCached(R.id.img_cover);
        ProgressBar progressBar = (ProgressBar) baseViewHolder.findViewCached(R.id.progressBar);
        TextView txt_dur = (TextView) baseViewHolder.findViewCached(R.id.txt_dur);
        TextView txt_name = (TextView) baseViewHolder.findViewCached(R.id.txt_name);
        TextView txt_left = (TextView) baseViewHolder.findViewCached(R.id.txt_time_left);
        TextView txt_date = (TextView) baseViewHolder.findViewCached(R.id.txt_time_date);
        View view_shadow = baseViewHolder.findViewCached(R.id.view_shadow);

        WatchRecordModel model = data.get(position);
        // Progress percent of getDuration over getSec, with the divisor floored at 1; for example,
        // 300 of 1200 gives 25.
        float p = model.getDuration() * 100.f / Math.max(model.getSec(), 1);
        if (editMode) {
            rb_check.setVisibility(View.VISIBLE);
            view_shadow.setVisibility(View.VISIBLE);
        } else {
            rb_check.setVisibility(View.GONE);
            view_shadow.setVisibility(View.GONE);
        }
        // Rows that were never toggled default to unchecked.
        rb_check.setChecked(checkedItems.get(position, false));
        LoadImage.loadRoundImage(model.getHcover(), img_cover, context, 4);
        progressBar.setProgress((int) p);
        txt_dur.setText(TimeUtils.formatDuration(model.getSec() + ""));
        String title = model.getMname();
        // Type 2 appends a formatted episode label to the name, types 3 and 4 show the subject
        // instead, and any other type keeps the name.
        switch (model.getTypeid()) {
            case 2:
                title = title.concat(String.format(context.getString(R.string.str_index_episode_s), model.getEpisode()));
                break;
            case 3:
            case 4:
                title = model.getSubject();
                break;
        }
        txt_name.setText(title);
        if (isWatchFinished(model.getTail(), model.getDuration(), model.getSec())) {
            txt_left.setText("已看完");
        } else {
            // The remaining time is the absolute gap between total and position, so a position
            // past the total still shows a positive value.
            txt_left.setText("观看剩余：" + TimeUtils.formatTimeLeft((Math.abs(model.getSec() - model.getDuration())) + ""));
        }
        txt_date.setText(TimeUtils.formatDate(model.getModifyAt()));
    }

    /**
     * 判断片头片尾后是否看完全视频
     *
     * @param tail_out   算是片尾时间秒
     * @param videoSec   当前播放到哪里秒
     * @param videoTotal 该视频总时长
     */
    public static boolean isWatchFinished(int tail_out, int videoSec, int videoTotal) {
        // A positive tail_out is a fixed finish mark: reaching it counts as finished whatever the
        // total.
        if (tail_out > 0) {//片头片尾有值的情况下
            if (videoSec >= tail_out) {
                return true;
            }
        } else {//用定值
            int f_time = 120;//提前完成时间 秒
            double f_per = 0.98;//提前完成百分比

            // With videoTotal 0 the float division does not throw; it gives NaN at position 0,
            // which fails the test, and Infinity for a positive position.
            float c_per = videoSec * 1f / videoTotal;

            // Both limits must hold. For example, 3530 of 3600 seconds is 98.06% with 70 left, so
            // it counts as finished; 9850 of 10000 is 98.5% but has 150 left, so it does not.
            if (c_per >= f_per && videoTotal - videoSec <= f_time) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否未看完
     */
    public static boolean isWatchUnfinished(int tail_out, int videoSec, int videoTotal) {
        // Negation of isWatchFinished, with the arguments meaning the same.
        return !isWatchFinished(tail_out, videoSec, videoTotal);
    }
}
