/*
 * Fills in the empty-state view for system messages and makes its reload action request the
 * messages again.
 */
package com.belvoro.player.fragment.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.utils.loadstate.EmptyStateCallback;

class SystemEmptyCallback extends EmptyStateCallback {
    final SystemMsgFragment fragment;

    SystemEmptyCallback(SystemMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmptyViewCreated(View v) {
        ImageView imgEmpty = v.findViewById(R.id.img_empty);
        TextView txtEmptyTip = v.findViewById(R.id.txt_empty_tip);
        // Uses the same image and tip text as the empty view of the recommended messages.
        imgEmpty.setImageResource(R.mipmap.blank_message);
        txtEmptyTip.setText("暂无消息");
    }

    @Override
    public void onReloadClick(View v) {
        // Reloads directly, because the system list has no paging state to reset.
        fragment.loadMessages();
    }
}
