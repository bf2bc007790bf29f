/*
 * Fills in the empty-state view for recommended messages and sends its reload action back into the
 * fragment's refresh path.
 */
package com.belvoro.player.fragment.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.utils.loadstate.EmptyStateCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

class RecommendEmptyCallback extends EmptyStateCallback {
    final RecommendMsgFragment fragment;

    RecommendEmptyCallback(RecommendMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmptyViewCreated(View v) {
        ImageView imgEmpty = v.findViewById(R.id.img_empty);
        TextView txtEmptyTip = v.findViewById(R.id.txt_empty_tip);
        // Sets a message image and a fixed tip text on the empty layout's own views.
        imgEmpty.setImageResource(R.mipmap.blank_message);
        txtEmptyTip.setText("暂无消息");
    }

    @Override
    public void onReloadClick(View v) {
        // Passing null is harmless, because onRefresh resets the page and reloads without using
        // its argument.
        fragment.onRefresh((RefreshLayout) null);
    }
}
