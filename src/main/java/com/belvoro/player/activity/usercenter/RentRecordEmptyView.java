/*
 * Sets up the empty state of the rental record screen with its own image and tip text, and calls
 * the activity's loadRecords when the user taps reload.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.utils.loadstate.EmptyStateCallback;

class RentRecordEmptyView extends EmptyStateCallback {
    final RentRecordActivity activity;

    RentRecordEmptyView(RentRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmptyViewCreated(View view) {
        ImageView emptyImg = (ImageView) view.findViewById(R.id.img_empty);
        TextView emptyTxt = (TextView) view.findViewById(R.id.txt_empty_tip);
        emptyImg.setImageResource(R.mipmap.blank_search);
        emptyTxt.setText("暂无记录");
    }

    @Override
    public void onReloadClick(View view) {
        this.activity.loadRecords();
    }
}
