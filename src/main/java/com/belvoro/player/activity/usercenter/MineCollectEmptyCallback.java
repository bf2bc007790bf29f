/*
 * Customizes the favorites screen's empty state. When the empty view is built it sets the tip
 * color, the blank-collection image and the tip text. The reload action fetches the list again
 * through reloadCollect.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvoro.player.R;
import com.belvoro.player.utils.loadstate.EmptyStateCallback;

class MineCollectEmptyCallback extends EmptyStateCallback {

    final MineCollectActivity activity;

    MineCollectEmptyCallback(MineCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEmptyViewCreated(View rootView) {
        ImageView imageView = (ImageView) rootView.findViewById(R.id.img_empty);
        TextView textView = (TextView) rootView.findViewById(R.id.txt_empty_tip);
        textView.setTextColor(ContextCompat.getColor(activity.activity, R.color.c_808284));
        imageView.setImageResource(R.mipmap.blank_collect);
        // The tip text is a fixed literal rather than a string resource.
        textView.setText("还没有收藏记录哦");
    }

    @Override
    public void onReloadClick(View rootView) {
        // Reloading reuses the activity's normal fetch, so the result goes through the same
        // callback as the first load.
        activity.reloadCollect();
    }
}
