/*
 * Binds system messages, each row showing the creation time formatted by NumberUtils.formatTime
 * and the message content.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvoro.player.R;
import com.belvoro.player.model.SystemMsgModel;
import com.belvoro.player.utils.NumberUtils;

import java.util.List;

public class NotificationAdapter extends BaseRecyclerAdapter<SystemMsgModel> {

    /**
     * One constructor builds from a fragment; the other takes a context and an initial list.
     */
    public NotificationAdapter(Fragment fragment) {
        super(fragment);
    }

    public NotificationAdapter(Context context, List<SystemMsgModel> data) {
        super(context, data);
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_notification_list;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        TextView txtDate = (TextView) holder.findViewCached(R.id.txt_time);
        TextView txtContent = (TextView) holder.findViewCached(R.id.txt_content);
        SystemMsgModel model = data.get(position);
        // Both text views are set on every bind, so recycled rows never keep an old message.
        txtDate.setText(NumberUtils.formatTime(model.getCreateAt()));
        txtContent.setText(model.getContent());
    }

}
