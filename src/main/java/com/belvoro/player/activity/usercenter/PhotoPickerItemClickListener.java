/*
 * Opens the multi-image picker when the last cell of the feedback photo grid is tapped. The picker
 * has a camera entry and a cap of four images, and taps on other cells are ignored.
 */
package com.belvoro.player.activity.usercenter;

import android.view.View;
import android.widget.AdapterView;

import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.belvoro.player.R;

class PhotoPickerItemClickListener implements AdapterView.OnItemClickListener {

    final FeedbackActivity activity;

    PhotoPickerItemClickListener(FeedbackActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The last adapter position acts as the add cell. The current images are passed in as the
        // existing selection, and the picker's result returns under request code 14.
        if (position == parent.getAdapter().getCount() - 1) {
            BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG);
            config.needCamera(R.drawable.ic_boxing_camera_white).withMaxCount(4);
            com.bilibili.boxing.Boxing.of(config).withIntent(activity.activity, BoxingActivity.class, activity.addPhoto.getImageListForBoxing()).start(activity.activity,14);
        }
    }
}
